package modelPackage;

/**
 * MessageGroup8
 * 
 * message of type 1 for the timeline extended with Document requested by Client
 * 
 */
public class MessageGroup8 extends MessageGroup1{
	
	/**
	 * Document requested Id
	 */
	private int idDocumentRequested;
	
	/**
	 * Constructor
	 */
	public MessageGroup8(){
		// Leaves the requested document id at 0 until set.
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param pIdNode
	 * @param pInstantOffset
	 * @param pLayer
	 * @param pMessageType
	 * @param pDescription
	 * @param pSourcePeer
	 * @param pDestinationPeer
	 * @param pIdDocument
	 * @param pIdDocumentRequested
	 */
	public MessageGroup8(int pIdNode,
							  double pInstantOffset,
							  Layer pLayer,
							  int pMessageType,
							  Description pDescription,
							  int pSourcePeer,
							  int pDestinationPeer,
							  int pIdDocument,
							  int pIdDocumentRequested) {
		super(pIdNode,
			  pInstantOffset,
			  pLayer,
			  pMessageType,
			  pDescription,
			  pSourcePeer,
			  pDestinationPeer,
			  pIdDocument);
		
		// Held apart from the pIdDocument handed to MessageGroup1; nothing here requires the two
		// to match.
		this.idDocumentRequested = pIdDocumentRequested;
	}

	/**
	 * Getter
	 * @return
	 */
	public int getIdDocumentRequested() {
		return idDocumentRequested;
	}

	/**
	 * Setter
	 * @param idDocumentRequested
	 */
	public void setIdDocumentRequested(int idDocumentRequested) {
		this.idDocumentRequested = idDocumentRequested;
	}

	/**
	 * Utilities
	 */
	@Override
	public String toString(){
		// Example tail: " - DocumentRequested: 12".
		return super.toString()+" - DocumentRequested: " + this.idDocumentRequested;
	}

}
