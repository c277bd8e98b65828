/*
 * Records how many redirection errors were counted at one instant offset. Its equals compares only
 * offsets and returns true when this offset is at or before the other's, e.g. 1.5 against 4.0
 * gives true and the reverse gives false, whatever the counts.
 */
package modelPackage;

public class RedirectionErrorsInformation {

	private int nRedirectionErrors;

	private double instantOffset;

	/**
	 * Leaves both the count and the offset at zero.
	 */
	public RedirectionErrorsInformation(){ }

	public RedirectionErrorsInformation(double pInstantOffset, int pNRedirectionErrors)
	{
		instantOffset = pInstantOffset;
		nRedirectionErrors = pNRedirectionErrors;
	}


	public double getInstantOffset() {
		return instantOffset;
	}

	public void setInstantOffset(double instantOffset) {
		this.instantOffset = instantOffset;
	}

	public int getnRedirectionErrors() {
		return nRedirectionErrors;
	}

	public void setnRedirectionErrors(int nRedirectionErrors) {
		this.nRedirectionErrors = nRedirectionErrors;
	}

	public boolean equals(Object pRedirectionErrors)	{
		if(pRedirectionErrors instanceof RedirectionErrorsInformation)
			return (instantOffset <= ((RedirectionErrorsInformation)pRedirectionErrors).instantOffset);
		else
			return false;
	}

}
