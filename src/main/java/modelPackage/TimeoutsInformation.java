/*
 * Records how many timeouts were counted at one instant offset. Its equals compares only offsets
 * and returns true when this offset is at or before the other's.
 */
package modelPackage;

public class TimeoutsInformation {

	private int nTimeouts;

	private double instantOffset;

	/**
	 * Leaves both the count and the offset at zero.
	 */
	public TimeoutsInformation(){ }

	public TimeoutsInformation(double pInstantOffset, int pNTimeouts)
	{
		instantOffset = pInstantOffset;
		nTimeouts = pNTimeouts;
	}


	public double getInstantOffset() {
		return instantOffset;
	}

	public void setInstantOffset(double instantOffset) {
		this.instantOffset = instantOffset;
	}

	public int getnTimeouts() {
		return nTimeouts;
	}

	public void setnTimeouts(int nTimeouts) {
		this.nTimeouts = nTimeouts;
	}

	public boolean equals(Object pTimeoutsInfo)	{
		if(pTimeoutsInfo instanceof TimeoutsInformation)
			return (instantOffset <= ((TimeoutsInformation)pTimeoutsInfo).instantOffset);
		else
			return false;
	}

}
