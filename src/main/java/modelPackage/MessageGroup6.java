package modelPackage;

/**
 * MessageGroup6
 * 
 * message of type 1 extended with size and TTL of the document
 * 
 */
public class MessageGroup6 extends MessageGroup1{
	
	/**
	 * Size of the document
	 */
	private int sizeDocument;
	
	/**
	 * TTL of the document
	 */
	private double ttlDocument;
	
	/**
	 * Constructor for the class
	 */
	public MessageGroup6(){
		// Size stays 0 and TTL 0.0 until set, and toString prints them that way.
		super();
	}
	
	/**
	 * 
	 * @param pIdNode
	 * @param pInstantOffset
	 * @param pLayer
	 * @param pMessageType
	 * @param pDescription
	 * @param pSourcePeer
	 * @param pDestinationPeer
	 * @param pIdDocument
	 * @param pSizeDocument
	 * @param pTtlDocument
	 */
	public MessageGroup6(int pIdNode,
							  double pInstantOffset,
							  Layer pLayer,
							  int pMessageType,
							  Description pDescription,
							  int pSourcePeer,
							  int pDestinationPeer,
							  int pIdDocument,
							  int pSizeDocument,
							  double pTtlDocument) {
		// The first eight arguments pass through to MessageGroup1 unchanged; size and TTL are kept
		// here.
		super(pIdNode,
			  pInstantOffset,
			  pLayer,
			  pMessageType,
			  pDescription,
			  pSourcePeer,
			  pDestinationPeer,
			  pIdDocument);
		
		this.sizeDocument = pSizeDocument;
		// TTL is a double while size is an int; neither is range-checked, so negative values are
		// stored as given.
		this.ttlDocument = pTtlDocument;
	}

	/**
	 * Getter
	 * @return
	 */
	public int getSizeDocument() {
		return sizeDocument;
	}

	/**
	 * Setter
	 * @param sizeDocument
	 */
	public void setSizeDocument(int sizeDocument) {
		this.sizeDocument = sizeDocument;
	}

	/**
	 * Getter
	 * @return
	 */
	public double getTtlDocument() {
		return ttlDocument;
	}

	/**
	 * Setter
	 * @param ttlDocument
	 */
	public void setTtlDocument(double ttlDocument) {
		this.ttlDocument = ttlDocument;
	}
	
	/**
	 * Utilities
	 */
	@Override
	public String toString(){
		// Example tail: " - DocumentSize: 1024 - DocumentTTL: 30.0". MessageGroup7 builds on this
		// text.
		return super.toString() +" - DocumentSize: " + this.sizeDocument + " - DocumentTTL: " + this.ttlDocument;
	}
}
