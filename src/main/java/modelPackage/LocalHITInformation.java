/*
 * Pairs a time offset with a count of local hits at that offset. The no-argument constructor
 * leaves both at zero, and the setters change either value independently.
 */
package modelPackage;

public class LocalHITInformation 
{
	private double instantOffset;
	private int nLocalHits;
	
	
	
	public LocalHITInformation()
	{
		
	}


	public LocalHITInformation(double pInstantOffset, int pNLocalHits)
	{
		instantOffset = pInstantOffset;
		nLocalHits = pNLocalHits;
	}


	public double getInstantOffset() {
		return instantOffset;
	}


	public void setInstantOffset(double instantOffset) {
		this.instantOffset = instantOffset;
	}


	public int getnLocalHits() {
		return nLocalHits;
	}


	public void setnLocalHits(int nLocalHits) {
		this.nLocalHits = nLocalHits;
	}
	
	

	public boolean equals(Object pLocalHitInfo) 
    {   
		if (pLocalHitInfo instanceof LocalHITInformation)
			return (this.instantOffset <= ((LocalHITInformation)pLocalHitInfo).instantOffset);
		else
			return false;   	
    }
	

}
