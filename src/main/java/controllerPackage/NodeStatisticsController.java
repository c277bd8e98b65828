/*
 * Records per-node statistics from node events and reads them back at an instant.
 * calculateStatisticsForMessage takes one event per call. For the RP and CNA layers it updates the
 * node's vector of NodeStatisticsTimed objects, whose last element is the open one collecting
 * counts. A counted local hit, or a matched document arrival on a node that already has
 * statistics, stamps that object with the event instant and appends a fresh one carrying the
 * totals forward. The same call appends snapshots to the nodes-affected history of the peers
 * involved. showStatistics, showStatisticsAndBackground and getStatistics read that vector at an
 * instant, the first two as window text, the last as a NodeStatisticsForReport.
 */
package controllerPackage;

import java.util.Vector;

import modelPackage.ApplicationInformation;
import modelPackage.CacheInformation;
import modelPackage.CacheInformationTimed;
import modelPackage.DocumentsRequestedInformation;
import modelPackage.LocalHITInformation;
import modelPackage.MessageGroup1;
import modelPackage.MessageGroup11;
import modelPackage.MessageGroup14;
import modelPackage.MessageGroup16;
import modelPackage.MessageGroup2;
import modelPackage.MessageGroup3;
import modelPackage.MessageGroup7;
import modelPackage.MessageGroup8;
import modelPackage.MessageGroup9;
import modelPackage.NetworkLoadInformation;
import modelPackage.NodeAffectedInformation;
import modelPackage.NodeEventsMessaging;
import modelPackage.NodeInformation;
import modelPackage.NodeStatistics;
import modelPackage.NodeStatisticsForReport;
import modelPackage.NodeStatisticsTimed;
import modelPackage.NodesAffectedInformation;
import modelPackage.RedirectionErrorsInformation;
import modelPackage.TimeoutsInformation;

/**
 * This class is the controller for "NodeStatistics" class.
 *
 */
public class NodeStatisticsController {

	//ATTRIBUTES

	/** Application's information*/
	private ApplicationInformation appInfo;
	/** Helper attributes*/
	private Vector<NodeAffectedInformation> idsVector;
	/**
	 * calculateStatisticsForMessage reuses these scratch fields and clears them on every call.
	 * idsVector holds the nodes-affected vector built for the current event. message holds the GET
	 * last examined while matching a document arrival, and it stays set after the call returns.
	 * Because they live on the instance rather than on the stack, two calls on the same controller
	 * must not run at the same time.
	 */
	private NodeEventsMessaging message;
	/**
	 * Holds the statistics object an event is applied to: the node's last NodeStatisticsTimed when
	 * it has one, otherwise a new object built for its first event.
	 */
	private NodeStatisticsTimed nodeStatisticsTimed;
	private CacheInformationTimed cacheInformationTimed;
	private CacheInformation cacheInfo;
	/**
	 * The node the current event belongs to, looked up by the event's node id at the start of each
	 * call.
	 */
	private NodeInformation nodeInfoTmp;

	//CONSTRUCTORS

	/**
	 * Constructor without parameters
	 */
	public NodeStatisticsController(){}

	/**
	 * Constructor with parameters
	 * @param pAppInfo	Application's information
	 */
	public NodeStatisticsController(ApplicationInformation pAppInfo){
		// Every method reads the node list, the warm-up ends and the window through appInfo, so it
		// must be non-null before any of them is called.
		this.appInfo = pAppInfo;
		// The helper fields start empty and are filled per event by calculateStatisticsForMessage.
		this.idsVector = null;
		this.message = null;
		this.nodeStatisticsTimed = null;
		this.cacheInformationTimed = null;
		this.cacheInfo = null;
		this.nodeInfoTmp = null;
	}

	//METHODS

	/**
	 * Shows statistics for the specified node and position in time.
	 * @param idNode	Node's id
	 * @param instant	Position in time
	 */
	public void showStatistics(int idNode, double instant){
		// Writes nothing at all when the node's transformation branch is not selected, and unlike
		// showStatisticsAndBackground there is no way to force output. idNode indexes the node
		// list directly, so it must be a valid position there.
		if(this.appInfo.getNodesList().get(idNode).getNodeTransformationBranch().isSelected()){
			// A null or empty statistics vector skips the lookups below and prints the "has no
			// statistics" line instead. The lookups call elementAt(0) and lastElement, which would
			// throw on an empty Vector.
			if(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector()!=null &&
					this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().size()>=1){
				// The warm-up banner is printed only when a warm-up end is known for this node,
				// that is when the vector reaches index idNode. The statistics are still appended
				// after it.
				if(this.appInfo.getNodesWarmingEndVector()!=null && this.appInfo.getNodesWarmingEndVector().size()>idNode &&
						instant < this.appInfo.getNodesWarmingEndVector().get(idNode)){
					this.appInfo.getWindow().getDescription().append("\n\n -------- WARMING NODE -------");
				}
				// Finds the element equal to a probe NodeStatisticsTimed built from instant with
				// empty statistics. Which element matches is decided by
				// NodeStatisticsTimed.equals, and -1 means none did. The branches below choose
				// whose reduced text to print, and they always take the time-dependent part from
				// informationToInstant(instant) of a single element.
				int index = this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().indexOf(new NodeStatisticsTimed(0,instant,new NodeStatistics()));
				// A match uses the matched element and its neighbour; only a miss falls back to
				// the last element further down.
				if(index!=-1){
					if(index>0){
						// When the matched element's offset equals instant, its own reduced text
						// is printed. Otherwise the previous element's text is joined with the
						// matched element's information up to instant. For example, with elements
						// stamped 5 and 12 and instant 8, a match at index 1 has an offset that
						// differs from 8, so element 0's text is printed with element 1's
						// information up to 8.
						if(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(index).getInstantOffset()==instant){
							this.appInfo.getWindow().getDescription().append(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(index).toStringReducedWithoutInstant()+
									this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(index).getNodeStatistics().informationToInstant(instant));
						}else{
							// index-1 is at least 0 here because this branch requires index above
							// 0.
							this.appInfo.getWindow().getDescription().append(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(index-1).toStringReducedWithoutInstant()+
									this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(index).getNodeStatistics().informationToInstant(instant));
						}
					}else if(index==0){
						// At index 0 there is no previous element to borrow text from. A first
						// element with offset 0 prints the initial variant of its reduced text.
						// calculateStatisticsForMessage changes an offset only when it stamps a
						// closing event, so objects appended after such an event keep the offset
						// they were created with.
						if(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().get(0).getInstantOffset()==0){
							this.appInfo.getWindow().getDescription().append(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).toStringReducedInitialWithoutInstant()+
									this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().informationToInstant(instant));
						}else{
							// A first element stamped at or before instant prints its regular
							// reduced text, and an instant earlier than that stamp prints the
							// initial variant instead; the information part is read from element 0
							// either way.
							if(instant>=this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getInstantOffset()){
								this.appInfo.getWindow().getDescription().append(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).toStringReducedWithoutInstant()+
										this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().informationToInstant(instant));
							}else{
								this.appInfo.getWindow().getDescription().append(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).toStringReducedInitialWithoutInstant()+
										this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().informationToInstant(instant));
							}
						}
					}
				}else{
					// No element matched. If the last element's offset is still 0, a vector of two
					// or more prints the second-to-last element's reduced text with the last
					// element's information up to instant, and a single element prints its initial
					// variant.
					if(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getInstantOffset()==0){
						if(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().size()>1){
							// For example, with three elements the text comes from element 1 and
							// the information from element 2; size()-2 is at least 0 because this
							// branch needs two elements.
							this.appInfo.getWindow().getDescription().append(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().size()-2).toStringReducedWithoutInstant()+
									this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().informationToInstant(instant));
						}else if(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().size()==1){
							if(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().get(0).getInstantOffset()==0){
								this.appInfo.getWindow().getDescription().append(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).toStringReducedInitialWithoutInstant()+
										this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().informationToInstant(instant));
							}
						}
					}else{
						// The last element has a nonzero offset. An instant at or after it picks
						// the last element's initial reduced text, and an earlier instant picks
						// its regular reduced text; in both cases the information comes from that
						// same last element.
						if(instant>=this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getInstantOffset()){
							this.appInfo.getWindow().getDescription().append(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().toStringReducedInitialWithoutInstant()+
									this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().informationToInstant(instant));
						}else{
							this.appInfo.getWindow().getDescription().append(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().toStringReducedWithoutInstant()+
									this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().informationToInstant(instant));
						}
					}
				}
			}else{
				// The node object is concatenated into the message through its string form; this
				// line is reached when the statistics vector is null or empty.
				this.appInfo.getWindow().getDescription().append("\n"+this.appInfo.getNodesList().get(idNode)+" has no statistics."+"\n");
			}
		}
	}

	/**
	 * Shows statistics for the specified node and position in time.
	 * @param idNode		Node's id
	 * @param instant		Position in time
	 * @param mustBeShown	True if statistics must be shown even when the node is not selected
	 */
	public void showStatisticsAndBackground(int idNode, double instant, boolean mustBeShown){
		// Follows the same decision tree as showStatistics, branch for branch, except that
		// mustBeShown set to true prints even for a node whose transformation branch is not
		// selected. A change to one method's branches needs the matching change in the other to
		// keep both outputs alike.
		if(this.appInfo.getNodesList().get(idNode).getNodeTransformationBranch().isSelected() || mustBeShown==true){
			if(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector()!=null &&
					this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().size()>=1){
				// As in showStatistics, the banner needs a known warm-up end for idNode, and it is
				// appended to the same description area just before the statistics.
				if(this.appInfo.getNodesWarmingEndVector()!=null && this.appInfo.getNodesWarmingEndVector().size()>idNode &&
						instant < this.appInfo.getNodesWarmingEndVector().get(idNode)){
					this.appInfo.getWindow().getDescription().append("\n\n -------- WARMING NODE -------");
				}
				// Same probe lookup as showStatistics, so the same worked cases apply. For
				// example, with elements stamped 5 and 12, a match at index 1 for instant 12
				// prints element 1's own reduced text and its information up to 12.
				int index = this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().indexOf(new NodeStatisticsTimed(0,instant,new NodeStatistics()));
				if(index!=-1){
					if(index>0){
						if(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(index).getInstantOffset()==instant){
							this.appInfo.getWindow().getDescription().append(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(index).toStringReducedWithoutInstant()+
									this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(index).getNodeStatistics().informationToInstant(instant));
						}else{
							// A match whose offset differs from instant borrows the previous
							// element's text, exactly as in showStatistics.
							this.appInfo.getWindow().getDescription().append(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(index-1).toStringReducedWithoutInstant()+
									this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(index).getNodeStatistics().informationToInstant(instant));
						}
					}else if(index==0){
						if(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().get(0).getInstantOffset()==0){
							this.appInfo.getWindow().getDescription().append(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).toStringReducedInitialWithoutInstant()+
									this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().informationToInstant(instant));
						}else{
							if(instant>=this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getInstantOffset()){
								this.appInfo.getWindow().getDescription().append(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).toStringReducedWithoutInstant()+
										this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().informationToInstant(instant));
							}else{
								this.appInfo.getWindow().getDescription().append(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).toStringReducedInitialWithoutInstant()+
										this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().informationToInstant(instant));
							}
						}
					}
				}else{
					// With no match, a last element whose offset is 0 defers to the second-to-last
					// element's text when there are at least two elements, and otherwise prints
					// its own initial variant.
					if(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getInstantOffset()==0){
						if(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().size()>1){
							this.appInfo.getWindow().getDescription().append(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().size()-2).toStringReducedWithoutInstant()+
									this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().informationToInstant(instant));
						}else if(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().size()==1){
							if(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().get(0).getInstantOffset()==0){
								this.appInfo.getWindow().getDescription().append(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).toStringReducedInitialWithoutInstant()+
										this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().informationToInstant(instant));
							}
						}
					}else{
						// A nonzero last offset chooses between the initial and regular text of
						// the last element by comparing it with instant.
						if(instant>=this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getInstantOffset()){
							this.appInfo.getWindow().getDescription().append(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().toStringReducedInitialWithoutInstant()+
									this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().informationToInstant(instant));
						}else{
							this.appInfo.getWindow().getDescription().append(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().toStringReducedWithoutInstant()+
									this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().informationToInstant(instant));
						}
					}
				}
			}else{
				// Printed when selection or mustBeShown lets the call through but the node's
				// statistics vector is null or empty.
				this.appInfo.getWindow().getDescription().append("\n"+this.appInfo.getNodesList().get(idNode)+" has no statistics."+"\n");
			}
		}
	}

	/**
	 * Returns statistics for the specified node and position in time.
	 * @param idNode	Node's id
	 * @param instant	Position in time
	 * @return	Statistics for the specified node and position in time
	 */
	public NodeStatisticsForReport getStatistics(int idNode, double instant){
		// A fresh report is returned even when nothing below runs, so a node with no statistics
		// yields the report as its constructor left it, with no setter called. Unlike the display
		// methods, this one ignores selection and warm-up and writes nothing to the window.
		NodeStatisticsForReport statistics = new NodeStatisticsForReport();
		if(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector()!=null &&
				this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().size()>=1){
			// Same probe lookup as the display methods. Every path through a non-empty vector
			// fills all thirteen report fields. The seven with a ToInstant getter are read at
			// instant, and the other six are the stored totals and averages of one element.
			int index = this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().indexOf(new NodeStatisticsTimed(0,instant,new NodeStatistics()));
			if(index!=-1){
				if(index>0){
					// For a match after the first element, the six stored figures always come from
					// the previous element, even when the matched element's offset equals instant.
					// The seven time series come from the matched element, read up to instant. For
					// example, a match at index 2 takes delayAverage from element 1 and the
					// timeouts from element 2 at instant.
					statistics.setDelayAverage(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(index-1).getNodeStatistics().getDelayAverage());
					statistics.setnDocsRequestedAndReceived(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(index-1).getNodeStatistics().getnDocsRequestedAndReceived());
					statistics.setnHopsAverage(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(index-1).getNodeStatistics().getnHopsAverage());
					statistics.setnRPInterceptionHitsTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(index-1).getNodeStatistics().getnRPInterceptionHitsTotal());
					statistics.setnDocsRequested(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(index).getNodeStatistics().getNDocsRequestedToInstant(instant));
					statistics.setnRedirectionErrorsTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(index).getNodeStatistics().getNRedirectionErrorsToInstant(instant));
					statistics.setnRedirectionHitsTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(index-1).getNodeStatistics().getnRedirectionHitsTotal());
					statistics.setnRemoteCacheInterceptionHitsTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(index-1).getNodeStatistics().getnRemoteCacheInterceptionHitsTotal());
					statistics.setnTimeoutsTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(index).getNodeStatistics().getNTimeoutsToInstant(instant));
					statistics.setnLocalHits(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(index).getNodeStatistics().getNLocalHitsToInstant(instant));
					statistics.setGETLoadTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(index).getNodeStatistics().getGETLoadTotalToInstant(instant));
					statistics.setRESPLoadTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(index).getNodeStatistics().getRESPLoadTotalToInstant(instant));
					statistics.setREDIRECTIONERRORLoadTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(index).getNodeStatistics().getREDIRECTIONERRORLoadTotalToInstant(instant));
				}else if(index==0){
					// A first element with offset 0 supplies every figure, with the series still
					// cut at instant.
					if(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().get(0).getInstantOffset()==0){
						statistics.setDelayAverage(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getDelayAverage());
						statistics.setnDocsRequestedAndReceived(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getnDocsRequestedAndReceived());
						statistics.setnHopsAverage(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getnHopsAverage());
						statistics.setnRPInterceptionHitsTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getnRPInterceptionHitsTotal());
						statistics.setnDocsRequested(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getNDocsRequestedToInstant(instant));
						statistics.setnRedirectionErrorsTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getNRedirectionErrorsToInstant(instant));
						statistics.setnRedirectionHitsTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getnRedirectionHitsTotal());
						statistics.setnRemoteCacheInterceptionHitsTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getnRemoteCacheInterceptionHitsTotal());
						statistics.setnTimeoutsTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getNTimeoutsToInstant(instant));
						statistics.setnLocalHits(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getNLocalHitsToInstant(instant));
						statistics.setGETLoadTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getGETLoadTotalToInstant(instant));
						statistics.setRESPLoadTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getRESPLoadTotalToInstant(instant));
						statistics.setREDIRECTIONERRORLoadTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getREDIRECTIONERRORLoadTotalToInstant(instant));
					}else{
						// A first element stamped at or before instant also supplies every figure
						// from element 0.
						if(instant>=this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getInstantOffset()){
							statistics.setDelayAverage(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getDelayAverage());
							statistics.setnDocsRequestedAndReceived(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getnDocsRequestedAndReceived());
							statistics.setnHopsAverage(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getnHopsAverage());
							statistics.setnRPInterceptionHitsTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getnRPInterceptionHitsTotal());
							statistics.setnDocsRequested(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getNDocsRequestedToInstant(instant));
							statistics.setnRedirectionErrorsTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getNRedirectionErrorsToInstant(instant));
							statistics.setnRedirectionHitsTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getnRedirectionHitsTotal());
							statistics.setnRemoteCacheInterceptionHitsTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getnRemoteCacheInterceptionHitsTotal());
							statistics.setnTimeoutsTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getNTimeoutsToInstant(instant));
							statistics.setnLocalHits(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getNLocalHitsToInstant(instant));
							statistics.setGETLoadTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getGETLoadTotalToInstant(instant));
							statistics.setRESPLoadTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getRESPLoadTotalToInstant(instant));
							statistics.setREDIRECTIONERRORLoadTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getREDIRECTIONERRORLoadTotalToInstant(instant));
						}else{
							// Before the first element's stamp, the six stored figures are
							// reported as 0 and the seven series are still read from element 0 up
							// to instant. For example, with element 0 stamped at 10 and instant 4,
							// delayAverage is 0 while nDocsRequested is whatever element 0 holds
							// up to 4.
							statistics.setDelayAverage(0);
							statistics.setnDocsRequestedAndReceived(0);
							statistics.setnHopsAverage(0);
							statistics.setnRPInterceptionHitsTotal(0);
							statistics.setnDocsRequested(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getNDocsRequestedToInstant(instant));
							statistics.setnRedirectionErrorsTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getNRedirectionErrorsToInstant(instant));
							statistics.setnRedirectionHitsTotal(0);
							statistics.setnRemoteCacheInterceptionHitsTotal(0);
							statistics.setnTimeoutsTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getNTimeoutsToInstant(instant));
							statistics.setnLocalHits(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getNLocalHitsToInstant(instant));
							statistics.setGETLoadTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getGETLoadTotalToInstant(instant));
							statistics.setRESPLoadTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getRESPLoadTotalToInstant(instant));
							statistics.setREDIRECTIONERRORLoadTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getREDIRECTIONERRORLoadTotalToInstant(instant));
						}
					}
				}
			}else{
				// No element matched. A last element with offset 0 splits the figures as the
				// display methods split text: the stored figures come from the second-to-last
				// element and the series from the last.
				if(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getInstantOffset()==0){
					if(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().size()>1){
						// With three elements, for example, the six stored figures come from
						// element 1 and the seven series from element 2 at instant.
						statistics.setDelayAverage(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().size()-2).getNodeStatistics().getDelayAverage());
						statistics.setnDocsRequestedAndReceived(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().size()-2).getNodeStatistics().getnDocsRequestedAndReceived());
						statistics.setnHopsAverage(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().size()-2).getNodeStatistics().getnHopsAverage());
						statistics.setnRPInterceptionHitsTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().size()-2).getNodeStatistics().getnRPInterceptionHitsTotal());
						statistics.setnDocsRequested(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().getNDocsRequestedToInstant(instant));
						statistics.setnRedirectionErrorsTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().getNRedirectionErrorsToInstant(instant));
						statistics.setnRedirectionHitsTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().size()-2).getNodeStatistics().getnRedirectionHitsTotal());
						statistics.setnRemoteCacheInterceptionHitsTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().size()-2).getNodeStatistics().getnRemoteCacheInterceptionHitsTotal());
						statistics.setnTimeoutsTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().getNTimeoutsToInstant(instant));
						statistics.setnLocalHits(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().getNLocalHitsToInstant(instant));
						statistics.setGETLoadTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().getGETLoadTotalToInstant(instant));
						statistics.setRESPLoadTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().getRESPLoadTotalToInstant(instant));
						statistics.setREDIRECTIONERRORLoadTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().getREDIRECTIONERRORLoadTotalToInstant(instant));
					}else if(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().size()==1){
						// A single element with offset 0 supplies all thirteen figures.
						if(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().get(0).getInstantOffset()==0){
							statistics.setDelayAverage(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getDelayAverage());
							statistics.setnDocsRequestedAndReceived(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getnDocsRequestedAndReceived());
							statistics.setnHopsAverage(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getnHopsAverage());
							statistics.setnRPInterceptionHitsTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getnRPInterceptionHitsTotal());
							statistics.setnDocsRequested(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getNDocsRequestedToInstant(instant));
							statistics.setnRedirectionErrorsTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getNRedirectionErrorsToInstant(instant));
							statistics.setnRedirectionHitsTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getnRedirectionHitsTotal());
							statistics.setnRemoteCacheInterceptionHitsTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getnRemoteCacheInterceptionHitsTotal());
							statistics.setnTimeoutsTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getNTimeoutsToInstant(instant));
							statistics.setnLocalHits(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getNLocalHitsToInstant(instant));
							statistics.setGETLoadTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getGETLoadTotalToInstant(instant));
							statistics.setRESPLoadTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getRESPLoadTotalToInstant(instant));
							statistics.setREDIRECTIONERRORLoadTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().elementAt(0).getNodeStatistics().getREDIRECTIONERRORLoadTotalToInstant(instant));
						}
					}
				}else{
					// With a nonzero offset on the last element, both branches read every figure
					// from the last element. The comparison with instant changes nothing here,
					// unlike in the display methods, where it picks the text variant.
					if(instant>=this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getInstantOffset()){
						statistics.setDelayAverage(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().getDelayAverage());
						statistics.setnDocsRequestedAndReceived(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().getnDocsRequestedAndReceived());
						statistics.setnHopsAverage(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().getnHopsAverage());
						statistics.setnRPInterceptionHitsTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().getnRPInterceptionHitsTotal());
						statistics.setnDocsRequested(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().getNDocsRequestedToInstant(instant));
						statistics.setnRedirectionErrorsTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().getNRedirectionErrorsToInstant(instant));
						statistics.setnRedirectionHitsTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().getnRedirectionHitsTotal());
						statistics.setnRemoteCacheInterceptionHitsTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().getnRemoteCacheInterceptionHitsTotal());
						statistics.setnTimeoutsTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().getNTimeoutsToInstant(instant));
						statistics.setnLocalHits(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().getNLocalHitsToInstant(instant));
						statistics.setGETLoadTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().getGETLoadTotalToInstant(instant));
						statistics.setRESPLoadTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().getRESPLoadTotalToInstant(instant));
						statistics.setREDIRECTIONERRORLoadTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().getREDIRECTIONERRORLoadTotalToInstant(instant));
					}else{
						statistics.setDelayAverage(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().getDelayAverage());
						statistics.setnDocsRequestedAndReceived(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().getnDocsRequestedAndReceived());
						statistics.setnHopsAverage(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().getnHopsAverage());
						statistics.setnRPInterceptionHitsTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().getnRPInterceptionHitsTotal());
						statistics.setnDocsRequested(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().getNDocsRequestedToInstant(instant));
						statistics.setnRedirectionErrorsTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().getNRedirectionErrorsToInstant(instant));
						statistics.setnRedirectionHitsTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().getnRedirectionHitsTotal());
						statistics.setnRemoteCacheInterceptionHitsTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().getnRemoteCacheInterceptionHitsTotal());
						statistics.setnTimeoutsTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().getNTimeoutsToInstant(instant));
						statistics.setnLocalHits(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().getNLocalHitsToInstant(instant));
						statistics.setGETLoadTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().getGETLoadTotalToInstant(instant));
						statistics.setRESPLoadTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().getRESPLoadTotalToInstant(instant));
						statistics.setREDIRECTIONERRORLoadTotal(this.appInfo.getNodesList().get(idNode).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().getREDIRECTIONERRORLoadTotalToInstant(instant));
					}
				}
			}
		}
		// The report reflects the single element chosen above, or two elements when stored figures
		// and series are split between them.
		return statistics;
	}

	/**
	 * Modifies node statistics and network load and adds them new events.
	 * @param messageTmp	New event's information
	 */
	public void calculateStatisticsForMessage(NodeEventsMessaging messageTmp){
		// Each call starts from cleared helpers, so nothing from the previous event carries into
		// this one. The event's node id must index the node list, because the node is looked up by
		// it directly.
		this.idsVector = null;
		this.message = null;
		this.nodeStatisticsTimed = null;
		this.cacheInformationTimed = null;
		this.cacheInfo = null;
		this.nodeInfoTmp = this.appInfo.getNodesList().get(messageTmp.getIdNode());
		// Only RP and CNA events touch statistics and nodes-affected history. CACHE and
		// CACHEREDIRECTION events are just stored on the node at the end, and any other layer is
		// ignored.
		if(messageTmp.getLayer()==NodeEventsMessaging.Layer.RP || messageTmp.getLayer()==NodeEventsMessaging.Layer.CNA){
			// Every warm-up comparison in this method calls get with the event's node id on the
			// warm-up end vector, without the null or size checks the display methods make. That
			// vector must therefore cover every node that sends RP or CNA events.
			if(nodeInfoTmp.getNodeStatisticsTimedVector()!=null && nodeInfoTmp.getNodeStatisticsTimedVector().size()!=0){
				//The node already has statistics: its last "NodeStatisticsTimed" object is updated
				this.nodeStatisticsTimed = nodeInfoTmp.getNodeStatisticsTimedVector().lastElement();
				// Events are told apart by the numeric type code alone, and each branch casts the
				// event to the message class it expects, so a code paired with another class fails
				// with a ClassCastException.
				if(messageTmp.getMessageType()==2){
					//GET sent by the node
					if(messageTmp.getInstantOffset() >= appInfo.getNodesWarmingEndVector().get(messageTmp.getIdNode())){
						// Counting starts only at the node's warm-up end: an event at or after it
						// appends a new point one above the last count. For example, with a last
						// count of 4 and warm-up ending at 5, a GET at 12 appends (12, 5), while
						// the same GET at 3 appends nothing.
						nodeStatisticsTimed.getNodeStatistics().getnDocsRequested().add(new DocumentsRequestedInformation(messageTmp.getInstantOffset(),nodeStatisticsTimed.getNodeStatistics().getnDocsRequested().lastElement().getnDocs()+1));
					}
					// The GET is kept even during warm-up, because a later type 7 arrival can only
					// update statistics if it finds its GET in some lastGETSentVector.
					nodeStatisticsTimed.getNodeStatistics().getLastGETSentVector().add(messageTmp);
					// The history entry belongs to the source peer named in the event, not to the
					// node sending it. The peer's last entry is the base that the new one is built
					// from.
					if(appInfo.getNodesList().get(((MessageGroup2)messageTmp).getSourcePeerId()).getNodesAffectedVector().size()>0){
						//A copy of the last vector is modified, so the stored entries keep their state
						idsVector = appInfo.getNodesList().get(((MessageGroup2)messageTmp).getSourcePeerId()).getNodesAffectedVector().lastElement().copyVector();
						// A node not yet listed is added with its requested document, and the
						// result is appended at this instant.
						if(! appInfo.getNodesList().get(((MessageGroup2)messageTmp).getSourcePeerId()).getNodesAffectedVector().lastElement().containsNodeId(messageTmp.getIdNode())){
							idsVector.add(new NodeAffectedInformation(messageTmp.getIdNode(),((MessageGroup2)messageTmp).getIdDocument()));
							appInfo.getNodesList().get(((MessageGroup2)messageTmp).getSourcePeerId()).getNodesAffectedVector().add(new NodesAffectedInformation(messageTmp.getInstantOffset(),idsVector));
						}else{
							//The node is already in the vector: a new entry is only stored for a new instant
							if(appInfo.getNodesList().get(((MessageGroup2)messageTmp).getSourcePeerId()).getNodesAffectedVector().lastElement().getInstantOffset()!=messageTmp.getInstantOffset()){
								// For example, if the peer's last entry is at 4.0 and already
								// lists this node, a second event at 4.0 appends nothing, while
								// one at 6.0 appends an entry with the same nodes stamped 6.0.
								appInfo.getNodesList().get(((MessageGroup2)messageTmp).getSourcePeerId()).getNodesAffectedVector().add(new NodesAffectedInformation(messageTmp.getInstantOffset(),idsVector));
							}
						}
					}else{
						// A peer with no history starts one that holds just this node and its
						// document.
						idsVector = new Vector<NodeAffectedInformation>();
						idsVector.add(new NodeAffectedInformation(messageTmp.getIdNode(),((MessageGroup2)messageTmp).getIdDocument()));
						appInfo.getNodesList().get(((MessageGroup2)messageTmp).getSourcePeerId()).getNodesAffectedVector().add(new NodesAffectedInformation(messageTmp.getInstantOffset(),idsVector));
					}
				}else if(messageTmp.getMessageType()==1){
					//Local hit
					if(messageTmp.getInstantOffset() >= appInfo.getNodesWarmingEndVector().get(messageTmp.getIdNode())){
						// Local hits count only after warm-up; during warm-up this branch changes
						// nothing, not even the nodes-affected history.
						nodeStatisticsTimed.getNodeStatistics().getnLocalHits().add(new LocalHITInformation(messageTmp.getInstantOffset(),nodeStatisticsTimed.getNodeStatistics().getnLocalHits().lastElement().getnLocalHits()+1));
						// Stamping the open object with the hit's instant closes it. It stays in
						// the vector as the record for this period, and the totals move on to the
						// object appended below.
						nodeStatisticsTimed.setInstantOffset(messageTmp.getInstantOffset());
						// A local hit counts both as a document requested and as one received, so
						// both counts grow by one.
						nodeStatisticsTimed.getNodeStatistics().setnDocsRequestedAndReceived(nodeStatisticsTimed.getNodeStatistics().getnDocsRequestedAndReceived()+1);
						nodeStatisticsTimed.getNodeStatistics().getnDocsRequested().add(new DocumentsRequestedInformation(messageTmp.getInstantOffset(),nodeStatisticsTimed.getNodeStatistics().getnDocsRequested().lastElement().getnDocs()+1));
						if(nodeStatisticsTimed.getNodeStatistics().getnDocsRequestedAndReceived()!=0){
							// Averages are recomputed over all documents received so far. The hit
							// adds nothing to the delay or hop totals, so it lowers both averages.
							// For example, delayTotal 6.0 and 9 hops over 3 documents give 2.0 and
							// 3.0, and one more hit makes them 1.5 and 2.25.
							nodeStatisticsTimed.getNodeStatistics().setDelayAverage(nodeStatisticsTimed.getNodeStatistics().getDelayTotal()/nodeStatisticsTimed.getNodeStatistics().getnDocsRequestedAndReceived());
							// Multiplying by 1.0 makes the division floating-point, so an integer
							// hop total still gives a fractional average.
							nodeStatisticsTimed.getNodeStatistics().setnHopsAverage((nodeStatisticsTimed.getNodeStatistics().getnHopsTotal()*1.0)/nodeStatisticsTimed.getNodeStatistics().getnDocsRequestedAndReceived());
						}else{
							nodeStatisticsTimed.getNodeStatistics().setDelayAverage(-1);
							nodeStatisticsTimed.getNodeStatistics().setnHopsAverage(-1);
						}
						//A new object starting from the current totals is added for the following events
						NodeStatisticsTimed nodeStatisticsTimed2 = new NodeStatisticsTimed();
						// The new open object gets one point per time series at this instant,
						// holding the closed object's last value, and copies of the scalar totals.
						// Later events call lastElement on each of these series, so each needs at
						// least one point. Averages and the list of sent GETs are not carried
						// over.
						nodeStatisticsTimed2.setIdNode(messageTmp.getIdNode());
						nodeStatisticsTimed2.getNodeStatistics().getnDocsRequested().add(new DocumentsRequestedInformation(messageTmp.getInstantOffset(),nodeStatisticsTimed.getNodeStatistics().getnDocsRequested().lastElement().getnDocs()));
						nodeStatisticsTimed2.getNodeStatistics().setnDocsRequestedAndReceived(nodeStatisticsTimed.getNodeStatistics().getnDocsRequestedAndReceived());
						nodeStatisticsTimed2.getNodeStatistics().setnHopsTotal(nodeStatisticsTimed.getNodeStatistics().getnHopsTotal());
						// Timeouts, redirection errors, local hits and the three loads are all
						// reseeded at this instant, so the ToInstant reads of the new object start
						// from the running totals.
						nodeStatisticsTimed2.getNodeStatistics().getnTimeoutsTotal().add(new TimeoutsInformation(messageTmp.getInstantOffset(),nodeStatisticsTimed.getNodeStatistics().getnTimeoutsTotal().lastElement().getnTimeouts()));
						nodeStatisticsTimed2.getNodeStatistics().setnRPInterceptionHitsTotal(nodeStatisticsTimed.getNodeStatistics().getnRPInterceptionHitsTotal());
						nodeStatisticsTimed2.getNodeStatistics().setnRemoteCacheInterceptionHitsTotal(nodeStatisticsTimed.getNodeStatistics().getnRemoteCacheInterceptionHitsTotal());
						nodeStatisticsTimed2.getNodeStatistics().setnRedirectionHitsTotal(nodeStatisticsTimed.getNodeStatistics().getnRedirectionHitsTotal());
						nodeStatisticsTimed2.getNodeStatistics().getnRedirectionErrorsTotal().add(new RedirectionErrorsInformation(messageTmp.getInstantOffset(),nodeStatisticsTimed.getNodeStatistics().getnRedirectionErrorsTotal().lastElement().getnRedirectionErrors()));
						nodeStatisticsTimed2.getNodeStatistics().getnLocalHits().add(new LocalHITInformation(messageTmp.getInstantOffset(),nodeStatisticsTimed.getNodeStatistics().getnLocalHits().lastElement().getnLocalHits()));
						nodeStatisticsTimed2.getNodeStatistics().getGETLoadTotal().add(new NetworkLoadInformation(messageTmp.getInstantOffset(),nodeStatisticsTimed.getNodeStatistics().getGETLoadTotal().lastElement().getNetworkLoad()));
						nodeStatisticsTimed2.getNodeStatistics().getRESPLoadTotal().add(new NetworkLoadInformation(messageTmp.getInstantOffset(),nodeStatisticsTimed.getNodeStatistics().getRESPLoadTotal().lastElement().getNetworkLoad()));
						nodeStatisticsTimed2.getNodeStatistics().getREDIRECTIONERRORLoadTotal().add(new NetworkLoadInformation(messageTmp.getInstantOffset(),nodeStatisticsTimed.getNodeStatistics().getREDIRECTIONERRORLoadTotal().lastElement().getNetworkLoad()));
						nodeStatisticsTimed2.getNodeStatistics().setDelayTotal(nodeStatisticsTimed.getNodeStatistics().getDelayTotal());
						// The fresh object becomes the last element, so the next event on this
						// node updates it instead of the one just stamped.
						nodeInfoTmp.getNodeStatisticsTimedVector().add(nodeStatisticsTimed2);
					}
				}else if(messageTmp.getMessageType()==3){
					//Timeout
					if(messageTmp.getInstantOffset() >= appInfo.getNodesWarmingEndVector().get(messageTmp.getIdNode())){
						// Timeouts are counted only after warm-up, while the history update below
						// runs for every timeout.
						nodeStatisticsTimed.getNodeStatistics().getnTimeoutsTotal().add(new TimeoutsInformation(messageTmp.getInstantOffset(),nodeStatisticsTimed.getNodeStatistics().getnTimeoutsTotal().lastElement().getnTimeouts()+1));
					}
					if(appInfo.getNodesList().get(((MessageGroup3)messageTmp).getIdNode()).getNodesAffectedVector().size()>0){
						// The timed-out document is passed with false to removeDocumentFromVector
						// on the node's own last history entry. The result is appended at this
						// instant even when an entry with the same instant already exists.
						idsVector = appInfo.getNodesList().get(((MessageGroup3)messageTmp).getIdNode()).getNodesAffectedVector().lastElement().removeDocumentFromVector(((MessageGroup3)messageTmp).getIdDocument(),false);
					}else{
						idsVector = new Vector<NodeAffectedInformation>();
					}
					appInfo.getNodesList().get(messageTmp.getIdNode()).getNodesAffectedVector().add(new NodesAffectedInformation(messageTmp.getInstantOffset(),idsVector));
				}else if(messageTmp.getMessageType()==4 || messageTmp.getMessageType()==9 || messageTmp.getMessageType()==21 || messageTmp.getMessageType()==11){
					// These four codes apply the type 2 history rule to the source peer, without
					// touching the node's counters.
					if(appInfo.getNodesList().get(((MessageGroup1)messageTmp).getSourcePeerId()).getNodesAffectedVector().size()>0){
						idsVector = appInfo.getNodesList().get(((MessageGroup1)messageTmp).getSourcePeerId()).getNodesAffectedVector().lastElement().copyVector();
						if(! appInfo.getNodesList().get(((MessageGroup1)messageTmp).getSourcePeerId()).getNodesAffectedVector().lastElement().containsNodeId(messageTmp.getIdNode())){
							idsVector.add(new NodeAffectedInformation(messageTmp.getIdNode(),((MessageGroup1)messageTmp).getIdDocument()));
							appInfo.getNodesList().get(((MessageGroup1)messageTmp).getSourcePeerId()).getNodesAffectedVector().add(new NodesAffectedInformation(messageTmp.getInstantOffset(),idsVector));
						}else{
							if(appInfo.getNodesList().get(((MessageGroup1)messageTmp).getSourcePeerId()).getNodesAffectedVector().lastElement().getInstantOffset()!=messageTmp.getInstantOffset()){
								appInfo.getNodesList().get(((MessageGroup1)messageTmp).getSourcePeerId()).getNodesAffectedVector().add(new NodesAffectedInformation(messageTmp.getInstantOffset(),idsVector));
							}
						}
					}else{
						idsVector = new Vector<NodeAffectedInformation>();
						idsVector.add(new NodeAffectedInformation(messageTmp.getIdNode(),((MessageGroup1)messageTmp).getIdDocument()));
						appInfo.getNodesList().get(((MessageGroup1)messageTmp).getSourcePeerId()).getNodesAffectedVector().add(new NodesAffectedInformation(messageTmp.getInstantOffset(),idsVector));
					}
				}else if(messageTmp.getMessageType()==12){
					// Code 12 applies the same source-peer history rule and then charges a
					// redirection error to the source peer below.
					if(appInfo.getNodesList().get(((MessageGroup1)messageTmp).getSourcePeerId()).getNodesAffectedVector().size()>0){
						idsVector = appInfo.getNodesList().get(((MessageGroup1)messageTmp).getSourcePeerId()).getNodesAffectedVector().lastElement().copyVector();
						if(! appInfo.getNodesList().get(((MessageGroup1)messageTmp).getSourcePeerId()).getNodesAffectedVector().lastElement().containsNodeId(messageTmp.getIdNode())){
							idsVector.add(new NodeAffectedInformation(messageTmp.getIdNode(),((MessageGroup1)messageTmp).getIdDocument()));
							appInfo.getNodesList().get(((MessageGroup1)messageTmp).getSourcePeerId()).getNodesAffectedVector().add(new NodesAffectedInformation(messageTmp.getInstantOffset(),idsVector));
						}else{
							if(appInfo.getNodesList().get(((MessageGroup1)messageTmp).getSourcePeerId()).getNodesAffectedVector().lastElement().getInstantOffset()!=messageTmp.getInstantOffset()){
								appInfo.getNodesList().get(((MessageGroup1)messageTmp).getSourcePeerId()).getNodesAffectedVector().add(new NodesAffectedInformation(messageTmp.getInstantOffset(),idsVector));
							}
						}
					}else{
						idsVector = new Vector<NodeAffectedInformation>();
						idsVector.add(new NodeAffectedInformation(messageTmp.getIdNode(),((MessageGroup1)messageTmp).getIdDocument()));
						appInfo.getNodesList().get(((MessageGroup1)messageTmp).getSourcePeerId()).getNodesAffectedVector().add(new NodesAffectedInformation(messageTmp.getInstantOffset(),idsVector));
					}
					//The redirection errors of the source node are increased by 1
					if(messageTmp.getInstantOffset() >= appInfo.getNodesWarmingEndVector().get(messageTmp.getIdNode())){
						// The error point goes on the source peer's last statistics object, one
						// above its last count, so the source peer must already have statistics,
						// because lastElement throws NoSuchElementException on an empty Vector.
						// The warm-up test uses the end of the node sending the event, not that of
						// the source peer.
						appInfo.getNodesList().get(((MessageGroup1)messageTmp).getSourcePeerId()).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().getnRedirectionErrorsTotal().add(new RedirectionErrorsInformation(messageTmp.getInstantOffset(),appInfo.getNodesList().get(((MessageGroup1)messageTmp).getSourcePeerId()).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().getnRedirectionErrorsTotal().lastElement().getnRedirectionErrors()+1));
					}
				}else if(messageTmp.getMessageType()==14 || messageTmp.getMessageType()==6){
					// Codes 14 and 6 apply the same rule to the affected node named in the event
					// instead of to a source peer.
					if(appInfo.getNodesList().get(((MessageGroup14)messageTmp).getIdNodeAffected()).getNodesAffectedVector().size()>0){
						idsVector = appInfo.getNodesList().get(((MessageGroup14)messageTmp).getIdNodeAffected()).getNodesAffectedVector().lastElement().copyVector();
						if(! appInfo.getNodesList().get(((MessageGroup14)messageTmp).getIdNodeAffected()).getNodesAffectedVector().lastElement().containsNodeId(messageTmp.getIdNode())){
							idsVector.add(new NodeAffectedInformation(messageTmp.getIdNode(),((MessageGroup14)messageTmp).getIdDocument()));
							appInfo.getNodesList().get(((MessageGroup14)messageTmp).getIdNodeAffected()).getNodesAffectedVector().add(new NodesAffectedInformation(messageTmp.getInstantOffset(),idsVector));
						}else{
							if(appInfo.getNodesList().get(((MessageGroup14)messageTmp).getIdNodeAffected()).getNodesAffectedVector().lastElement().getInstantOffset()!=messageTmp.getInstantOffset()){
								appInfo.getNodesList().get(((MessageGroup14)messageTmp).getIdNodeAffected()).getNodesAffectedVector().add(new NodesAffectedInformation(messageTmp.getInstantOffset(),idsVector));
							}
						}
					}else{
						idsVector = new Vector<NodeAffectedInformation>();
						idsVector.add(new NodeAffectedInformation(messageTmp.getIdNode(),((MessageGroup14)messageTmp).getIdDocument()));
						appInfo.getNodesList().get(((MessageGroup14)messageTmp).getIdNodeAffected()).getNodesAffectedVector().add(new NodesAffectedInformation(messageTmp.getInstantOffset(),idsVector));
					}
				}else if(messageTmp.getMessageType()==8){
					// Only a document that differs from the one requested changes the history,
					// through removeDocumentFromVector with false on the node's own last entry. A
					// matching document leaves everything unchanged.
					if(((MessageGroup8)messageTmp).getIdDocument()!=((MessageGroup8)messageTmp).getIdDocumentRequested()){
						if(appInfo.getNodesList().get(((MessageGroup8)messageTmp).getIdNode()).getNodesAffectedVector().size()>0){
							idsVector = appInfo.getNodesList().get(((MessageGroup8)messageTmp).getIdNode()).getNodesAffectedVector().lastElement().removeDocumentFromVector(((MessageGroup8)messageTmp).getIdDocument(), false);
						}else{
							idsVector = new Vector<NodeAffectedInformation>();
						}
						appInfo.getNodesList().get(messageTmp.getIdNode()).getNodesAffectedVector().add(new NodesAffectedInformation(messageTmp.getInstantOffset(),idsVector));
					}
				}else if(messageTmp.getMessageType()==13){
					// Code 13 always appends a new entry to the node's own history, built like the
					// timeout case, without counting anything.
					if(appInfo.getNodesList().get(((MessageGroup1)messageTmp).getIdNode()).getNodesAffectedVector().size()>0){
						idsVector = appInfo.getNodesList().get(((MessageGroup1)messageTmp).getIdNode()).getNodesAffectedVector().lastElement().removeDocumentFromVector(((MessageGroup1)messageTmp).getIdDocument(), false);
					}else{
						idsVector = new Vector<NodeAffectedInformation>();
					}
					appInfo.getNodesList().get(messageTmp.getIdNode()).getNodesAffectedVector().add(new NodesAffectedInformation(messageTmp.getInstantOffset(),idsVector));
				}else if(messageTmp.getMessageType()==7){
					//The GET that matches the received document and request instant is searched, first in the last object and then in all of them
					boolean found = false;
					// sendInstant is read only after a match sets it, so its initial 0 never
					// reaches the delay total.
					double sendInstant=0;
					// Scans the open object's sent GETs newest first for a type 2 message with the
					// same document whose instant equals the arrival's request instant. Because
					// the two instants must be equal, sendInstant always ends up as the request
					// instant.
					for(int k = nodeStatisticsTimed.getNodeStatistics().getLastGETSentVector().size();k>0 && !found;k--){
						message = nodeStatisticsTimed.getNodeStatistics().getLastGETSentVector().get(k-1);
						if(message instanceof MessageGroup2){
							if(((MessageGroup2)message).getIdDocument()==((MessageGroup7)messageTmp).getIdDocument()){
								if(((MessageGroup2)message).getInstantOffset()==((MessageGroup7)messageTmp).getInstantRequest()){
									found = true;
									sendInstant = message.getInstantOffset();
									break;
								}
							}
						}
					}
					if(!found){
						// If the open object holds no match, every object is scanned from last to
						// first, the open one included again. Each closing event starts a fresh
						// object with no GETs copied into it, while the reply to an earlier GET
						// can arrive after that.
						for(int j=nodeInfoTmp.getNodeStatisticsTimedVector().size();j>0 && !found;j--){
							NodeStatisticsTimed tmp2 = nodeInfoTmp.getNodeStatisticsTimedVector().get(j-1);
							for(int l=tmp2.getNodeStatistics().getLastGETSentVector().size();l>0 && !found;l--){
								message = tmp2.getNodeStatistics().getLastGETSentVector().get(l-1);
								if(message instanceof MessageGroup2 && ((MessageGroup2)message).getIdDocument()==((MessageGroup7)messageTmp).getIdDocument() && ((MessageGroup2)message).getInstantOffset() == ((MessageGroup7)messageTmp).getInstantRequest()){
									found = true;
									sendInstant = message.getInstantOffset();
									break;
								}
								if(found){
									break;
								}
							}
						}
					}

					// An arrival with no matching GET is ignored completely: it adds no history
					// entry and changes no statistics.
					if(found){
						if(appInfo.getNodesList().get(((MessageGroup7)messageTmp).getIdNode()).getNodesAffectedVector().size()>0){
							// Unlike the other removals in this method, this one passes true to
							// removeDocumentFromVector.
							idsVector = appInfo.getNodesList().get(((MessageGroup7)messageTmp).getIdNode()).getNodesAffectedVector().lastElement().removeDocumentFromVector(((MessageGroup7)messageTmp).getIdDocument(), true);
						}else{
							idsVector = new Vector<NodeAffectedInformation>();
						}
						appInfo.getNodesList().get(messageTmp.getIdNode()).getNodesAffectedVector().add(new NodesAffectedInformation(messageTmp.getInstantOffset(),idsVector));

						// After warm-up, the arrival closes the open object as a local hit does,
						// but it also adds its hops and its delay.
						if(messageTmp.getInstantOffset() >= appInfo.getNodesWarmingEndVector().get(messageTmp.getIdNode())){
							nodeStatisticsTimed.setInstantOffset(messageTmp.getInstantOffset());
							nodeStatisticsTimed.getNodeStatistics().setnDocsRequestedAndReceived(nodeStatisticsTimed.getNodeStatistics().getnDocsRequestedAndReceived()+1);
							nodeStatisticsTimed.getNodeStatistics().setnHopsTotal(nodeStatisticsTimed.getNodeStatistics().getnHopsTotal()+((MessageGroup7)messageTmp).getnHops());
							//Delay between the GET and the arrival of the document
							nodeStatisticsTimed.getNodeStatistics().setDelayTotal(nodeStatisticsTimed.getNodeStatistics().getDelayTotal()+(messageTmp.getInstantOffset()-sendInstant));
							if(nodeStatisticsTimed.getNodeStatistics().getnDocsRequestedAndReceived()!=0){
								nodeStatisticsTimed.getNodeStatistics().setDelayAverage(nodeStatisticsTimed.getNodeStatistics().getDelayTotal()/nodeStatisticsTimed.getNodeStatistics().getnDocsRequestedAndReceived());
								nodeStatisticsTimed.getNodeStatistics().setnHopsAverage((nodeStatisticsTimed.getNodeStatistics().getnHopsTotal()*1.0)/nodeStatisticsTimed.getNodeStatistics().getnDocsRequestedAndReceived());
							}else{
								nodeStatisticsTimed.getNodeStatistics().setDelayAverage(-1);
								nodeStatisticsTimed.getNodeStatistics().setnHopsAverage(-1);
							}
							// Each flag on the arrival adds one to its own counter, and more than
							// one flag can be set on the same arrival.
							if(((MessageGroup7)messageTmp).isRPih()){
								nodeStatisticsTimed.getNodeStatistics().setnRPInterceptionHitsTotal(nodeStatisticsTimed.getNodeStatistics().getnRPInterceptionHitsTotal()+1);
							}
							if(((MessageGroup7)messageTmp).isIh()){
								nodeStatisticsTimed.getNodeStatistics().setnRemoteCacheInterceptionHitsTotal(nodeStatisticsTimed.getNodeStatistics().getnRemoteCacheInterceptionHitsTotal()+1);
							}
							if(((MessageGroup7)messageTmp).isRh()){
								nodeStatisticsTimed.getNodeStatistics().setnRedirectionHitsTotal(nodeStatisticsTimed.getNodeStatistics().getnRedirectionHitsTotal()+1);
							}

							//A new object starting from the current totals is added for the following events
							NodeStatisticsTimed nodeStatisticsTimed2 = new NodeStatisticsTimed();
							// Uses the same seeding as in the local-hit case, so the next event
							// finds one point per series and the totals carried forward.
							nodeStatisticsTimed2.setIdNode(messageTmp.getIdNode());
							nodeStatisticsTimed2.getNodeStatistics().getnDocsRequested().add(new DocumentsRequestedInformation(messageTmp.getInstantOffset(),nodeStatisticsTimed.getNodeStatistics().getnDocsRequested().lastElement().getnDocs()));
							nodeStatisticsTimed2.getNodeStatistics().setnDocsRequestedAndReceived(nodeStatisticsTimed.getNodeStatistics().getnDocsRequestedAndReceived());
							nodeStatisticsTimed2.getNodeStatistics().setnHopsTotal(nodeStatisticsTimed.getNodeStatistics().getnHopsTotal());
							nodeStatisticsTimed2.getNodeStatistics().getnTimeoutsTotal().add(new TimeoutsInformation(messageTmp.getInstantOffset(),nodeStatisticsTimed.getNodeStatistics().getnTimeoutsTotal().lastElement().getnTimeouts()));
							nodeStatisticsTimed2.getNodeStatistics().setnRPInterceptionHitsTotal(nodeStatisticsTimed.getNodeStatistics().getnRPInterceptionHitsTotal());
							nodeStatisticsTimed2.getNodeStatistics().setnRemoteCacheInterceptionHitsTotal(nodeStatisticsTimed.getNodeStatistics().getnRemoteCacheInterceptionHitsTotal());
							nodeStatisticsTimed2.getNodeStatistics().setnRedirectionHitsTotal(nodeStatisticsTimed.getNodeStatistics().getnRedirectionHitsTotal());
							nodeStatisticsTimed2.getNodeStatistics().getnRedirectionErrorsTotal().add(new RedirectionErrorsInformation(messageTmp.getInstantOffset(),nodeStatisticsTimed.getNodeStatistics().getnRedirectionErrorsTotal().lastElement().getnRedirectionErrors()));
							nodeStatisticsTimed2.getNodeStatistics().getnLocalHits().add(new LocalHITInformation(messageTmp.getInstantOffset(),nodeStatisticsTimed.getNodeStatistics().getnLocalHits().lastElement().getnLocalHits()));
							nodeStatisticsTimed2.getNodeStatistics().getGETLoadTotal().add(new NetworkLoadInformation(messageTmp.getInstantOffset(),nodeStatisticsTimed.getNodeStatistics().getGETLoadTotal().lastElement().getNetworkLoad()));
							nodeStatisticsTimed2.getNodeStatistics().getRESPLoadTotal().add(new NetworkLoadInformation(messageTmp.getInstantOffset(),nodeStatisticsTimed.getNodeStatistics().getRESPLoadTotal().lastElement().getNetworkLoad()));
							nodeStatisticsTimed2.getNodeStatistics().getREDIRECTIONERRORLoadTotal().add(new NetworkLoadInformation(messageTmp.getInstantOffset(),nodeStatisticsTimed.getNodeStatistics().getREDIRECTIONERRORLoadTotal().lastElement().getNetworkLoad()));
							nodeStatisticsTimed2.getNodeStatistics().setDelayTotal(nodeStatisticsTimed.getNodeStatistics().getDelayTotal());
							// Placed last, this object collects the node's events until the next
							// closing event.
							nodeInfoTmp.getNodeStatisticsTimedVector().add(nodeStatisticsTimed2);
						}
					}
				}else if(messageTmp.getMessageType()==15){
					// For code 15 the method picks whose history changes: ZERO the source peer,
					// ONE the destination peer, and TWO the affected node. ZERO and ONE skip an
					// event whose own node is that peer. Unlike codes 2 and 4, an entry is
					// appended even when the node is already listed and the instant is unchanged.
					if(((MessageGroup9)messageTmp).getMethod()==MessageGroup9.Method.ZERO){
						if(((MessageGroup9)messageTmp).getIdNode()!=((MessageGroup9)messageTmp).getSourcePeerId()){
							if(appInfo.getNodesList().get(((MessageGroup9)messageTmp).getSourcePeerId()).getNodesAffectedVector().size()>0){
								idsVector = appInfo.getNodesList().get(((MessageGroup9)messageTmp).getSourcePeerId()).getNodesAffectedVector().lastElement().copyVector();
								if(! appInfo.getNodesList().get(((MessageGroup9)messageTmp).getSourcePeerId()).getNodesAffectedVector().lastElement().containsNodeId(messageTmp.getIdNode())){
									idsVector.add(new NodeAffectedInformation(messageTmp.getIdNode(),((MessageGroup9)messageTmp).getIdDocument()));
								}
							}else{
								idsVector = new Vector<NodeAffectedInformation>();
								idsVector.add(new NodeAffectedInformation(messageTmp.getIdNode(),((MessageGroup9)messageTmp).getIdDocument()));
							}
							// The entry is appended whether or not this node was added, so
							// repeated events at one instant each add an entry.
							appInfo.getNodesList().get(((MessageGroup9)messageTmp).getSourcePeerId()).getNodesAffectedVector().add(new NodesAffectedInformation(messageTmp.getInstantOffset(),idsVector));
						}
					}else if(((MessageGroup9)messageTmp).getMethod()==MessageGroup9.Method.ONE){
						if(((MessageGroup9)messageTmp).getIdNode()!=((MessageGroup9)messageTmp).getDestinationPeerId()){
							if(appInfo.getNodesList().get(((MessageGroup9)messageTmp).getDestinationPeerId()).getNodesAffectedVector().size()>0){
								idsVector = appInfo.getNodesList().get(((MessageGroup9)messageTmp).getDestinationPeerId()).getNodesAffectedVector().lastElement().copyVector();
								if(! appInfo.getNodesList().get(((MessageGroup9)messageTmp).getDestinationPeerId()).getNodesAffectedVector().lastElement().containsNodeId(messageTmp.getIdNode())){
									idsVector.add(new NodeAffectedInformation(messageTmp.getIdNode(),((MessageGroup9)messageTmp).getIdDocument()));
								}
							}else{
								idsVector = new Vector<NodeAffectedInformation>();
								idsVector.add(new NodeAffectedInformation(messageTmp.getIdNode(),((MessageGroup9)messageTmp).getIdDocument()));
							}
							appInfo.getNodesList().get(((MessageGroup9)messageTmp).getDestinationPeerId()).getNodesAffectedVector().add(new NodesAffectedInformation(messageTmp.getInstantOffset(),idsVector));
						}
					}else if(((MessageGroup9)messageTmp).getMethod()==MessageGroup9.Method.TWO){
						// TWO has no self check, so a node can be listed in its own history here.
						if(appInfo.getNodesList().get(((MessageGroup9)messageTmp).getIdNodeAffected()).getNodesAffectedVector().size()>0){
							idsVector = appInfo.getNodesList().get(((MessageGroup9)messageTmp).getIdNodeAffected()).getNodesAffectedVector().lastElement().copyVector();
							if(! appInfo.getNodesList().get(((MessageGroup9)messageTmp).getIdNodeAffected()).getNodesAffectedVector().lastElement().containsNodeId(messageTmp.getIdNode())){
								idsVector.add(new NodeAffectedInformation(messageTmp.getIdNode(),((MessageGroup9)messageTmp).getIdDocument()));
							}
						}else{
							idsVector = new Vector<NodeAffectedInformation>();
							idsVector.add(new NodeAffectedInformation(messageTmp.getIdNode(),((MessageGroup9)messageTmp).getIdDocument()));
						}
						appInfo.getNodesList().get(((MessageGroup9)messageTmp).getIdNodeAffected()).getNodesAffectedVector().add(new NodesAffectedInformation(messageTmp.getInstantOffset(),idsVector));
					}
				}else if(messageTmp.getMessageType()==19){
					// Code 19 updates the affected node's history like code 15 with TWO, and then
					// counts one unit of network load for the sending node.
					if(appInfo.getNodesList().get(((MessageGroup9)messageTmp).getIdNodeAffected()).getNodesAffectedVector().size()>0){
						idsVector = appInfo.getNodesList().get(((MessageGroup9)messageTmp).getIdNodeAffected()).getNodesAffectedVector().lastElement().copyVector();
						if(! appInfo.getNodesList().get(((MessageGroup9)messageTmp).getIdNodeAffected()).getNodesAffectedVector().lastElement().containsNodeId(messageTmp.getIdNode())){
							idsVector.add(new NodeAffectedInformation(messageTmp.getIdNode(),((MessageGroup9)messageTmp).getIdDocument()));
						}
					}else{
						idsVector = new Vector<NodeAffectedInformation>();
						idsVector.add(new NodeAffectedInformation(messageTmp.getIdNode(),((MessageGroup9)messageTmp).getIdDocument()));
					}
					appInfo.getNodesList().get(((MessageGroup9)messageTmp).getIdNodeAffected()).getNodesAffectedVector().add(new NodesAffectedInformation(messageTmp.getInstantOffset(),idsVector));
					//Network load of the node according to the method
					if(messageTmp.getInstantOffset()>=appInfo.getNodesWarmingEndVector().get(messageTmp.getIdNode())){
						// The method picks the load series: ZERO adds to the GET load, ONE to the
						// RESP load and TWO to the REDIRECTIONERROR load, each as a point one
						// above its last value at this instant.
						if(((MessageGroup9)messageTmp).getMethod()==MessageGroup9.Method.ZERO){
							nodeStatisticsTimed.getNodeStatistics().getGETLoadTotal().add(new NetworkLoadInformation(messageTmp.getInstantOffset(),nodeStatisticsTimed.getNodeStatistics().getGETLoadTotal().lastElement().getNetworkLoad()+1));
						}else if(((MessageGroup9)messageTmp).getMethod()==MessageGroup9.Method.ONE){
							nodeStatisticsTimed.getNodeStatistics().getRESPLoadTotal().add(new NetworkLoadInformation(messageTmp.getInstantOffset(),nodeStatisticsTimed.getNodeStatistics().getRESPLoadTotal().lastElement().getNetworkLoad()+1));
						}else if(((MessageGroup9)messageTmp).getMethod()==MessageGroup9.Method.TWO){
							nodeStatisticsTimed.getNodeStatistics().getREDIRECTIONERRORLoadTotal().add(new NetworkLoadInformation(messageTmp.getInstantOffset(),nodeStatisticsTimed.getNodeStatistics().getREDIRECTIONERRORLoadTotal().lastElement().getNetworkLoad()+1));
						}
					}
				}
			}else{
				//First event of the node: its statistics are initialized
				nodeStatisticsTimed = new NodeStatisticsTimed();
				// The first object gets one point (0, 0) in each time series, so the lastElement
				// calls below and on later events find a base value. Its scalar totals are left as
				// the constructor set them.
				NodeStatisticsTimed nodeStatisticsTimed2 = null;
				nodeStatisticsTimed.setIdNode(messageTmp.getIdNode());
				nodeStatisticsTimed.getNodeStatistics().getnDocsRequested().add(new DocumentsRequestedInformation(0,0));
				nodeStatisticsTimed.getNodeStatistics().getnTimeoutsTotal().add(new TimeoutsInformation(0,0));
				nodeStatisticsTimed.getNodeStatistics().getnRedirectionErrorsTotal().add(new RedirectionErrorsInformation(0,0));
				nodeStatisticsTimed.getNodeStatistics().getnLocalHits().add(new LocalHITInformation(0,0));
				nodeStatisticsTimed.getNodeStatistics().getGETLoadTotal().add(new NetworkLoadInformation(0,0));
				nodeStatisticsTimed.getNodeStatistics().getRESPLoadTotal().add(new NetworkLoadInformation(0,0));
				nodeStatisticsTimed.getNodeStatistics().getREDIRECTIONERRORLoadTotal().add(new NetworkLoadInformation(0,0));
				idsVector = new Vector<NodeAffectedInformation>();
				if(messageTmp.getMessageType()==2){
					//GET sent by the node
					if(messageTmp.getInstantOffset() >= appInfo.getNodesWarmingEndVector().get(messageTmp.getIdNode())){
						// Same warm-up rule as for an existing chain: the first counted GET
						// appends a point with count 1 after the seed (0, 0).
						nodeStatisticsTimed.getNodeStatistics().getnDocsRequested().add(new DocumentsRequestedInformation(messageTmp.getInstantOffset(),nodeStatisticsTimed.getNodeStatistics().getnDocsRequested().lastElement().getnDocs()+1));
					}
					// Kept regardless of warm-up, so a later arrival of the document can match it.
					nodeStatisticsTimed.getNodeStatistics().getLastGETSentVector().add(messageTmp);
					idsVector.add(new NodeAffectedInformation(messageTmp.getIdNode(),((MessageGroup2)messageTmp).getIdDocument()));
					// Here the entry goes to the node's own history, listing itself with the
					// document, and it is appended without looking at earlier entries. With an
					// existing chain, by contrast, the source peer's history is updated.
					appInfo.getNodesList().get(messageTmp.getIdNode()).getNodesAffectedVector().add(new NodesAffectedInformation(messageTmp.getInstantOffset(),idsVector));
				}else if(messageTmp.getMessageType()==3){
					if(messageTmp.getInstantOffset() >= appInfo.getNodesWarmingEndVector().get(messageTmp.getIdNode())){}
				}else if(messageTmp.getMessageType()==1){
					//Local hit
					if(messageTmp.getInstantOffset() >= appInfo.getNodesWarmingEndVector().get(messageTmp.getIdNode())){
						// A first local hit after warm-up closes the first object at once, with
						// one hit and one document requested and received.
						nodeStatisticsTimed.setInstantOffset(messageTmp.getInstantOffset());
						nodeStatisticsTimed.getNodeStatistics().getnLocalHits().add(new LocalHITInformation(messageTmp.getInstantOffset(),nodeStatisticsTimed.getNodeStatistics().getnLocalHits().lastElement().getnLocalHits()+1));
						// The received and requested counts are set to 1 directly, since the
						// object was created just above with only seed values.
						nodeStatisticsTimed.getNodeStatistics().setnDocsRequestedAndReceived(1);
						nodeStatisticsTimed.getNodeStatistics().getnDocsRequested().add(new DocumentsRequestedInformation(messageTmp.getInstantOffset(),1));
						if(nodeStatisticsTimed.getNodeStatistics().getnDocsRequestedAndReceived()!=0){
							// The averages here divide the delay and hop totals left by the
							// constructor by 1, as nothing in this call has added to them.
							nodeStatisticsTimed.getNodeStatistics().setDelayAverage(nodeStatisticsTimed.getNodeStatistics().getDelayTotal()/nodeStatisticsTimed.getNodeStatistics().getnDocsRequestedAndReceived());
							nodeStatisticsTimed.getNodeStatistics().setnHopsAverage((nodeStatisticsTimed.getNodeStatistics().getnHopsTotal()*1.0)/nodeStatisticsTimed.getNodeStatistics().getnDocsRequestedAndReceived());
						}else{
							nodeStatisticsTimed.getNodeStatistics().setDelayAverage(-1);
							nodeStatisticsTimed.getNodeStatistics().setnHopsAverage(-1);
						}
						// The closed object is stored before its successor, which keeps the chain
						// ordered. The store at the end of this branch skips code 1, so the object
						// is not added twice.
						nodeInfoTmp.getNodeStatisticsTimedVector().add(nodeStatisticsTimed);
						nodeStatisticsTimed2 = new NodeStatisticsTimed();
						nodeStatisticsTimed2.setIdNode(messageTmp.getIdNode());
						nodeStatisticsTimed2.getNodeStatistics().getnDocsRequested().add(new DocumentsRequestedInformation(messageTmp.getInstantOffset(),nodeStatisticsTimed.getNodeStatistics().getnDocsRequested().lastElement().getnDocs()));
						nodeStatisticsTimed2.getNodeStatistics().setnDocsRequestedAndReceived(nodeStatisticsTimed.getNodeStatistics().getnDocsRequestedAndReceived());
						nodeStatisticsTimed2.getNodeStatistics().setnHopsTotal(nodeStatisticsTimed.getNodeStatistics().getnHopsTotal());
						nodeStatisticsTimed2.getNodeStatistics().getnTimeoutsTotal().add(new TimeoutsInformation(messageTmp.getInstantOffset(),nodeStatisticsTimed.getNodeStatistics().getnTimeoutsTotal().lastElement().getnTimeouts()));
						nodeStatisticsTimed2.getNodeStatistics().setnRPInterceptionHitsTotal(nodeStatisticsTimed.getNodeStatistics().getnRPInterceptionHitsTotal());
						nodeStatisticsTimed2.getNodeStatistics().setnRemoteCacheInterceptionHitsTotal(nodeStatisticsTimed.getNodeStatistics().getnRemoteCacheInterceptionHitsTotal());
						nodeStatisticsTimed2.getNodeStatistics().setnRedirectionHitsTotal(nodeStatisticsTimed.getNodeStatistics().getnRedirectionHitsTotal());
						nodeStatisticsTimed2.getNodeStatistics().getnRedirectionErrorsTotal().add(new RedirectionErrorsInformation(messageTmp.getInstantOffset(),nodeStatisticsTimed.getNodeStatistics().getnRedirectionErrorsTotal().lastElement().getnRedirectionErrors()));
						nodeStatisticsTimed2.getNodeStatistics().getnLocalHits().add(new LocalHITInformation(messageTmp.getInstantOffset(),nodeStatisticsTimed.getNodeStatistics().getnLocalHits().lastElement().getnLocalHits()));
						nodeStatisticsTimed2.getNodeStatistics().getGETLoadTotal().add(new NetworkLoadInformation(messageTmp.getInstantOffset(),nodeStatisticsTimed.getNodeStatistics().getGETLoadTotal().lastElement().getNetworkLoad()));
						nodeStatisticsTimed2.getNodeStatistics().getRESPLoadTotal().add(new NetworkLoadInformation(messageTmp.getInstantOffset(),nodeStatisticsTimed.getNodeStatistics().getRESPLoadTotal().lastElement().getNetworkLoad()));
						nodeStatisticsTimed2.getNodeStatistics().getREDIRECTIONERRORLoadTotal().add(new NetworkLoadInformation(messageTmp.getInstantOffset(),nodeStatisticsTimed.getNodeStatistics().getREDIRECTIONERRORLoadTotal().lastElement().getNetworkLoad()));
						nodeStatisticsTimed2.getNodeStatistics().setDelayTotal(nodeStatisticsTimed.getNodeStatistics().getDelayTotal());
						// For a local hit during warm-up nothing is stored, and the end of this
						// branch skips code 1. The node therefore still has no statistics, and its
						// next event comes back to this first-event branch.
						nodeInfoTmp.getNodeStatisticsTimedVector().add(nodeStatisticsTimed2);
					}
				}else if(messageTmp.getMessageType()==4){
					// Code 4 is handled apart from 9, 21 and 11 here. It reads the source peer's
					// last history entry without checking that one exists, and it appends even
					// when this node is already listed at the same instant.
					idsVector = appInfo.getNodesList().get(((MessageGroup1)messageTmp).getSourcePeerId()).getNodesAffectedVector().lastElement().copyVector();
					if(! appInfo.getNodesList().get(((MessageGroup1)messageTmp).getSourcePeerId()).getNodesAffectedVector().lastElement().containsNodeId(messageTmp.getIdNode())){
						idsVector.add(new NodeAffectedInformation(messageTmp.getIdNode(),((MessageGroup1)messageTmp).getIdDocument()));
					}
					appInfo.getNodesList().get(((MessageGroup1)messageTmp).getSourcePeerId()).getNodesAffectedVector().add(new NodesAffectedInformation(messageTmp.getInstantOffset(),idsVector));
				}else if(messageTmp.getMessageType()==9 || messageTmp.getMessageType()==21 || messageTmp.getMessageType()==11){
					// Codes 9, 21 and 11 use the same source-peer rule as with an existing chain.
					if(appInfo.getNodesList().get(((MessageGroup1)messageTmp).getSourcePeerId()).getNodesAffectedVector().size()>0){
						idsVector = appInfo.getNodesList().get(((MessageGroup1)messageTmp).getSourcePeerId()).getNodesAffectedVector().lastElement().copyVector();
						if(! appInfo.getNodesList().get(((MessageGroup1)messageTmp).getSourcePeerId()).getNodesAffectedVector().lastElement().containsNodeId(messageTmp.getIdNode())){
							idsVector.add(new NodeAffectedInformation(messageTmp.getIdNode(),((MessageGroup1)messageTmp).getIdDocument()));
							appInfo.getNodesList().get(((MessageGroup1)messageTmp).getSourcePeerId()).getNodesAffectedVector().add(new NodesAffectedInformation(messageTmp.getInstantOffset(),idsVector));
						}else{
							if(appInfo.getNodesList().get(((MessageGroup1)messageTmp).getSourcePeerId()).getNodesAffectedVector().lastElement().getInstantOffset()!=messageTmp.getInstantOffset()){
								appInfo.getNodesList().get(((MessageGroup1)messageTmp).getSourcePeerId()).getNodesAffectedVector().add(new NodesAffectedInformation(messageTmp.getInstantOffset(),idsVector));
							}
						}
					}else{
						idsVector = new Vector<NodeAffectedInformation>();
						idsVector.add(new NodeAffectedInformation(messageTmp.getIdNode(),((MessageGroup1)messageTmp).getIdDocument()));
						appInfo.getNodesList().get(((MessageGroup1)messageTmp).getSourcePeerId()).getNodesAffectedVector().add(new NodesAffectedInformation(messageTmp.getInstantOffset(),idsVector));
					}
				}else if(messageTmp.getMessageType()==12){
					// Code 12 updates the source peer's history as it does with an existing chain.
					if(appInfo.getNodesList().get(((MessageGroup1)messageTmp).getSourcePeerId()).getNodesAffectedVector().size()>0){
						idsVector = appInfo.getNodesList().get(((MessageGroup1)messageTmp).getSourcePeerId()).getNodesAffectedVector().lastElement().copyVector();
						if(! appInfo.getNodesList().get(((MessageGroup1)messageTmp).getSourcePeerId()).getNodesAffectedVector().lastElement().containsNodeId(messageTmp.getIdNode())){
							idsVector.add(new NodeAffectedInformation(messageTmp.getIdNode(),((MessageGroup1)messageTmp).getIdDocument()));
							appInfo.getNodesList().get(((MessageGroup1)messageTmp).getSourcePeerId()).getNodesAffectedVector().add(new NodesAffectedInformation(messageTmp.getInstantOffset(),idsVector));
						}else{
							if(appInfo.getNodesList().get(((MessageGroup1)messageTmp).getSourcePeerId()).getNodesAffectedVector().lastElement().getInstantOffset()!=messageTmp.getInstantOffset()){
								appInfo.getNodesList().get(((MessageGroup1)messageTmp).getSourcePeerId()).getNodesAffectedVector().add(new NodesAffectedInformation(messageTmp.getInstantOffset(),idsVector));
							}
						}
					}else{
						idsVector = new Vector<NodeAffectedInformation>();
						idsVector.add(new NodeAffectedInformation(messageTmp.getIdNode(),((MessageGroup1)messageTmp).getIdDocument()));
						appInfo.getNodesList().get(((MessageGroup1)messageTmp).getSourcePeerId()).getNodesAffectedVector().add(new NodesAffectedInformation(messageTmp.getInstantOffset(),idsVector));
					}
					//The redirection errors of the source node are increased by 1
					if(messageTmp.getInstantOffset() >= appInfo.getNodesWarmingEndVector().get(messageTmp.getIdNode())){
						// Charged to the source peer's last statistics object, so that peer needs
						// at least one; the new object built for this node is not affected.
						appInfo.getNodesList().get(((MessageGroup1)messageTmp).getSourcePeerId()).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().getnRedirectionErrorsTotal().add(new RedirectionErrorsInformation(messageTmp.getInstantOffset(),appInfo.getNodesList().get(((MessageGroup1)messageTmp).getSourcePeerId()).getNodeStatisticsTimedVector().lastElement().getNodeStatistics().getnRedirectionErrorsTotal().lastElement().getnRedirectionErrors()+1));
					}
				}else if(messageTmp.getMessageType()==14 || messageTmp.getMessageType()==6){
					// Codes 14 and 6 follow the same affected-node rule as with an existing chain.
					if(appInfo.getNodesList().get(((MessageGroup14)messageTmp).getIdNodeAffected()).getNodesAffectedVector().size()>0){
						idsVector = appInfo.getNodesList().get(((MessageGroup14)messageTmp).getIdNodeAffected()).getNodesAffectedVector().lastElement().copyVector();
						if(! appInfo.getNodesList().get(((MessageGroup14)messageTmp).getIdNodeAffected()).getNodesAffectedVector().lastElement().containsNodeId(messageTmp.getIdNode())){
							idsVector.add(new NodeAffectedInformation(messageTmp.getIdNode(),((MessageGroup14)messageTmp).getIdDocument()));
							appInfo.getNodesList().get(((MessageGroup14)messageTmp).getIdNodeAffected()).getNodesAffectedVector().add(new NodesAffectedInformation(messageTmp.getInstantOffset(),idsVector));
						}else{
							if(appInfo.getNodesList().get(((MessageGroup14)messageTmp).getIdNodeAffected()).getNodesAffectedVector().lastElement().getInstantOffset()!=messageTmp.getInstantOffset()){
								appInfo.getNodesList().get(((MessageGroup14)messageTmp).getIdNodeAffected()).getNodesAffectedVector().add(new NodesAffectedInformation(messageTmp.getInstantOffset(),idsVector));
							}
						}
					}else{
						idsVector = new Vector<NodeAffectedInformation>();
						idsVector.add(new NodeAffectedInformation(messageTmp.getIdNode(),((MessageGroup14)messageTmp).getIdDocument()));
						appInfo.getNodesList().get(((MessageGroup14)messageTmp).getIdNodeAffected()).getNodesAffectedVector().add(new NodesAffectedInformation(messageTmp.getInstantOffset(),idsVector));
					}
				}else if(messageTmp.getMessageType()==13){
					// Code 13 works as it does with an existing chain, on the node's own history.
					if(appInfo.getNodesList().get(((MessageGroup1)messageTmp).getIdNode()).getNodesAffectedVector().size()>0){
						idsVector = appInfo.getNodesList().get(((MessageGroup1)messageTmp).getIdNode()).getNodesAffectedVector().lastElement().removeDocumentFromVector(((MessageGroup1)messageTmp).getIdDocument(), false);
					}else{
						idsVector = new Vector<NodeAffectedInformation>();
					}
					appInfo.getNodesList().get(messageTmp.getIdNode()).getNodesAffectedVector().add(new NodesAffectedInformation(messageTmp.getInstantOffset(),idsVector));
				}else if(messageTmp.getMessageType()==8){
					// Code 8 works as it does with an existing chain: only a document that differs
					// from the requested one changes the history.
					if(((MessageGroup8)messageTmp).getIdDocument()!=((MessageGroup8)messageTmp).getIdDocumentRequested()){
						if(appInfo.getNodesList().get(((MessageGroup8)messageTmp).getIdNode()).getNodesAffectedVector().size()>0){
							idsVector = appInfo.getNodesList().get(((MessageGroup8)messageTmp).getIdNode()).getNodesAffectedVector().lastElement().removeDocumentFromVector(((MessageGroup8)messageTmp).getIdDocument(), false);
						}else{
							idsVector = new Vector<NodeAffectedInformation>();
						}
						appInfo.getNodesList().get(messageTmp.getIdNode()).getNodesAffectedVector().add(new NodesAffectedInformation(messageTmp.getInstantOffset(),idsVector));
					}
				}else if(messageTmp.getMessageType()==7){
					// A first-event arrival is not matched against any GET and changes no
					// statistics. The node must already have history, since lastElement is called
					// here without a size check.
					idsVector = appInfo.getNodesList().get(((MessageGroup7)messageTmp).getIdNode()).getNodesAffectedVector().lastElement().removeDocumentFromVector(((MessageGroup7)messageTmp).getIdDocument(), true);
					// The result is appended to the destination peer's history, not to the node's
					// own as with an existing chain.
					appInfo.getNodesList().get(((MessageGroup7)messageTmp).getDestinationPeerId()).getNodesAffectedVector().add(new NodesAffectedInformation(messageTmp.getInstantOffset(),idsVector));
				}else if(messageTmp.getMessageType()==15){
					if(((MessageGroup9)messageTmp).getMethod()==MessageGroup9.Method.ZERO){
						if(((MessageGroup9)messageTmp).getIdNode()!=((MessageGroup9)messageTmp).getSourcePeerId()){
							// ZERO and ONE read the peer's last entry here without a size check,
							// so that peer needs history already; TWO keeps its check.
							idsVector = appInfo.getNodesList().get(((MessageGroup9)messageTmp).getSourcePeerId()).getNodesAffectedVector().lastElement().copyVector();
							if(! appInfo.getNodesList().get(((MessageGroup9)messageTmp).getSourcePeerId()).getNodesAffectedVector().lastElement().containsNodeId(messageTmp.getIdNode())){
								idsVector.add(new NodeAffectedInformation(messageTmp.getIdNode(),((MessageGroup9)messageTmp).getIdDocument()));
							}
							appInfo.getNodesList().get(((MessageGroup9)messageTmp).getSourcePeerId()).getNodesAffectedVector().add(new NodesAffectedInformation(messageTmp.getInstantOffset(),idsVector));
						}
					}else if(((MessageGroup9)messageTmp).getMethod()==MessageGroup9.Method.ONE){
						if(((MessageGroup9)messageTmp).getIdNode()!=((MessageGroup9)messageTmp).getDestinationPeerId()){
							idsVector = appInfo.getNodesList().get(((MessageGroup9)messageTmp).getDestinationPeerId()).getNodesAffectedVector().lastElement().copyVector();
							if(! appInfo.getNodesList().get(((MessageGroup9)messageTmp).getDestinationPeerId()).getNodesAffectedVector().lastElement().containsNodeId(messageTmp.getIdNode())){
								idsVector.add(new NodeAffectedInformation(messageTmp.getIdNode(),((MessageGroup9)messageTmp).getIdDocument()));
							}
							appInfo.getNodesList().get(((MessageGroup9)messageTmp).getDestinationPeerId()).getNodesAffectedVector().add(new NodesAffectedInformation(messageTmp.getInstantOffset(),idsVector));
						}
					}else if(((MessageGroup9)messageTmp).getMethod()==MessageGroup9.Method.TWO){
						if(appInfo.getNodesList().get(((MessageGroup9)messageTmp).getIdNodeAffected()).getNodesAffectedVector().size()>0){
							idsVector = appInfo.getNodesList().get(((MessageGroup9)messageTmp).getIdNodeAffected()).getNodesAffectedVector().lastElement().copyVector();
							if(! appInfo.getNodesList().get(((MessageGroup9)messageTmp).getIdNodeAffected()).getNodesAffectedVector().lastElement().containsNodeId(messageTmp.getIdNode())){
								idsVector.add(new NodeAffectedInformation(messageTmp.getIdNode(),((MessageGroup9)messageTmp).getIdDocument()));
							}
						}else{
							idsVector = new Vector<NodeAffectedInformation>();
							idsVector.add(new NodeAffectedInformation(messageTmp.getIdNode(),((MessageGroup9)messageTmp).getIdDocument()));
						}
						appInfo.getNodesList().get(((MessageGroup9)messageTmp).getIdNodeAffected()).getNodesAffectedVector().add(new NodesAffectedInformation(messageTmp.getInstantOffset(),idsVector));
					}
				}else if(messageTmp.getMessageType()==19){
					// Code 19 adds its load to the new object, whose series start from the seed
					// (0, 0), so the first counted load becomes 1.
					if(appInfo.getNodesList().get(((MessageGroup9)messageTmp).getIdNodeAffected()).getNodesAffectedVector().size()>0){
						idsVector = appInfo.getNodesList().get(((MessageGroup9)messageTmp).getIdNodeAffected()).getNodesAffectedVector().lastElement().copyVector();
						if(! appInfo.getNodesList().get(((MessageGroup9)messageTmp).getIdNodeAffected()).getNodesAffectedVector().lastElement().containsNodeId(messageTmp.getIdNode())){
							idsVector.add(new NodeAffectedInformation(messageTmp.getIdNode(),((MessageGroup9)messageTmp).getIdDocument()));
						}
					}else{
						idsVector = new Vector<NodeAffectedInformation>();
						idsVector.add(new NodeAffectedInformation(messageTmp.getIdNode(),((MessageGroup9)messageTmp).getIdDocument()));
					}
					appInfo.getNodesList().get(((MessageGroup9)messageTmp).getIdNodeAffected()).getNodesAffectedVector().add(new NodesAffectedInformation(messageTmp.getInstantOffset(),idsVector));
					//Network load of the node according to the method
					if(messageTmp.getInstantOffset()>=appInfo.getNodesWarmingEndVector().get(messageTmp.getIdNode())){
						if(((MessageGroup9)messageTmp).getMethod()==MessageGroup9.Method.ZERO){
							nodeStatisticsTimed.getNodeStatistics().getGETLoadTotal().add(new NetworkLoadInformation(messageTmp.getInstantOffset(),nodeStatisticsTimed.getNodeStatistics().getGETLoadTotal().lastElement().getNetworkLoad()+1));
						}else if(((MessageGroup9)messageTmp).getMethod()==MessageGroup9.Method.ONE){
							nodeStatisticsTimed.getNodeStatistics().getRESPLoadTotal().add(new NetworkLoadInformation(messageTmp.getInstantOffset(),nodeStatisticsTimed.getNodeStatistics().getRESPLoadTotal().lastElement().getNetworkLoad()+1));
						}else if(((MessageGroup9)messageTmp).getMethod()==MessageGroup9.Method.TWO){
							nodeStatisticsTimed.getNodeStatistics().getREDIRECTIONERRORLoadTotal().add(new NetworkLoadInformation(messageTmp.getInstantOffset(),nodeStatisticsTimed.getNodeStatistics().getREDIRECTIONERRORLoadTotal().lastElement().getNetworkLoad()+1));
						}
					}
				}
				//For message type 1 the statistics were already stored above
				if(! (messageTmp.getMessageType()==1 || messageTmp.getMessageType()==31)){
					// Stores the new object as the node's first for every code except 1 and 31.
					// Code 1 stored its objects above only when past warm-up. Code 31 has no
					// branch above and is not stored here, so it leaves the node without
					// statistics.
					nodeInfoTmp.getNodeStatisticsTimedVector().add(nodeStatisticsTimed);
				}
			}
		}
		else if(messageTmp.getLayer() == NodeEventsMessaging.Layer.CACHE){
			// Cache-layer events are only appended to the node's cache message list, which
			// requires them to be MessageGroup11 instances; no counters change.
			nodeInfoTmp.getCacheMessagesVector().add((MessageGroup11)messageTmp);
		}else if(messageTmp.getLayer() == NodeEventsMessaging.Layer.CACHEREDIRECTION){
			// Cache-redirection events are likewise appended to the node's redirection message
			// list, and they must be MessageGroup16 instances.
			nodeInfoTmp.getRedirectionMessagesVector().add((MessageGroup16)messageTmp);
		}
	}

}
