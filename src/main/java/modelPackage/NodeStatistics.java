/*
 * Holds one node's statistics: scalar totals and averages that callers set directly, and several
 * histories of counts recorded against instants (documents requested, timeouts, redirection
 * errors, local hits, and GET, response and redirection-error message loads). Callers fill the
 * histories through the getters or setters. The matching ...ToInstant lookup reads back the count
 * for a given instant, or 0 when nothing was recorded by then. informationToInstant combines all
 * seven lookups into one report, while toStringReduced and toString format only the scalar fields.
 * Two NumberFormat instances, built in both constructors, cap fractions at 2 and 5 digits.
 */
package modelPackage;

import java.text.NumberFormat;
import java.util.Vector;

public class NodeStatistics {
	
	private int nHopsTotal;
	private double nHopsAverage;
	/**
	 * History of DocumentsRequestedInformation entries. The lookups treat the first element as the
	 * earliest and the last as the latest, so entries should be appended in instant order.
	 */
	private Vector<DocumentsRequestedInformation> nDocsRequested;
	private int nDocsRequestedAndReceived;
	private double delayTotal;
	/**
	 * toStringReduced and toString multiply this by 1000 and label it ms, so it is held in
	 * seconds: 0.0123 prints as 12.3 ms.
	 */
	private double delayAverage;
	/**
	 * A history of TimeoutsInformation entries rather than a single count; getNTimeoutsToInstant
	 * reads it.
	 */
	private Vector<TimeoutsInformation> nTimeoutsTotal;
	private Vector<NodeEventsMessaging> lastGETSentVector;
	private int nRPInterceptionHitsTotal;
	private int nRemoteCacheInterceptionHitsTotal;
	private int nRedirectionHitsTotal;
	private Vector<RedirectionErrorsInformation> nRedirectionErrorsTotal;
	/**
	 * Message-load histories, reported as Send-GET, Recv-RESP and Redirection-ERROR loads; each is
	 * read by its own ...ToInstant method that returns a long.
	 */
	private Vector<NetworkLoadInformation> GETLoadTotal;
	private Vector<NetworkLoadInformation> RESPLoadTotal;
	private Vector<NetworkLoadInformation> REDIRECTIONERRORLoadTotal;
	
	private Vector<LocalHITInformation> nLocalHits;
	
	/**
	 * Caps the delay in ms at 5 fraction digits, and numberFormat2 caps the hop average at 2. Both
	 * come from NumberFormat.getInstance, so decimal and grouping separators follow the default
	 * locale.
	 */
	private NumberFormat numberFormat5;
	private NumberFormat numberFormat2;
	
	
	/**
	 * Starts every count and average at zero and every history empty, so every ...ToInstant lookup
	 * returns 0 until entries are added.
	 */
	public NodeStatistics() {
		nHopsTotal = 0;
		nHopsAverage = 0;
		nDocsRequested = new Vector<DocumentsRequestedInformation>();
		nDocsRequestedAndReceived = 0;
		delayTotal = 0;
		delayAverage = 0;
		nTimeoutsTotal = new Vector<TimeoutsInformation>();
		lastGETSentVector = new Vector<NodeEventsMessaging>();
		nRPInterceptionHitsTotal = 0;
		nRemoteCacheInterceptionHitsTotal = 0;
		nRedirectionHitsTotal = 0;
		nRedirectionErrorsTotal = new Vector<RedirectionErrorsInformation>();
		GETLoadTotal = new Vector<NetworkLoadInformation>();
		RESPLoadTotal = new Vector<NetworkLoadInformation>();
		REDIRECTIONERRORLoadTotal = new Vector<NetworkLoadInformation>();
		
		nLocalHits = new Vector<LocalHITInformation>();
		
		numberFormat5 = NumberFormat.getInstance();
		numberFormat5.setMaximumFractionDigits(5);
		numberFormat2 = NumberFormat.getInstance();
		numberFormat2.setMaximumFractionDigits(2);
	}
	
	/**
	 * Seeds the hop, received-document and delay figures from the arguments, widening the float
	 * average to double. Histories start empty and the three hit counters start at zero, as in the
	 * no-argument constructor.
	 */
	public NodeStatistics(int pNHopsTotal, float pNHopsAverage, int pNDocsRequestedAndReceived, double pDelayTotal, double pDelayAverage) {
		nHopsTotal = pNHopsTotal;
		nHopsAverage = pNHopsAverage;
		nDocsRequested = new Vector<DocumentsRequestedInformation>();
		nDocsRequestedAndReceived = pNDocsRequestedAndReceived;
		delayTotal = pDelayTotal;
		delayAverage = pDelayAverage;
		nTimeoutsTotal = new Vector<TimeoutsInformation>();
		lastGETSentVector = new Vector<NodeEventsMessaging>();
		nRPInterceptionHitsTotal = 0;
		nRemoteCacheInterceptionHitsTotal = 0;
		nRedirectionHitsTotal = 0;
		nRedirectionErrorsTotal = new Vector<RedirectionErrorsInformation>();
		GETLoadTotal = new Vector<NetworkLoadInformation>();
		RESPLoadTotal = new Vector<NetworkLoadInformation>();
		REDIRECTIONERRORLoadTotal = new Vector<NetworkLoadInformation>();
		
		nLocalHits = new Vector<LocalHITInformation>();
		
		numberFormat5 = NumberFormat.getInstance();
		numberFormat5.setMaximumFractionDigits(5);
		numberFormat2 = NumberFormat.getInstance();
		numberFormat2.setMaximumFractionDigits(2);
	}

	public double getDelayTotal() {
		return delayTotal;
	}

	public void setDelayTotal(double delayTotal) {
		this.delayTotal = delayTotal;
	}

	public double getDelayAverage() {
		return delayAverage;
	}

	public void setDelayAverage(double delayAverage) {
		this.delayAverage = delayAverage;
	}

	/**
	 * Returns the live vector, not a copy, so callers that add to it extend the history
	 * getNDocsRequestedToInstant searches.
	 */
	public Vector<DocumentsRequestedInformation> getnDocsRequested() {
		return nDocsRequested;
	}

	/**
	 * Must not be null: getNDocsRequestedToInstant calls indexOf on this vector without the null
	 * check the other lookups make.
	 */
	public void setnDocsRequested(Vector<DocumentsRequestedInformation> nDocsRequested) {
		this.nDocsRequested = nDocsRequested;
	}

	public int getnDocsRequestedAndReceived() {
		return nDocsRequestedAndReceived;
	}

	public void setnDocsRequestedAndReceived(int nDocsRequestedAndReceived) {
		this.nDocsRequestedAndReceived = nDocsRequestedAndReceived;
	}

	public double getnHopsAverage() {
		return nHopsAverage;
	}

	public void setnHopsAverage(double nHopsAverage) {
		this.nHopsAverage = nHopsAverage;
	}

	public int getnHopsTotal() {
		return nHopsTotal;
	}

	public void setnHopsTotal(int nHopsTotal) {
		this.nHopsTotal = nHopsTotal;
	}
	
	public Vector<TimeoutsInformation> getnTimeoutsTotal() {
		return nTimeoutsTotal;
	}

	public void setnTimeoutsTotal(Vector<TimeoutsInformation> nTimeoutsTotal) {
		this.nTimeoutsTotal = nTimeoutsTotal;
	}

	public int getnRPInterceptionHitsTotal() {
		return nRPInterceptionHitsTotal;
	}

	public void setnRPInterceptionHitsTotal(int nRPInterceptionHitsTotal) {
		this.nRPInterceptionHitsTotal = nRPInterceptionHitsTotal;
	}

	public int getnRemoteCacheInterceptionHitsTotal() {
		return nRemoteCacheInterceptionHitsTotal;
	}

	public void setnRemoteCacheInterceptionHitsTotal(
			int nRemoteCacheInterceptionHitsTotal) {
		this.nRemoteCacheInterceptionHitsTotal = nRemoteCacheInterceptionHitsTotal;
	}

	public Vector<RedirectionErrorsInformation> getnRedirectionErrorsTotal() {
		return nRedirectionErrorsTotal;
	}

	public void setnRedirectionErrorsTotal(
			Vector<RedirectionErrorsInformation> nRedirectionErrorsTotal) {
		this.nRedirectionErrorsTotal = nRedirectionErrorsTotal;
	}

	public Vector<NetworkLoadInformation> getGETLoadTotal() {
		return GETLoadTotal;
	}

	public void setGETLoadTotal(Vector<NetworkLoadInformation> gETLoadTotal) {
		GETLoadTotal = gETLoadTotal;
	}

	public Vector<NetworkLoadInformation> getREDIRECTIONERRORLoadTotal() {
		return REDIRECTIONERRORLoadTotal;
	}

	public void setREDIRECTIONERRORLoadTotal(
			Vector<NetworkLoadInformation> rEDIRECTIONERRORLoadTotal) {
		REDIRECTIONERRORLoadTotal = rEDIRECTIONERRORLoadTotal;
	}

	public Vector<NetworkLoadInformation> getRESPLoadTotal() {
		return RESPLoadTotal;
	}

	public void setRESPLoadTotal(Vector<NetworkLoadInformation> rESPLoadTotal) {
		RESPLoadTotal = rESPLoadTotal;
	}
	
	


	public Vector<LocalHITInformation> getnLocalHits() {
		return nLocalHits;
	}

	public void setnLocalHits(Vector<LocalHITInformation> nLocalHits) {
		this.nLocalHits = nLocalHits;
	}

	public int getnRedirectionHitsTotal() {
		return nRedirectionHitsTotal;
	}

	public void setnRedirectionHitsTotal(int nRedirectionHitsTotal) {
		this.nRedirectionHitsTotal = nRedirectionHitsTotal;
	}	
	

	public Vector<NodeEventsMessaging> getLastGETSentVector() {
		return lastGETSentVector;
	}

	public void setLastGETSentVector(Vector<NodeEventsMessaging> lastGETSentVector) {
		this.lastGETSentVector = lastGETSentVector;
	}

	// Looks up the entry matching the instant; if it lies after the instant, the previous entry's count is used
	public int getNDocsRequestedToInstant(double instant) {
		// The probe carries the instant with a count of 0. Which element indexOf returns, if any,
		// depends on how DocumentsRequestedInformation defines equals.
		int index = nDocsRequested.indexOf(new DocumentsRequestedInformation (instant, 0));
		if (index != -1) {
			// Worked case: the match at index 3 has offset 5.0 but the instant is 4.0, so the
			// count stored at index 2 is returned.
			if (index > 0 && nDocsRequested.elementAt(index).getInstantOffset() > instant) {
				index--;
				return nDocsRequested.elementAt(index).getnDocs();
			}
			else if (index == 0 && nDocsRequested.elementAt(index).getInstantOffset() > instant)
				return 0;
			else
				return nDocsRequested.elementAt(index).getnDocs();
		}
		else {
			// This is the only empty-history guard in this method; with no entries the result is
			// 0.
			if (nDocsRequested.size() == 0)
				return 0;
			
			// With no match, an instant before the first entry gives 0, and any other instant
			// gives the last entry's count. With entries at 1.0 and 3.0, instant 0.5 gives 0, and
			// an unmatched instant 10.0 gives the count stored at 3.0.
			if (nDocsRequested.elementAt(0).getInstantOffset() > instant)
				return 0;
			else
				return nDocsRequested.lastElement().getnDocs();
		}			
	}
	
	/**
	 * Same search as getNDocsRequestedToInstant, but over the timeout history; a null or empty
	 * vector returns 0 before indexOf is reached.
	 */
	public int getNTimeoutsToInstant(double instant) {
		if (nTimeoutsTotal != null && nTimeoutsTotal.size() != 0) {
			int index = nTimeoutsTotal.indexOf(new TimeoutsInformation (instant, 0));
			if (index != -1) {
				if (index > 0 && nTimeoutsTotal.elementAt(index).getInstantOffset() > instant) {
					index--;
					return nTimeoutsTotal.elementAt(index).getnTimeouts();
				}
				else if (index == 0 && nTimeoutsTotal.elementAt(index).getInstantOffset() > instant)
					return 0;
				else
					return nTimeoutsTotal.elementAt(index).getnTimeouts();
			}
			else {
				if (nTimeoutsTotal.size() == 0)
					return 0;
				
				if (nTimeoutsTotal.elementAt(0).getInstantOffset() > instant)
					return 0;
				else
					return nTimeoutsTotal.lastElement().getnTimeouts();
			}
		}
		else
			return 0;
	}
	
	/**
	 * Same search over the redirection-error entries; a null or empty history gives 0.
	 */
	public int getNRedirectionErrorsToInstant(double instant) {
		if (nRedirectionErrorsTotal != null && nRedirectionErrorsTotal.size() != 0) {
			int index = nRedirectionErrorsTotal.indexOf(new RedirectionErrorsInformation(instant, 0));
			if (index != -1) {
				if (index > 0 && nRedirectionErrorsTotal.elementAt(index).getInstantOffset() > instant) {
					index--;
					return nRedirectionErrorsTotal.elementAt(index).getnRedirectionErrors();
				}
				else if (index == 0 && nRedirectionErrorsTotal.elementAt(index).getInstantOffset() > instant)
					return 0;
				else
					return nRedirectionErrorsTotal.elementAt(index).getnRedirectionErrors();
			}
			else {
				if (nRedirectionErrorsTotal.size() == 0)
					return 0;
				
				if (nRedirectionErrorsTotal.elementAt(0).getInstantOffset() > instant)
					return 0;
				else
					return nRedirectionErrorsTotal.lastElement().getnRedirectionErrors();
			}
		}
		else
			return 0;
	}
	
	/**
	 * Same search over the local-hit entries; LocalHITInformation's equals decides which element
	 * indexOf matches.
	 */
	public int getNLocalHitsToInstant(double instant) {
		if (nLocalHits != null && nLocalHits.size() != 0) {
			int index = nLocalHits.indexOf(new LocalHITInformation (instant, 0));
			if (index != -1) {
				if (index > 0 && nLocalHits.elementAt(index).getInstantOffset() > instant) {
					index--;
					return nLocalHits.elementAt(index).getnLocalHits();
				}
				else if (index == 0 && nLocalHits.elementAt(index).getInstantOffset() > instant)
					return 0;
				else
					return nLocalHits.elementAt(index).getnLocalHits();
			}
			else {
				if (nLocalHits.size() == 0)
					return 0;
				
				if (nLocalHits.elementAt(0).getInstantOffset() > instant)
					return 0;
				else
					return nLocalHits.lastElement().getnLocalHits();
			}
		}
		else
			return 0;
	}
	
	/**
	 * Same search over the GET load history, with the probe built from a long 0L load and a long
	 * result returned.
	 */
	public long getGETLoadTotalToInstant(double instant) {
		if (GETLoadTotal != null && GETLoadTotal.size() != 0) {
			int index = GETLoadTotal.indexOf(new NetworkLoadInformation(instant, 0L));
			if (index != -1) {				
				if (index > 0 && GETLoadTotal.elementAt(index).getInstantOffset() > instant) {
					index--;
					return GETLoadTotal.elementAt(index).getNetworkLoad();
				}
				else if (index == 0 && GETLoadTotal.elementAt(index).getInstantOffset() > instant)
					return 0;
				else
					return GETLoadTotal.elementAt(index).getNetworkLoad();
			}
			else {
				if (GETLoadTotal.size() == 0)
					return 0;
				
				if (GETLoadTotal.elementAt(0).getInstantOffset() > instant)
					return 0;
				else
					return GETLoadTotal.lastElement().getNetworkLoad();
			}
		}
		else
			return 0;    				
	}
	
	/**
	 * Same as getGETLoadTotalToInstant but over the redirection-error load history. All three load
	 * histories hold NetworkLoadInformation, so one probe type serves them all.
	 */
	public long getREDIRECTIONERRORLoadTotalToInstant(double instant) {
		if (REDIRECTIONERRORLoadTotal != null && REDIRECTIONERRORLoadTotal.size() != 0) {
			int index = REDIRECTIONERRORLoadTotal.indexOf(new NetworkLoadInformation(instant, 0L));
			if (index != -1) {				
				if (index > 0 && REDIRECTIONERRORLoadTotal.elementAt(index).getInstantOffset() > instant) {
					index--;
					return REDIRECTIONERRORLoadTotal.elementAt(index).getNetworkLoad();
				}
				else if (index == 0 && REDIRECTIONERRORLoadTotal.elementAt(index).getInstantOffset() > instant)
					return 0;
				else
					return REDIRECTIONERRORLoadTotal.elementAt(index).getNetworkLoad();
			}
			else {
				if (REDIRECTIONERRORLoadTotal.size() == 0)
					return 0;
				
				if (REDIRECTIONERRORLoadTotal.elementAt(0).getInstantOffset() > instant)
					return 0;
				else
					return REDIRECTIONERRORLoadTotal.lastElement().getNetworkLoad();
			}
		}
		else
			return 0;    				
	}
	
	/**
	 * Same lookup over the response load history.
	 */
	public long getRESPLoadTotalToInstant(double instant) {		
		if (RESPLoadTotal != null && RESPLoadTotal.size() != 0) {
			int index = RESPLoadTotal.indexOf(new NetworkLoadInformation(instant, 0L));
			if (index != -1) {				
				if (index > 0 && RESPLoadTotal.elementAt(index).getInstantOffset() > instant) {
					index--;
					return RESPLoadTotal.elementAt(index).getNetworkLoad();
				}
				else if (index == 0 && RESPLoadTotal.elementAt(index).getInstantOffset() > instant)
					return 0;
				else
					return RESPLoadTotal.elementAt(index).getNetworkLoad();
			}
			else {
				if (RESPLoadTotal.size() == 0)
					return 0;
				
				if (RESPLoadTotal.elementAt(0).getInstantOffset() > instant)
					return 0;
				else
					return RESPLoadTotal.lastElement().getNetworkLoad();
			}
		}
		else
			return 0;	
	}
	
	/**
	 * Formats only the scalar fields, not the histories. The hop average goes to at most 2
	 * decimals (3.14159 shows as 3.14), the delay is converted to ms with at most 5 decimals, and
	 * the counters print as raw ints.
	 */
	public String toStringReduced () {
		String string = new String("");
		string = "\n     - Average nHops: "+numberFormat2.format(nHopsAverage)+
				"\n     - Nº Docs Received: "+nDocsRequestedAndReceived+
				"\n     - Average Delay: "+ numberFormat5.format(delayAverage*1000)+" ms "+
				"\n     - Nº RP Interception Hits: "+nRPInterceptionHitsTotal+
				"\n     - Remote Cache Interception Hits: "+nRemoteCacheInterceptionHitsTotal+
				"\n     - Nº Redirection Hits: "+nRedirectionHitsTotal;
		
		return string;
	}
	
	/**
	 * Fixed text with the same labels as toStringReduced, for use before any figures exist; it
	 * reads no fields.
	 */
	public String toStringReducedInitial () {
		String string = new String("");
		string =	"\n     - Average nHops: Not Available"+
				"\n     - Nº Docs Received: 0"+
				"\n     - Average Delay: Not Available"+
				"\n     - Nº RP Interception Hits: 0"+
				"\n     - Remote Cache Interception Hits: 0"+
				"\n     - Nº Redirection Hits: 0";		
		return string;
	}
	
	/**
	 * Runs all seven ...ToInstant lookups for the one instant, then builds one labelled line per
	 * figure. The first line has no leading newline, so callers decide what comes before the
	 * block.
	 */
	public String informationToInstant(double instant) {		
		String string = new String("");
		
		int nTimeouts = getNTimeoutsToInstant(instant);
		int nDocsReq = getNDocsRequestedToInstant(instant);
		int nRedirectionErrors = getNRedirectionErrorsToInstant(instant);
		int nLocalHitsTotal = getNLocalHitsToInstant(instant);
		long nGETLoadTotal = getGETLoadTotalToInstant(instant);
		long nRESPLoadTotal = getRESPLoadTotalToInstant(instant);
		long nREDIRECTIONERRORLoadTotal = getREDIRECTIONERRORLoadTotalToInstant(instant);
		
		
		// Each figure prints as its value when positive and as 0 otherwise, so a negative count
		// also shows as 0.
		if (nDocsReq > 0)
			string = "     - Nº Docs Requested: "+nDocsReq;
		else
			string = "     - Nº Docs Requested: 0";
		
		if (nTimeouts > 0)
			string +=   "\n     - Nº Timeouts: "+nTimeouts;
		else
			string +=   "\n     - Nº Timeouts: 0";
			
		if (nRedirectionErrors > 0)
			string +=   "\n     - Nº Redirection Errors: "+nRedirectionErrors;		
		else
			string +=   "\n     - Nº Redirection Errors: 0";		
		
		if (nLocalHitsTotal > 0)
			string += "\n     - Nº Local Hits: "+nLocalHitsTotal;
		else
			string += "\n     - Nº Local Hits: 0";
			
		// Load figures are longs and carry a messages suffix.
		if (nGETLoadTotal > 0)
			string +=   "\n     - Send-GET Total Load: "+nGETLoadTotal+" messages.";
		else
			string +=   "\n     - Send-GET Total Load: 0"+" messages.";
		
		if (nRESPLoadTotal > 0)
			string +=   "\n     - Recv-RESP Total Load: "+nRESPLoadTotal+" messages.";
		else
			string +=   "\n     - Recv-RESP Total Load: 0"+" messages.";
		
		if (nREDIRECTIONERRORLoadTotal > 0)
			string +=   "\n     - Redirection-ERROR Total Load: "+nREDIRECTIONERRORLoadTotal+" messages.";
		else
			string +=   "\n     - Redirection-ERROR Total Load: 0"+" messages.";
		
        return string;		
	}
	
	
	@Override
	public String toString () {
		// Unlike toStringReduced, the hop average is concatenated raw, so 3.14159 prints in full
		// with a tab indent; only the delay goes through numberFormat5.
		String string = new String(	" \n\t Average nHops: "+nHopsAverage+
								    " \n\t Nº Docs Received: "+nDocsRequestedAndReceived+
								    " \n\t Average Delay: "+ numberFormat5.format(delayAverage*1000)+"\n"); 
		return string;
	}

	
}
