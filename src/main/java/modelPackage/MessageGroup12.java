/*
 * Extends the cache-position message with a document's size, how many times it was requested, a
 * replacement-policy score and an expiration instant. All of these are carried as plain values and
 * shown by toString.
 */
package modelPackage;

/*
 * MESSAGE GROUP 12 
 */

public class MessageGroup12 extends MessageGroup11
{
	/**
	 * Reported in bytes by toString.
	 */
	private int sizeDocument;
	private int nTimesRequested;
	private double replacementPolicyEvaluation;
	/**
	 * Reported in seconds by toString.
	 */
	private double expirationInstant;
	
	
	public MessageGroup12()
	{
		
	}

	
	/**
	 * The first seven arguments go to MessageGroup11, and the remaining four fill this class's
	 * fields.
	 */
	public MessageGroup12(int pIdNode,double pInstantOffset, Layer pLayer, int pMessageType, Description pDescription,int pCachePosition, int pIdDocument, int pSizeDocument, int pNTimesRequested, double pReplacementPolicyEvaluation, double pExpirationInstant)
	{
		super(pIdNode,pInstantOffset,pLayer,pMessageType, pDescription,pCachePosition,pIdDocument);
		this.sizeDocument = pSizeDocument;
		this.nTimesRequested = pNTimesRequested;
		this.replacementPolicyEvaluation = pReplacementPolicyEvaluation;
		this.expirationInstant = pExpirationInstant;
	}


	public double getExpirationInstant() {
		return expirationInstant;
	}


	public void setExpirationInstant(double expirationInstant) {
		this.expirationInstant = expirationInstant;
	}


	public int getnTimesRequested() {
		return nTimesRequested;
	}


	public void setnTimesRequested(int nTimesRequested) {
		this.nTimesRequested = nTimesRequested;
	}


	public double getReplacementPolicyEvaluation() {
		return replacementPolicyEvaluation;
	}


	public void setReplacementPolicyEvaluation(double replacementPolicyEvaluation) {
		this.replacementPolicyEvaluation = replacementPolicyEvaluation;
	}


	public int getSizeDocument() {
		return sizeDocument;
	}


	public void setSizeDocument(int sizeDocument) {
		this.sizeDocument = sizeDocument;
	}

	
	/**
	 * Only the access-count wording differs between branches. A count of 1 prints "once" and 2
	 * prints "twice". Any other value, including 0 or a negative count, prints the number followed
	 * by "times", so 5 gives "Accesed: 5 times". The empty initial string is always overwritten.
	 */
	public String toString()
	{
		String string = new String("");
		
		if(this.nTimesRequested == 1)
			string = super.toString() + " - Size: " + this.sizeDocument + " bytes - Accesed: once - Replacement Policy Evaluation: " + this.replacementPolicyEvaluation + " - Expiration at " + this.expirationInstant + " sec."; 
		else if(this.nTimesRequested == 2)
			string = super.toString() + " - Size: " + this.sizeDocument + " bytes - Accesed: twice - Replacement Policy Evaluation: " + this.replacementPolicyEvaluation + " - Expiration at " + this.expirationInstant + " sec."; 
		else
			string = super.toString() + " - Size: " + this.sizeDocument + " bytes - Accesed: " + this.nTimesRequested + " times - Replacement Policy Evaluation: " + this.replacementPolicyEvaluation + " - Expiration at " + this.expirationInstant + " sec.";
			
		return string;
	}
}
