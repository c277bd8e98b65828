/*
 * Pairs one NodeStatistics snapshot with the node id and the time offset it belongs to, and
 * renders it by prefixing a header to the text from the wrapped statistics' own formatting
 * methods. The variants differ only in whether the offset appears in the header and whether the
 * full, reduced or reduced-initial statistics text is used.
 */
package modelPackage;

public class NodeStatisticsTimed{
	private double instantOffset;
	private NodeStatistics nodeStatistics;
	private int idNode;
	
	/**
	 * Creates a fresh NodeStatistics so the formatting methods have an object to call instead of
	 * dereferencing null.
	 */
	public NodeStatisticsTimed(){
		idNode=0;
		instantOffset=0;
		nodeStatistics=new NodeStatistics();
	}
	
	/**
	 * Keeps the passed reference itself, so later changes made through that reference show up
	 * here.
	 */
	public NodeStatisticsTimed(int pIdNode,double pInstantOffset,NodeStatistics pNodeStatistics){
		idNode=pIdNode;
		instantOffset=pInstantOffset;
		nodeStatistics=pNodeStatistics;
	}

	/**
	 * @return the idNode
	 */
	public int getIdNode() {
		return idNode;
	}
	


	/**
	 * @param pIdNode the idNode to set
	 */
	public void setIdNode(int pIdNode) {
		idNode = pIdNode;
	}
	
	
	
	/**
	 * @return the instantOffset
	 */
	public double getInstantOffset() {
		return instantOffset;
	}

	/**
	 * @param instantOffset the instantOffset to set
	 */
	public void setInstantOffset(double instantOffset) {
		this.instantOffset = instantOffset;
	}

	/**
	 * @return the nodeStatistics
	 */
	public NodeStatistics getNodeStatistics() {
		return nodeStatistics;
	}

	/**
	 * @param nodeStatistics the nodeStatistics to set
	 */
	public void setNodeStatistics(NodeStatistics nodeStatistics) {
		this.nodeStatistics = nodeStatistics;
	}

	/**
	 * Compares only the time offsets, ignoring node id and statistics. It returns true when this
	 * offset is less than or equal to the argument's: 2.0 against 5.0 gives true, while 5.0
	 * against 2.0 gives false.
	 */
	public boolean equals(Object pNodeStatisticsTimed){
		if (pNodeStatisticsTimed instanceof NodeStatisticsTimed)
			if (this.instantOffset<=((NodeStatisticsTimed)pNodeStatisticsTimed).instantOffset)
				return true;
			else return false;
		else 
		return false;
	}
	
	public String toString(){
		return " \n ****** "+instantOffset+" NODE: "+idNode+nodeStatistics.toString()+"\n";
	}
	
	public String toStringReduced(){
		return " \n\n ****** "+instantOffset+" NODE: "+idNode+nodeStatistics.toStringReduced()+"\n";
	}
	
	/**
	 * Omits the offset, leaving only the node id in the header.
	 */
	public String toStringReducedWithoutInstant(){
		return " \n\n ****** "+"NODE: "+idNode+nodeStatistics.toStringReduced()+"\n";
	}
	
	public String toStringReducedInitialWithoutInstant(){
		return " \n\n ****** "+"NODE: "+idNode+nodeStatistics.toStringReducedInitial()+"\n";
	}
	public String toStringReducedInitial(){
		return " \n\n ******"+instantOffset+" NODE: "+idNode+nodeStatistics.toStringReducedInitial()+"\n";
	}
}
