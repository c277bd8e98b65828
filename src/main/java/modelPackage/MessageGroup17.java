package modelPackage;

/**
 * 
 * MessageGroup17
 * 
 * Message of type 16 for the timeline extended with the expiration instant
 * 
 */
public class MessageGroup17 extends MessageGroup16{
	
	/**
	 * Expiring instant of the content if located within a cache
	 */
	private double expirationInstant;
	
	/**
	 * Constructor
	 */
	public MessageGroup17(){
		super();
	}
	
	/**
	 * 
	 * @param pIdNode
	 * @param pInstantOffset
	 * @param pLayer
	 * @param pMessageType
	 * @param pDescription
	 * @param pIdDocument
	 * @param pExpirationInstant
	 */
	public MessageGroup17(int pIdNode,
						  double pInstantOffset,
						  Layer pLayer,
						  int pMessageType,
						  Description pDescription,
						  int pIdDocument,
						  double pExpirationInstant) {
		super(pIdNode,
			  pInstantOffset,
			  pLayer,
			  pMessageType,
			  pDescription,
			  pIdDocument);
		// Stored as given, with no check against the instant offset; the no-argument constructor
		// leaves it at 0.0.
		this.expirationInstant = pExpirationInstant;
	}

	/**
	 * Getter
	 */
	public double getExpirationInstant() {
		return expirationInstant;
	}

	/**
	 * Setter
	 * @param expirationInstant
	 */
	public void setExpirationInstant(double expirationInstant) {
		this.expirationInstant = expirationInstant;
	}

	/**
	 * Utilities
	 */
	@Override
	public String toString(){
		// Appended after the document id, e.g. " - idDocument: 5 - Expiration At: 12.0".
		return super.toString() + " - Expiration At: " + this.expirationInstant;
	}
}
