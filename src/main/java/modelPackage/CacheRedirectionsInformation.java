/*
 * Holds, for one document id, up to two redirection registers, one for GET and one for RESP, and
 * either may be null. Equality and ordering depend on idDocument alone, and the registers play no
 * part. A TreeSet of these therefore keeps at most one entry per document and iterates in
 * ascending id order.
 */
package modelPackage;

public class CacheRedirectionsInformation implements Comparable
{
	private int idDocument;
	private RedirectionsInformationForCacheEntry GETRegister;
	private RedirectionsInformationForCacheEntry RESPRegister;
	
	
	
	public CacheRedirectionsInformation()
	{
		idDocument = 0;
		GETRegister = null;
		RESPRegister = null;
	}
	
	
	public CacheRedirectionsInformation(int pIdDocument, RedirectionsInformationForCacheEntry pGetRegister, RedirectionsInformationForCacheEntry pRespRegister)
	{
		idDocument = pIdDocument;
		GETRegister = pGetRegister;
		RESPRegister = pRespRegister;
	}


	public RedirectionsInformationForCacheEntry getGETRegister() {
		return GETRegister;
	}


	public void setGETRegister(RedirectionsInformationForCacheEntry gETRegister) {
		GETRegister = gETRegister;
	}


	public RedirectionsInformationForCacheEntry getRESPRegister() {
		return RESPRegister;
	}


	public void setRESPRegister(RedirectionsInformationForCacheEntry rESPRegister) {
		RESPRegister = rESPRegister;
	}


	public int getIdDocument() {
		return idDocument;
	}


	public void setIdDocument(int idDocument) {
		this.idDocument = idDocument;
	}
	
	
	/**
	 * Builds an independent copy. Each non-null register is rebuilt from its source id, hop count
	 * and expiration instant, so changing the copy's registers leaves this entry untouched. A null
	 * register stays null in the copy.
	 */
	public CacheRedirectionsInformation getCacheRedirectionsEntryCopy()
	{
		CacheRedirectionsInformation cacheRedirectionsTmp = new CacheRedirectionsInformation();
		cacheRedirectionsTmp.setIdDocument(idDocument);
		if(GETRegister != null)
			cacheRedirectionsTmp.setGETRegister(new RedirectionsInformationForCacheEntry(GETRegister.getIdSourceRequest(),GETRegister.getNHops(),GETRegister.getExpirationInstant()));
		if(RESPRegister != null)
			cacheRedirectionsTmp.setRESPRegister(new RedirectionsInformationForCacheEntry(RESPRegister.getIdSourceRequest(),RESPRegister.getNHops(),RESPRegister.getExpirationInstant()));
		return cacheRedirectionsTmp;
	}
	
	/**
	 * Two entries are equal when their document ids match, whatever their registers hold. An
	 * argument of any other type gives false.
	 */
	public boolean equals(Object pCacheRedirectionsInformation) 
    {   
    	if (pCacheRedirectionsInformation instanceof CacheRedirectionsInformation)
    		return (this.idDocument == ((CacheRedirectionsInformation)pCacheRedirectionsInformation).getIdDocument());
    	else
    		return false;   	
    }
	
	
	/**
	 * The document line always comes first, and each register line is added only when that
	 * register is non-null, so an entry with no registers prints just its id.
	 */
	public String toString()
	{
		String string = new String();
		
		string = "        # Document " + this.idDocument + " \n               ";
		
		if(this.GETRegister != null)
			string = string + "     - GET Register -> " + this.GETRegister.toString()+ " \n               ";
		
		if(this.RESPRegister != null)
			string = string + "     - RESP Register -> " + this.RESPRegister.toString()+ " \n               ";
			
		return string;
	}
	
	
	/**
	 * Orders by document id, ascending: comparing id 3 against id 7 gives -1, and 7 against 3
	 * gives 1. Anything that is not a CacheRedirectionsInformation compares as 0.
	 */
	public int compareTo(Object o)
	{
		if (o instanceof CacheRedirectionsInformation)
		{
			if(this.getIdDocument() > ((CacheRedirectionsInformation)o).getIdDocument())
				return 1;
			else if(this.getIdDocument() < ((CacheRedirectionsInformation)o).getIdDocument())
				return -1;
			else
				return 0;
			
		}
		else
		{
			return 0;
		}
	}
}
