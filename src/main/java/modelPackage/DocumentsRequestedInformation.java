/*
 * Pairs a time offset with a count of documents requested at that offset. The no-argument
 * constructor leaves both at zero, the Java defaults for double and int.
 */
package modelPackage;

public class DocumentsRequestedInformation 
{
	private double instantOffset;
	private int nDocs;
	
	
	
	public DocumentsRequestedInformation()
	{
		
	}


	public DocumentsRequestedInformation(double pInstantOffset, int pNDocs)
	{
		instantOffset = pInstantOffset;
		nDocs = pNDocs;
	}


	public double getInstantOffset() {
		return instantOffset;
	}


	public void setInstantOffset(double instantOffset) {
		this.instantOffset = instantOffset;
	}


	public int getnDocs() {
		return nDocs;
	}


	public void setnDocs(int nDocs) {
		this.nDocs = nDocs;
	}
	
	
	public boolean equals(Object pDocumentsRequestedInfo) 
    {   
		if (pDocumentsRequestedInfo instanceof DocumentsRequestedInformation)
			return (this.instantOffset <= ((DocumentsRequestedInformation)pDocumentsRequestedInfo).instantOffset);
		else
			return false;   	
    }
	
	
	
}
