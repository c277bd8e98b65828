/*
 * Holds one node's aggregated statistics (hop and delay averages, request, timeout and hit counts,
 * and message-load totals) and turns them into an indented multi-line text block in toString.
 * Values arrive either all at once through the full constructor or one by one through setters
 * after the no-argument constructor has zeroed everything. Apart from the percentage ratios and
 * number formatting done while building the text, the class computes nothing, so the setters can
 * be called in any order.
 */
package modelPackage;

import java.text.NumberFormat;

public class NodeStatisticsForReport {
	/**
	 * Shown with at most two fraction digits in the report.
	 */
	private double nHopsAverage;
	/**
	 * Denominator of the timeout ratio; when it is zero or negative the count and the ratio are
	 * replaced by placeholder text.
	 */
	private int nDocsRequested;
	/**
	 * Shared denominator of the four hit ratios at the end of the report.
	 */
	private int nDocsRequestedAndReceived;
	/**
	 * The report multiplies this by 1000 and labels the result "ms", so it reads the stored value
	 * as seconds.
	 */
	private double delayAverage;
	private int nTimeoutsTotal;
	private int nRPInterceptionHitsTotal;
	private int nRemoteCacheInterceptionHitsTotal;
	private int nRedirectionHitsTotal;
	private int nRedirectionErrorsTotal;
	/**
	 * The three load totals are long and are printed as message counts.
	 */
	private long GETLoadTotal;
	private long RESPLoadTotal;
	private long REDIRECTIONERRORLoadTotal;
	private int nLocalHits;
	
	/**
	 * Starts every counter, average and load total at zero, which the report shows as placeholder
	 * text or as 0.
	 */
	public NodeStatisticsForReport(){
		nHopsAverage=0.0;
		nDocsRequested=0;
		nDocsRequestedAndReceived=0;
		delayAverage=0.0;
		nTimeoutsTotal=0;
		nRPInterceptionHitsTotal=0;
		nRemoteCacheInterceptionHitsTotal=0;
		nRedirectionHitsTotal=0;
		nRedirectionErrorsTotal=0;
		GETLoadTotal=0L;		
		RESPLoadTotal=0L;
		REDIRECTIONERRORLoadTotal=0L;
		nLocalHits=0; 
	}
	
	/**
	 * Arguments are positional and most share the int type, so swapping two counts still compiles
	 * and silently mislabels them in the report; the remote cache count is the seventh argument.
	 */
	public NodeStatisticsForReport(double pNHopsAverage,
		int pNDocsRequested,
		int pNDocsrequestedAndReceived,
		double pDelayAverage,
		int pNTimeoutsTotal,
		int pNRPInterceptionHitsTotal,
		int pNRemoteCacheInterceptionHistTotal,
		int pNRedirectionHitsTotal,
		int pNRedirectionErrorTotal,
		long pGETLoadTotal,
		long pRESPLoadTotal,
		long pREDIRECTIONERRORLoadTotal,
		int pLocalHits){			
		
		nHopsAverage=pNHopsAverage;
		nDocsRequested=pNDocsRequested;
		nDocsRequestedAndReceived=pNDocsrequestedAndReceived;
		delayAverage=pDelayAverage;
		nTimeoutsTotal=pNTimeoutsTotal;
		nRPInterceptionHitsTotal=pNRPInterceptionHitsTotal;
		nRemoteCacheInterceptionHitsTotal=pNRemoteCacheInterceptionHistTotal;		
		nRedirectionHitsTotal=pNRedirectionHitsTotal;
		nRedirectionErrorsTotal=pNRedirectionErrorTotal;
		GETLoadTotal=pGETLoadTotal;		
		RESPLoadTotal=pRESPLoadTotal;
		REDIRECTIONERRORLoadTotal=pREDIRECTIONERRORLoadTotal;
		nLocalHits=pLocalHits; 	
	}
	
	
	
	/**
	 * @return the delayAverage
	 */
	public double getDelayAverage() {
		return delayAverage;
	}

	/**
	 * @param delayAverage the delayAverage to set
	 */
	public void setDelayAverage(double delayAverage) {
		this.delayAverage = delayAverage;
	}

	/**
	 * @return the nRPInterceptionHitsTotal
	 */
	public int getnRPInterceptionHitsTotal() {
		return nRPInterceptionHitsTotal;
	}

	/**
	 * @param nRPInterceptionHitsTotal the nRPInterceptionHitsTotal to set
	 */
	public void setnRPInterceptionHitsTotal(int nRPInterceptionHitsTotal) {
		this.nRPInterceptionHitsTotal = nRPInterceptionHitsTotal;
	}
	
	
	
	/**
	 * @return the nDocsRequested
	 */
	public int getnDocsRequested() {
		return nDocsRequested;
	}

	/**
	 * @param nDocsRequested the nDocsRequested to set
	 */
	public void setnDocsRequested(int nDocsRequested) {
		this.nDocsRequested = nDocsRequested;
	}

	/**
	 * @return the nDocsRequestedAndReceived
	 */
	public int getnDocsRequestedAndReceived() {
		return nDocsRequestedAndReceived;
	}

	/**
	 * @param nDocsRequestedAndReceived the nDocsRequestedAndReceived to set
	 */
	public void setnDocsRequestedAndReceived(int nDocsRequestedAndReceived) {
		this.nDocsRequestedAndReceived = nDocsRequestedAndReceived;
	}

	/**
	 * @return the nHopsAverage
	 */
	public double getnHopsAverage() {
		return nHopsAverage;
	}

	/**
	 * @param nHopsAverage the nHopsAverage to set
	 */
	public void setnHopsAverage(double nHopsAverage) {
		this.nHopsAverage = nHopsAverage;
	}

	/**
	 * @return the nRedirectionErrorsTotal
	 */
	public int getnRedirectionErrorsTotal() {
		return nRedirectionErrorsTotal;
	}

	/**
	 * @param nRedirectionErrorsTotal the nRedirectionErrorsTotal to set
	 */
	public void setnRedirectionErrorsTotal(int nRedirectionErrorsTotal) {
		this.nRedirectionErrorsTotal = nRedirectionErrorsTotal;
	}

	/**
	 * @return the nRedirectionHitsTotal
	 */
	public int getnRedirectionHitsTotal() {
		return nRedirectionHitsTotal;
	}

	/**
	 * @param nRedirectionHitsTotal the nRedirectionHitsTotal to set
	 */
	public void setnRedirectionHitsTotal(int nRedirectionHitsTotal) {
		this.nRedirectionHitsTotal = nRedirectionHitsTotal;
	}

	/**
	 * @return the nRemoteCacheInterceptionHitsTotal
	 */
	public int getnRemoteCacheInterceptionHitsTotal() {
		return nRemoteCacheInterceptionHitsTotal;
	}

	/**
	 * @param nRemoteCacheInterceptionHitsTotal the nRemoteCacheInterceptionHitsTotal to set
	 */
	public void setnRemoteCacheInterceptionHitsTotal(
			int nRemoteCacheInterceptionHitsTotal) {
		this.nRemoteCacheInterceptionHitsTotal = nRemoteCacheInterceptionHitsTotal;
	}

	/**
	 * @return the nTimeoutsTotal
	 */
	public int getnTimeoutsTotal() {
		return nTimeoutsTotal;
	}

	/**
	 * @param nTimeoutsTotal the nTimeoutsTotal to set
	 */
	public void setnTimeoutsTotal(int nTimeoutsTotal) {
		this.nTimeoutsTotal = nTimeoutsTotal;
	}
	

	/**
	 * @return the gETLoadTotal
	 */
	public long getGETLoadTotal() {
		return GETLoadTotal;
	}

	/**
	 * @param gETLoadTotal the gETLoadTotal to set
	 */
	public void setGETLoadTotal(long gETLoadTotal) {
		GETLoadTotal = gETLoadTotal;
	}

	

	/**
	 * @return the rEDIRECTIONERRORLoadTotal
	 */
	public long getREDIRECTIONERRORLoadTotal() {
		return REDIRECTIONERRORLoadTotal;
	}

	/**
	 * @param rEDIRECTIONERRORLoadTotal the rEDIRECTIONERRORLoadTotal to set
	 */
	public void setREDIRECTIONERRORLoadTotal(long rEDIRECTIONERRORLoadTotal) {
		REDIRECTIONERRORLoadTotal = rEDIRECTIONERRORLoadTotal;
	}

	/**
	 * @return the rESPLoadTotal
	 */
	public long getRESPLoadTotal() {
		return RESPLoadTotal;
	}

	/**
	 * @param rESPLoadTotal the rESPLoadTotal to set
	 */
	public void setRESPLoadTotal(long rESPLoadTotal) {
		RESPLoadTotal = rESPLoadTotal;
	}
	
	

	public int getnLocalHits() {
		return nLocalHits;
	}

	public void setnLocalHits(int nLocalHits) {
		this.nLocalHits = nLocalHits;
	}

	/**
	 * Builds the report by repeated string concatenation, one line per statistic, each starting
	 * with a newline. Both formatters come from the default locale, so decimal separators and
	 * grouping follow the JVM's locale. Example: delayAverage 0.0123456 becomes 12.3456, printed
	 * as "12.3456 ms" with up to five fraction digits.
	 */
	public String toString(){
		String result=new String();
		NumberFormat numberFormat5=NumberFormat.getInstance();
		numberFormat5.setMaximumFractionDigits(5);
		
		NumberFormat numberFormat2=NumberFormat.getInstance();
		numberFormat2.setMaximumFractionDigits(2);
		
		result="\n       - Average nHops: "+numberFormat2.format(nHopsAverage);
		result+="\n       - Nº Docs Received: "+nDocsRequestedAndReceived;
		result+="\n       - Average Delay: "+numberFormat5.format(delayAverage*1000)+" ms ";
		
		// Counts are printed only when positive; zero or negative values get a placeholder
		// sentence instead of a number.
		if ((nDocsRequested>0))
		result+="\n       - Nº Docs Requested: "+nDocsRequested;
		
		else
		result+="\n       - Nº Docs Requested: Any Document Requested";
		
		if ((nTimeoutsTotal>0))
			result+="\n       - Nº Timeouts: "+nTimeoutsTotal;		
			else
			result+="\n       - Nº Timeouts: Any Timeout";
			
			
		// The 1.0 factor forces floating division; with plain ints, 3 timeouts out of 40 requests
		// would give 0. With it, 100 * (3.0 / 40) = 7.5, shown as "7.5 %".
		if ((nDocsRequested>0))		
		result+="\n       - Ratio Timeouts To Documents Requested: "+numberFormat2.format(100*(nTimeoutsTotal*1.0/nDocsRequested))+" %";
		else result+="\n       - Ratio Timeouts To Documents Requested: Not Available";
		
		if (nRPInterceptionHitsTotal>0)
		result+="\n       - Nº RP Interception Hits: "+nRPInterceptionHitsTotal;
		else
		result+="\n       - Nº RP Interception Hits: Any RP interception hit for its requests";	
		
		
		if (nRemoteCacheInterceptionHitsTotal>0)
		result+="\n       - Nº Remote Cache Interception Hits: "+nRemoteCacheInterceptionHitsTotal;
		else
		result+="\n       - Nº Remote Cache Interception Hits: Any Remote Cache interception hit"+
		" for its requests";	
		
		if (nRedirectionHitsTotal>0)
		result+="\n       - Nº Redirection Hits: "+nRedirectionHitsTotal;
		else
		result+="\n       - Nº Redirection Hits: Any redirection hit for its requests";
		
		if (nRedirectionErrorsTotal>0)	
		result+="\n       - Nº Redirection Errors: "+nRedirectionErrorsTotal;
		else
		result+="\n       - Nº Redirection Errors: Any redirection error for its requests";
		
		// Local hits and the three load totals print 0 when the value is not positive, so a
		// negative value also appears as 0 rather than as placeholder text.
		if (this.nLocalHits>0)
		result+="\n     - Nº Local Hits: "+nLocalHits;
		else
		result+="\n     - Nº Local Hits: "+0;
		
		if (GETLoadTotal>0)
		result+="\n     - Send-GET Total Load: "+GETLoadTotal+" messages.";
		else
		result+="\n     - Send-GET Total Load: "+0+" messages.";
		
		if (RESPLoadTotal>0)
		result+="\n     - Recv-RESP Total Load: "+RESPLoadTotal+" messages.";
		else
		result+="\n     - Recv-RESP Total Load: "+0+" messages.";
		
		if (REDIRECTIONERRORLoadTotal>0)	
		result+="\n     - Redirection-ERROR Total Load: "+REDIRECTIONERRORLoadTotal+" messages.";
		else
		result+="\n     - Redirection-ERROR Total Load: "+0+" messages.";
		
		
		// All four ratios divide by the documents actually received, not by those requested.
		// Example: 5 local hits out of 20 received gives 25 %. The guard keeps a zero denominator
		// from producing an infinite or NaN percentage.
		if (nDocsRequestedAndReceived>0){
		result+="\n       - Ratio Local Hits To Documents Successfully Received: "+numberFormat2.format(100*(nLocalHits*1.0/nDocsRequestedAndReceived))+" %";	
		result+="\n       - Ratio Remote Interception Hits To Documents Successfully Received: "+numberFormat2.format(100*(nRemoteCacheInterceptionHitsTotal*1.0/nDocsRequestedAndReceived))+" %";
		result+="\n       - Ratio RP Interception Hits To Documents Successfully Received: "+numberFormat2.format(100*(nRPInterceptionHitsTotal*1.0/nDocsRequestedAndReceived))+" %";
		result+="\n       - Ratio Redirection Hits To Documents Successfully Received: "+numberFormat2.format(100*(nRedirectionHitsTotal*1.0/nDocsRequestedAndReceived))+" %";
		}
		else {
		result+="\n       - Ratio Local Hits To Documents Successfully Received: Not Available";
		result+="\n       - Ratio Remote Interception Hits To Documents Successfully Received: Not Available";
		result+="\n       - Ratio RP Interception Hits To Documents Successfully Received: Not Available";
		result+="\n       - Ratio Redirection Hits To Documents Successfully Received: Not Available"; 	
		}
		return result;
	}
}
