package modelPackage;

/**
 * MessageGroup7
 * 
 * message of type 6 extended with nHops, boolean for CNA, RP, Cache hits
 * 
 */
public class MessageGroup7 extends MessageGroup6 {
	
	/**
	 * Hops from the request's sender
	 */
	private int nHops;
	
	/**
	 * Redirection hit
	 */
	private boolean rh;

	/**
	 * RP interception hit
	 */
	private boolean RPih;

	/**
	 * Remote interception hit
	 */
	private boolean ih;
	
	/**
	 * Instant of request
	 */
	private double instantRequest;
	
	/**
	 * The document wasn't requested
	 */
	private boolean notRequested;
	
	/**
	 * Constructor for the class
	 */
	public MessageGroup7(){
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
	 * @param pSizeDocument
	 * @param pTtlDocument
	 * @param pNHops
	 * @param pRh
	 * @param pIh
	 * @param pRPih
	 * @param pInstantRequest
	 * @param pNotRequested
	 */
	public MessageGroup7(int pIdNode,
							  double pInstantOffset,
							  Layer pLayer,
							  int pMessageType,
							  Description pDescription,
							  int pSourcePeer,
							  int pDestinationPeer,
							  int pIdDocument,
							  int pSizeDocument,
							  double pTtlDocument,
							  int pNHops,
							  boolean pRh,
							  boolean pIh,
							  boolean pRPih,
							  double pInstantRequest,
							  boolean pNotRequested) {
		// The first ten arguments pass through to MessageGroup6; the remaining six are stored
		// here.
		super(pIdNode,
			  pInstantOffset,
			  pLayer,
			  pMessageType,
			  pDescription,
			  pSourcePeer,
			  pDestinationPeer,
			  pIdDocument,
			  pSizeDocument,
			  pTtlDocument);
		
		this.nHops = pNHops;
		this.rh = pRh;
		// Parameter order is rh, ih, RPih, which differs from the field order rh, RPih, ih;
		// callers passing booleans by position must follow the parameter list.
		this.ih = pIh;
		this.RPih = pRPih;
		this.instantRequest = pInstantRequest;
		this.notRequested = pNotRequested;
	}

	/**
	 * Getter
	 * @return
	 */
	public int getnHops() {
		return nHops;
	}

	/**
	 * Setter
	 * @param nHops
	 */
	public void setnHops(int nHops) {
		this.nHops = nHops;
	}

	/**
	 * Getter
	 * @return
	 */
	public boolean isRh() {
		return rh;
	}

	/**
	 * Setter
	 * @param rh
	 */
	public void setRh(boolean rh) {
		this.rh = rh;
	}

	/**
	 * Getter
	 * @return
	 */
	public boolean isRPih() {
		return RPih;
	}

	/**
	 * Setter
	 * @param rPih
	 */
	public void setRPih(boolean rPih) {
		RPih = rPih;
	}

	/**
	 * Getter
	 * @return
	 */
	public boolean isIh() {
		return ih;
	}

	/**
	 * Setter
	 * @param ih
	 */
	public void setIh(boolean ih) {
		this.ih = ih;
	}

	/**
	 * Getter
	 * @return
	 */
	public double getInstantRequest() {
		return instantRequest;
	}
	
	/**
	 * Setter
	 * @param instantRequest
	 */
	public void setInstantRequest(double instantRequest) {
		this.instantRequest = instantRequest;
	}

	/**
	 * Getter
	 * @return
	 */
	public boolean isNotRequested() {
		return notRequested;
	}

	/**
	 * Setter
	 * @param notRequested
	 */
	public void setNotRequested(boolean notRequested) {
		this.notRequested = notRequested;
	}

	/**
	 * Utilities
	 */
	@Override
	public String toString(){
		String string = new String();
		// Hops and request instant always appear; each flag below adds text only when true, so a
		// false flag leaves no trace.
		string = super.toString()+
				" - NHops: " + this.nHops+
				" - Instant of Request: " + this.instantRequest;
		// Flags print in the fixed order not requested, remote interception, RP interception,
		// redirection. With ih and rh both true the tail is " - Remote Interception Hit -
		// Redirection Hit".
		if(this.notRequested){
			string += " - Document Not Requested";
		}
		if(this.ih){
			string += " - Remote Interception Hit";
		}
		if(this.RPih){
			string += " - RP Interception Hit";
		}
		if(this.rh){
			string += " - Redirection Hit";
		}
		return string;
	}

}
