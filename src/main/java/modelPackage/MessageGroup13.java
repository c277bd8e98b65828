/*
 * Extends the full cache-entry message with the position the document held before. Both the
 * current and the previous cache position are therefore carried and printed.
 */
package modelPackage;

/*
 * MESSAGE GROUP 13 
 */

public class MessageGroup13 extends MessageGroup12
{
	private int oldPosition;
	
	public MessageGroup13()
	{
		
	}

	
	/**
	 * Every argument except the last passes to MessageGroup12, and the last becomes oldPosition.
	 */
	public MessageGroup13(int pIdNode,double pInstantOffset, Layer pLayer, int pMessageType, Description pDescription,int pCachePosition, int pIdDocument, int pSizeDocument, int pNTimesRequested, double pReplacementPolicyEvaluation, double pExpirationInstant, int pOldPosition)
	{
		super(pIdNode,pInstantOffset,pLayer,pMessageType,pDescription,pCachePosition,pIdDocument,pSizeDocument,pNTimesRequested,pReplacementPolicyEvaluation,pExpirationInstant);
		oldPosition = pOldPosition;
	}


	public int getOldPosition() {
		return oldPosition;
	}


	public void setOldPosition(int oldPosition) {
		this.oldPosition = oldPosition;
	}
	
	
	/**
	 * Adds the previous position after the MessageGroup12 text, for example " - Old position: #2".
	 */
	public String toString()
	{
		return super.toString() + " - Old position: #" + this.oldPosition;
	}
}
