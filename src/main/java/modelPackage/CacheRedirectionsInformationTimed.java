/*
 * Keeps one node's cache-redirection table at a given time offset, as a TreeSet of per-document
 * entries sorted by document id. Inserts and removals never change the current set in place. Each
 * one walks the old set in id order, copies every kept entry with fresh register objects, and then
 * swaps the new set in through setCacheRedirections. As a result, a set returned earlier by
 * getCacheRedirections keeps its old contents, while getCacheRedirectionsCopy hands out a deep
 * copy. Equality and hashing use only the time offset.
 */
package modelPackage;

import java.util.Iterator;
import java.util.TreeSet;

public class CacheRedirectionsInformationTimed 
{
	/**
	 * The time offset this snapshot belongs to, and the sole basis of equals and hashCode.
	 */
	private double instantOffset;
	/**
	 * Ordered by CacheRedirectionsInformation.compareTo, so it holds one entry per document id.
	 */
	private TreeSet<CacheRedirectionsInformation> cacheRedirections;
	private int idNode;

	
	
	
	public CacheRedirectionsInformationTimed()
	{
		instantOffset = 0;
		cacheRedirections = new TreeSet<CacheRedirectionsInformation>();
		idNode = 0;
	}


	/**
	 * Stores the given set itself rather than a copy, so changes the caller makes to that set show
	 * up here until the next insert or remove replaces it.
	 */
	public CacheRedirectionsInformationTimed(double pInstantOffset,TreeSet<CacheRedirectionsInformation> pCacheRedirections,int pIdNode)
	{
		instantOffset = pInstantOffset;
		cacheRedirections = pCacheRedirections;
		idNode = pIdNode;
	}


	/**
	 * Returns the live set, not a copy. After the next insert or remove, this object holds a
	 * different set and the returned one no longer follows it.
	 */
	public TreeSet<CacheRedirectionsInformation> getCacheRedirections() 
	{
		return cacheRedirections;
	}


	public void setCacheRedirections(TreeSet<CacheRedirectionsInformation> cacheRedirections) 
	{
		this.cacheRedirections = cacheRedirections;
	}


	public double getInstantOffset() 
	{
		return instantOffset;
	}


	public void setInstantOffset(double instantOffset) 
	{
		this.instantOffset = instantOffset;
	}


	public int getIdNode() 
	{
		return idNode;
	}


	public void setIdNode(int idNode) 
	{
		this.idNode = idNode;
	}
	
	
	/**
	 * Builds a deep copy of the table in which every entry and every non-null register is a new
	 * object. The caller may change the result freely without touching this table.
	 */
	public TreeSet<CacheRedirectionsInformation> getCacheRedirectionsCopy(double instant)
	{
		TreeSet<CacheRedirectionsInformation> cacheRedirectionsTmp = new TreeSet<CacheRedirectionsInformation>();
		CacheRedirectionsInformation infoCache = null;
		RedirectionsInformationForCacheEntry infoGET = null;
		RedirectionsInformationForCacheEntry infoRESP = null;
		Iterator<CacheRedirectionsInformation> it = this.cacheRedirections.iterator();
		
		while(it.hasNext())
		{
			infoCache = it.next();
			infoGET = null;
			infoRESP = null;
			
			if(infoCache.getGETRegister() != null)
				infoGET = new RedirectionsInformationForCacheEntry(infoCache.getGETRegister().getIdSourceRequest(),infoCache.getGETRegister().getNHops(), infoCache.getGETRegister().getExpirationInstant());
			if(infoCache.getRESPRegister() != null)
				infoRESP = new RedirectionsInformationForCacheEntry(infoCache.getRESPRegister().getIdSourceRequest(),infoCache.getRESPRegister().getNHops(), infoCache.getRESPRegister().getExpirationInstant());
			
			cacheRedirectionsTmp.add(new CacheRedirectionsInformation(infoCache.getIdDocument(),infoGET,infoRESP));
		}
		
		return cacheRedirectionsTmp;
	}
	
	
	//Tenga en cuenta que desde un mismo documento puede haber registros concurrentes tanto de GETs como de RESPs, pero no más de uno por tipo
	
	public void insertDocInCache(CacheRedirectionsInformation newDocument)
	{
		// Merges newDocument into the id-sorted table by rebuilding it: smaller ids are copied, an
		// equal id is replaced by the new entry, and the first larger id gets the new entry placed
		// just before it. Replacement is wholesale, so a register missing from newDocument is not
		// kept from the old entry. Example with ids {2,5,9}: inserting 5 copies 2, replaces 5 and
		// copies 9. Inserting 7 copies 2 and 5, adds 7, then copies 9. Inserting 12 copies all
		// three, and the check after the loop appends 12.
		TreeSet<CacheRedirectionsInformation> cacheRedirectionsTmp = new TreeSet<CacheRedirectionsInformation>();
		CacheRedirectionsInformation infoCache = null;
		RedirectionsInformationForCacheEntry infoGET = null;
		RedirectionsInformationForCacheEntry infoRESP = null;
		RedirectionsInformationForCacheEntry newGET = null;
		RedirectionsInformationForCacheEntry newRESP = null;
		boolean done;
		
		// The incoming registers are copied once up front, so the table never shares register
		// objects with the caller's newDocument.
		if(newDocument.getGETRegister() != null)
			newGET = new RedirectionsInformationForCacheEntry(newDocument.getGETRegister().getIdSourceRequest(), newDocument.getGETRegister().getNHops(), newDocument.getGETRegister().getExpirationInstant());
		if(newDocument.getRESPRegister() != null)
			newRESP = new RedirectionsInformationForCacheEntry(newDocument.getRESPRegister().getIdSourceRequest(), newDocument.getRESPRegister().getNHops(), newDocument.getRESPRegister().getExpirationInstant());
		// done flips once the new entry has been placed. From then on, every remaining, larger id
		// reaches the last branch and is copied unchanged.
		done = false;
		
		Iterator<CacheRedirectionsInformation> it = this.cacheRedirections.iterator();
		
		while(it.hasNext())
		{
			infoCache = it.next();
			infoGET = null;
			infoRESP = null;
			
			// Entries with smaller ids come first in TreeSet order and are copied as they are.
			if(newDocument.getIdDocument() > infoCache.getIdDocument())
			{
				if(infoCache.getGETRegister() != null)
					infoGET = new RedirectionsInformationForCacheEntry(infoCache.getGETRegister().getIdSourceRequest(),infoCache.getGETRegister().getNHops(), infoCache.getGETRegister().getExpirationInstant());
				if(infoCache.getRESPRegister() != null)
					infoRESP = new RedirectionsInformationForCacheEntry(infoCache.getRESPRegister().getIdSourceRequest(),infoCache.getRESPRegister().getNHops(), infoCache.getRESPRegister().getExpirationInstant());
				
				cacheRedirectionsTmp.add(new CacheRedirectionsInformation(infoCache.getIdDocument(),infoGET,infoRESP));
			}
			else if(done == false && newDocument.getIdDocument() == infoCache.getIdDocument())
			{	
				// Same id: the old entry's registers are discarded and the new ones take their
				// place.
				cacheRedirectionsTmp.add(new CacheRedirectionsInformation(newDocument.getIdDocument(),newGET,newRESP));
				done = true;
			}
			else if(done == false && newDocument.getIdDocument() < infoCache.getIdDocument())
			{
				// First id larger than the new one: the new entry goes in first and the current
				// entry is then copied, so neither is lost.
				cacheRedirectionsTmp.add(new CacheRedirectionsInformation(newDocument.getIdDocument(),newGET,newRESP));
				
				if(infoCache.getGETRegister() != null)
					infoGET = new RedirectionsInformationForCacheEntry(infoCache.getGETRegister().getIdSourceRequest(),infoCache.getGETRegister().getNHops(), infoCache.getGETRegister().getExpirationInstant());
				if(infoCache.getRESPRegister() != null)
					infoRESP = new RedirectionsInformationForCacheEntry(infoCache.getRESPRegister().getIdSourceRequest(),infoCache.getRESPRegister().getNHops(), infoCache.getRESPRegister().getExpirationInstant());
				
				cacheRedirectionsTmp.add(new CacheRedirectionsInformation(infoCache.getIdDocument(),infoGET,infoRESP));
												
				done = true;
			}
			else
			{
				// Reached only after the new entry has been placed, since smaller ids take the
				// first branch. The remaining larger ids are copied unchanged.
				if(done == true)
				{
					if(infoCache.getGETRegister() != null)
						infoGET = new RedirectionsInformationForCacheEntry(infoCache.getGETRegister().getIdSourceRequest(),infoCache.getGETRegister().getNHops(), infoCache.getGETRegister().getExpirationInstant());
					if(infoCache.getRESPRegister() != null)
						infoRESP = new RedirectionsInformationForCacheEntry(infoCache.getRESPRegister().getIdSourceRequest(),infoCache.getRESPRegister().getNHops(), infoCache.getRESPRegister().getExpirationInstant());
					
					cacheRedirectionsTmp.add(new CacheRedirectionsInformation(infoCache.getIdDocument(),infoGET,infoRESP));
				}
			}
		}
		
		// No existing id was equal or larger, which includes an empty table, so the new entry goes
		// at the end.
		if(done == false)
		{
			cacheRedirectionsTmp.add(new CacheRedirectionsInformation(newDocument.getIdDocument(),newGET,newRESP));
		}
		// The rebuilt set replaces the old one only after the walk, so the set being iterated is
		// never modified during the loop.
		this.setCacheRedirections(cacheRedirectionsTmp);
	}
	
	
	/**
	 * Rebuilds the set in the same way as insertDocInCache. For the matching id, deleting both
	 * registers drops the entry. Deleting just one keeps the entry with only the other register,
	 * and drops it too when that register is null.
	 */
	public void removeDocFromCache(CacheRedirectionsInformation document, boolean deleteGET, boolean deleteRESP)
	{
		TreeSet<CacheRedirectionsInformation> cacheRedirectionsTmp = new TreeSet<CacheRedirectionsInformation>();
		CacheRedirectionsInformation infoCache = null;
		RedirectionsInformationForCacheEntry infoGET = null;
		RedirectionsInformationForCacheEntry infoRESP = null;
		boolean done = false;
		
		Iterator<CacheRedirectionsInformation> it = this.cacheRedirections.iterator();
		
		while(it.hasNext())
		{
			infoCache = it.next();
			infoGET = null;
			infoRESP = null;
			
			// Smaller ids are copied unchanged, as in insertDocInCache.
			if(document.getIdDocument() > infoCache.getIdDocument())
			{
				
				if(infoCache.getGETRegister() != null)
					infoGET = new RedirectionsInformationForCacheEntry(infoCache.getGETRegister().getIdSourceRequest(),infoCache.getGETRegister().getNHops(), infoCache.getGETRegister().getExpirationInstant());
				if(infoCache.getRESPRegister() != null)
					infoRESP = new RedirectionsInformationForCacheEntry(infoCache.getRESPRegister().getIdSourceRequest(),infoCache.getRESPRegister().getNHops(), infoCache.getRESPRegister().getExpirationInstant());
				
				cacheRedirectionsTmp.add(new CacheRedirectionsInformation(infoCache.getIdDocument(),infoGET,infoRESP));
			}	
			else if(done == false && document.getIdDocument() == infoCache.getIdDocument())
			{
				if(document.getIdDocument() == infoCache.getIdDocument())
				{					
					if(!deleteGET || !deleteRESP)
					{
						if(deleteGET && !deleteRESP)
						{
							if(infoCache.getRESPRegister() != null)
								infoRESP = new RedirectionsInformationForCacheEntry(infoCache.getRESPRegister().getIdSourceRequest(),infoCache.getRESPRegister().getNHops(), infoCache.getRESPRegister().getExpirationInstant());
							
							if(infoRESP != null)
								cacheRedirectionsTmp.add(new CacheRedirectionsInformation(infoCache.getIdDocument(),null,infoRESP));
						}
						else if(!deleteGET && deleteRESP)
						{
							if(infoCache.getGETRegister() != null)
								infoGET = new RedirectionsInformationForCacheEntry(infoCache.getGETRegister().getIdSourceRequest(),infoCache.getGETRegister().getNHops(), infoCache.getGETRegister().getExpirationInstant());
							
							if(infoGET != null)
								cacheRedirectionsTmp.add(new CacheRedirectionsInformation(infoCache.getIdDocument(),infoGET,null));
						}
					}
					// Marked done whether or not anything was kept for this id, so every later
					// entry goes to the copying branch.
					done = true;
				}
			}
			else
			{
				// Larger ids are copied unchanged. When no entry matches the document id, the
				// result has the same content: removing 4 from {2,5,9} copies all three.
				if(document.getIdDocument() < infoCache.getIdDocument())
				{
					if(infoCache.getGETRegister() != null)
						infoGET = new RedirectionsInformationForCacheEntry(infoCache.getGETRegister().getIdSourceRequest(),infoCache.getGETRegister().getNHops(), infoCache.getGETRegister().getExpirationInstant());
					if(infoCache.getRESPRegister() != null)
						infoRESP = new RedirectionsInformationForCacheEntry(infoCache.getRESPRegister().getIdSourceRequest(),infoCache.getRESPRegister().getNHops(), infoCache.getRESPRegister().getExpirationInstant());
					
					cacheRedirectionsTmp.add(new CacheRedirectionsInformation(infoCache.getIdDocument(),infoGET,infoRESP));
					
				}
			}
		}
		
		// The new set is swapped in after the loop, so any set obtained earlier from
		// getCacheRedirections keeps its old contents.
		this.setCacheRedirections(cacheRedirectionsTmp);
	}
	
	/**
	 * Two snapshots are equal when their time offsets are equal, whatever node or entries they
	 * hold. hashCode below uses the same value, so the two stay consistent.
	 */
	public boolean equals(Object pCacheRedirectionsInformationTimed) 
    {   
		if (pCacheRedirectionsInformationTimed instanceof CacheRedirectionsInformationTimed)
			return (this.instantOffset == ((CacheRedirectionsInformationTimed)pCacheRedirectionsInformationTimed).instantOffset);
		else
			return false;   	
    }
	
	public int hashCode()
	{
		return Double.valueOf(instantOffset).hashCode();
	}
	
	
	/**
	 * Lists each entry on its own tab-indented line in ascending id order, under a header showing
	 * the offset and the node id.
	 */
	public String toString()
	{
		String string = new String();
		CacheRedirectionsInformation info = null;
		
		Iterator<CacheRedirectionsInformation> it = this.cacheRedirections.iterator();
		
		while(it.hasNext())
		{
			info = it.next();
			string = string + "\t" + info.toString()+ "\n";
		}
		
		return " · <" + this.instantOffset + "> NODE: " + this.idNode + " - CACHE For Redirections - \n" + string;
	}
}
