package modelPackage;

/**
 * MessageGroup18
 * 
 * message of type 17 extended with the peer who originated the request and the number of hops
 * 
 */
public class MessageGroup18 extends MessageGroup17{
	
	/**
	 * Peer Id who originated the request
	 */
	private int idSourceRequest;
	
	/**
	 * Number of intermediate nodes between source and itself
	 */
	private int nHops;
	
	/**
	 * Constructor
	 */
	public MessageGroup18(){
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
	 * @param pExpirationInstant
	 * @param pIdSourceRequest
	 * @param pNHops
	 */
	public MessageGroup18(int pIdNode,
						  double pInstantOffset,
						  Layer pLayer,
						  int pMessageType,
						  Description pDescription,
						  int pIdDocument,
						  double pExpirationInstant,
						  int pIdSourceRequest,
						  int pNHops) {
		super(pIdNode,
			  pInstantOffset,
			  pLayer,
			  pMessageType,
			  pDescription,
			  pIdDocument,
			  pExpirationInstant);
		// The no-argument constructor leaves this id and the hop count at 0.
		this.idSourceRequest = pIdSourceRequest;
		// Unrelated to the hop count in MessageGroup7; the two classes sit on different branches
		// and share no field.
		this.nHops = pNHops;
	}

	/**
	 * Getter
	 */
	public int getIdSourceRequest() {
		return idSourceRequest;
	}

	/**
	 * Setter
	 */
	public void setIdSourceRequest(int idSourceRequest) {
		this.idSourceRequest = idSourceRequest;
	}
	
	/**
	 * Getter
	 */
	public int getnHops() {
		return nHops;
	}
	
	/**
	 * Setter
	 */
	public void setnHops(int nHops) {
		this.nHops = nHops;
	}
	
	/**
	 * Utilities
	 */
	@Override
	public String toString(){
		// Extends the MessageGroup17 text, so the line reads document, expiration, then " - Peer
		// Id: 2 - Hops: 3".
		return super.toString() + " - Peer Id: " + this.idSourceRequest + " - Hops: " + this.nHops;
	}
}
