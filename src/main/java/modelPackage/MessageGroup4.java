package modelPackage;

/**
 * MessageGroup4
 * 
 * message of type 3 extended with Request Id
 * 
 */
public class MessageGroup4 extends MessageGroup3{
	
	/**
	 * Request Id
	 */
	private int idRequest;
	
	/**
	 * Constructor
	 */
	public MessageGroup4(){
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
	 * @param pIdDocument
	 * @param pIdRequest
	 */
	public MessageGroup4(int pIdNode,
						  double pInstantOffset,
						  Layer pLayer,
						  int pMessageType,
						  Description pDescription,
						  int pIdDocument,
						  int pIdRequest) {
		super(pIdNode,
			  pInstantOffset,
			  pLayer,
			  pMessageType,
			  pDescription,
			  pIdDocument);
		// Shares no storage with the request id in MessageGroup2; the two classes have different
		// bases.
		this.idRequest = pIdRequest;
	}

	/**
	 * Getter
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
		// Text follows the document id, e.g. " - idDocument: 5 - Request: 9".
		return super.toString() + " - Request: " + this.idRequest;
	}
}
