package modelPackage;

/**
 * 
 * MessageGroup16
 * 
 * Message to use in the timeline, this message description is normalized
 * 
 */
public class MessageGroup16 extends NodeEventsMessaging{
	
	/**
	 * Document Id
	 */
	private int idDocument;

	/**
	 * Constructor
	 */
	public MessageGroup16(){
		super();
	}
	
	/**
	 * Constructor
	 * 
	 * 
	 * @param pIdNode
	 * @param pInstantOffset
	 * @param pLayer
	 * @param pMessageType
	 * @param pDescription
	 * @param pIdDocument
	 */
	public MessageGroup16(int pIdNode,
					   double pInstantOffset,
					   Layer pLayer,
					   int pMessageType,
					   Description pDescription,
					   int pIdDocument) {
		// Instant, layer, type and description are held by NodeEventsMessaging; only the document
		// id lives here.
		super(pIdNode,
			  pInstantOffset,
			  pLayer,
			  pMessageType,
			  pDescription);
		// Same fields as MessageGroup3, but this class is not a subtype of it, so instanceof
		// checks tell the two apart.
		this.idDocument = pIdDocument;
	}

	/**
	 * Getter
	 */
	public int getIdDocument() {
		return idDocument;
	}

	/**
	 * Setter
	 * @param idDocument
	 */
	public void setIdDocument(int idDocument) {
		this.idDocument = idDocument;
	}
	
	/**
	 * Utilities
	 */
	@Override
	public String toString(){
		return super.toString() + " - idDocument: " + this.idDocument;
	}
}
