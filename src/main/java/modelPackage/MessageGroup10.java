/*
 * Extends the peer-to-peer document message with one more time value, which toString labels as the
 * instant of a buffer timeout.
 */
package modelPackage;

/*
 * MESSAGE GROUP 10 
 */

public class MessageGroup10 extends MessageGroup1 
{

	private double instant;
	
	public MessageGroup10()
	{
		
	}

	
	/**
	 * All arguments except the last pass straight to MessageGroup1, and the last becomes instant.
	 */
	public MessageGroup10(int pIdNode,double pInstantOffset, Layer pLayer, int pMessageType, Description pDescription,int pSourcePeerId, int pDestinationPeerId, int pIdDocument, double pInstant)
	{
		super(pIdNode,pInstantOffset,pLayer,pMessageType, pDescription,pSourcePeerId,pDestinationPeerId,pIdDocument);
		this.instant=pInstant;
	}


	public double getInstant() 
	{
		return instant;
	}


	public void setInstant(double instant) 
	{
		this.instant = instant;
	}
	
	
	public String toString()
	{
		return super.toString() + " - Buffer Timeout for Instant: " + this.instant;
	}
}
