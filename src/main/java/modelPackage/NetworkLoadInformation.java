package modelPackage;

/**
 * NetworkLoadInformation
 * 
 * Wrapper of Instant Offset - Network Load
 * 
 */
public class NetworkLoadInformation {
	
	/**
	 * Element description
	 */
	private double instantOffset;
	/**
	 * Held as a long and paired with the instant it belongs to; the no-argument constructor leaves
	 * 0.0 and 0.
	 */
	private long networkLoad;
	
	/**
	 * Constructor
	 */
	public NetworkLoadInformation(){
		
	}

	/**
	 * Constructor
	 * 
	 * @param pInstantOffset
	 * @param pNetworkLoad
	 */
	public NetworkLoadInformation(double pInstantOffset,
									  long pNetworkLoad) {
		// Both values are stored as given; no ordering or sign check is made here.
		this.instantOffset = pInstantOffset;
		this.networkLoad = pNetworkLoad;
	}
	
	/**
	 * Getter
	 * @return
	 */
	public double getInstantOffset() {
		return instantOffset;
	}

	/**
	 * Setter
	 * @param instantOffset
	 */
	public void setInstantOffset(double instantOffset) {
		this.instantOffset = instantOffset;
	}

	/**
	 * Getter
	 * @return
	 */
	public long getNetworkLoad() {
		return networkLoad;
	}

	/**
	 * Setter
	 * @param networkLoad
	 */
	public void setNetworkLoad(long networkLoad) {
		this.networkLoad = networkLoad;
	}
	
	@Override
	public boolean equals(Object pNetworkLoad){
		
		if(pNetworkLoad instanceof NetworkLoadInformation){
			
			if(this.instantOffset <= ((NetworkLoadInformation)pNetworkLoad).instantOffset)
				return true;
			else
				return false;
		}
		else
			return false;
	}
}
