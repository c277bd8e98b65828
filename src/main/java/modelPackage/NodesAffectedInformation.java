/*
 * Pairs an instant offset with a vector of NodeAffectedInformation records, each holding a node id
 * and a document id. Besides accessors it offers a filtered copy and an element-by-element copy of
 * the vector, a lookup by node id, and an equals that orders objects by instant instead of
 * comparing contents.
 */
package modelPackage;

import java.util.Iterator;
import java.util.Vector;

public class NodesAffectedInformation {

	private double instantOffset;
	/**
	 * Shared by reference with whoever passed it to the constructor or setter; the getter returns
	 * the same vector.
	 */
	private Vector<NodeAffectedInformation> nodesAffectedInfoVector;

	public NodesAffectedInformation()
	{
		instantOffset = 0;
		nodesAffectedInfoVector = new Vector<NodeAffectedInformation>();
	}

	public NodesAffectedInformation(double pInstantOffset, Vector<NodeAffectedInformation> pNodeAffectedInfo)
	{
		instantOffset = pInstantOffset;
		nodesAffectedInfoVector = pNodeAffectedInfo;
	}

	public Vector<NodeAffectedInformation> getNodesAffectedInfoVector()
	{
		return nodesAffectedInfoVector;
	}

	public void setNodesAffectedInfoVector(Vector<NodeAffectedInformation> pNodesAffectedInfoVector)
	{
		nodesAffectedInfoVector = pNodesAffectedInfoVector;
	}

	public double getInstantOffset()
	{
		return instantOffset;
	}

	public void setInstantOffset(double instantOffset)
	{
		this.instantOffset = instantOffset;
	}

	/**
	 * Returns a new vector and leaves the stored one unchanged. With deleteAll false it keeps the
	 * records whose document id differs, e.g. documents 1, 2, 1 with idDocument 1 keep only 2;
	 * with deleteAll true the result is empty.
	 */
	public Vector<NodeAffectedInformation> removeDocumentFromVector(int idDocument, boolean deleteAll)
	{

		NodeAffectedInformation nodeAffectedInfoTmp = null;
		Vector<NodeAffectedInformation> vector = new Vector<NodeAffectedInformation>();

		if(!deleteAll){
			for(Iterator it = nodesAffectedInfoVector.iterator();it.hasNext();){
				nodeAffectedInfoTmp = (NodeAffectedInformation)it.next();
				if(nodeAffectedInfoTmp.getIdDocument() != idDocument) vector.add(nodeAffectedInfoTmp);
			}
		}

		return vector;
	}

	/**
	 * True when this offset is at or before the other's, e.g. 2.0 against 5.0 gives true and 5.0
	 * against 2.0 gives false; any other type gives false.
	 */
	public boolean equals(Object object)	{
		if(object instanceof NodesAffectedInformation)
			return (instantOffset <= ((NodesAffectedInformation)object).instantOffset);
		else
			return false;
	}

	/**
	 * E.g. "Instant: 3.0 Ids: 4 7 ", with a trailing space after the last id.
	 */
	public String toString()
	{
		String string = new String("Instant: " + instantOffset + " Ids: ");
		NodeAffectedInformation nodeAffectedInfoTmp = null;

		for(Iterator it = nodesAffectedInfoVector.iterator();it.hasNext();){
			nodeAffectedInfoTmp = (NodeAffectedInformation)it.next();
			string += nodeAffectedInfoTmp.getIdNodeAffected() + " ";
		}

		return string;
	}

	/**
	 * Creates new NodeAffectedInformation objects from each element's node id and document id, so
	 * the result shares no element objects with the stored vector.
	 */
	public Vector<NodeAffectedInformation> copyVector()
	{

		NodeAffectedInformation nodeAffectedInfoTmp = null;
		Vector<NodeAffectedInformation> vector = new Vector<NodeAffectedInformation>();

		for(Iterator it = nodesAffectedInfoVector.iterator();it.hasNext();){
			nodeAffectedInfoTmp = (NodeAffectedInformation)it.next();
			vector.add(new NodeAffectedInformation(nodeAffectedInfoTmp.getIdNodeAffected(),nodeAffectedInfoTmp.getIdDocument()));
		}

		return vector;

	}
	
	public boolean containsNodeId(int idNode)
	{
		
		boolean exists = false;
		
		// Vector.contains calls each element's equals against a probe that holds the node id and
		// document id 0, so the result depends on how NodeAffectedInformation defines equals.
		exists = nodesAffectedInfoVector.contains(new NodeAffectedInformation(idNode,0));
		
		return exists;
		
	}

}
