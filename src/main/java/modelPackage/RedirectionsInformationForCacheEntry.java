/*
 * Holds one redirection register for a cached document: the peer whose request it came from, the
 * hop distance and the instant it expires. CacheTable reads these fields for its GET and RESP rows
 * and shows a zero expiration as Not Available.
 */
package modelPackage;

public class RedirectionsInformationForCacheEntry {
	private int idSourceRequest;
	private int nHops;
	private double expirationInstant;
	
	/**
	 * Defaults to source -1, zero hops and zero expiration.
	 */
	public RedirectionsInformationForCacheEntry()
	{
		idSourceRequest = -1;
		nHops = 0;
		expirationInstant = 0;
	}
	
	public RedirectionsInformationForCacheEntry(int pIdSourceRequest, int pNHops, double pExpirationInstant)
	{
		idSourceRequest = pIdSourceRequest;
		nHops = pNHops;
		expirationInstant = pExpirationInstant;
	}	
	
	public int getIdSourceRequest() {
		return idSourceRequest;
	}
	public void setIdSourceRequest(int idSourceRequest) {
		this.idSourceRequest = idSourceRequest;
	}
	public double getExpirationInstant() {
		return expirationInstant;
	}
	public void setExpirationInstant(double expirationInstant) {
		this.expirationInstant = expirationInstant;
	}

	public int getNHops() {
		return nHops;
	}

	public void setNHops(int nHops) {
		this.nHops = nHops;
	}

	/**
	 * E.g. " -- Peer ID: 4 -- HOPS: 2 -- EXPIRATION.- 10.0".
	 */
	public String toString()
	{
		return " -- Peer ID: " + idSourceRequest + " -- HOPS: " + nHops + " -- EXPIRATION.- " + expirationInstant;
	}
}
