package modelPackage;

/**
 * MessageGroup2
 * 
 * Specification of the message of type 1
 * 
 */
public class MessageGroup2 extends MessageGroup1{
	
	/**
	 * Request Id
	 */
	private int idRequest;
	
	/**
	 * Constructor
	 */
	public MessageGroup2(){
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
	 * @param pIdRequest
	 */
	public MessageGroup2(int pIdNode,
					  	 double pInstantOffset,
					  	 Layer pLayer,
					  	 int pMessageType,
					  	 Description pDescription,
					  	 int pSourcePeer,
					  	 int pDestinationPeer,
					  	 int pIdDocument,
					  	 int pIdRequest) {
		// Source peer, destination peer and document go to MessageGroup1 in that order; the
		// request id is the only field added here.
		super(pIdNode,
			  pInstantOffset,
			  pLayer,
			  pMessageType,
			  pDescription,
			  pSourcePeer,
			  pDestinationPeer,
			  pIdDocument);
		this.idRequest = pIdRequest;
	}

	/**
	 * Getter
	 * @return
	 */
	public int getIdRequest() {
		return idRequest;
	}

	/**
	 * Setter
	 * @param idRequest
	 */
	public void setIdRequest(int idRequest) {
		this.idRequest = idRequest;
	}

	/**
	 * Utilities
	 */
	@Override
	public String toString(){
		// Same " - Request: " suffix as MessageGroup4, which builds on MessageGroup3 instead, so
		// the text alone does not tell the two apart.
		return super.toString() + " - Request: " + this.idRequest;
	}

}
