/*
 * Holds a node's positioning event: instant offset, node id, a Vector3f final position and a speed
 * printed in m/s. toString gives one bullet line per event, and equals compares only instants.
 */
package modelPackage;

import javax.vecmath.Vector3f;

public class NodeEventsPositioning{
	
	private double instantOffset;
	private int idNode;
	private Vector3f finalPosition;
	private double speed;

	public NodeEventsPositioning(){
		
	}
	
	public NodeEventsPositioning(double pInstantOffset,
								 int pIdNode,
								 Vector3f pFinalPosition,
								 double pSpeed){
		this.instantOffset = pInstantOffset;
		this.idNode = pIdNode;
		// The caller's Vector3f reference is kept, so later changes to that vector show up here.
		this.finalPosition = pFinalPosition;
		this.speed = pSpeed;
	}
	
	public Vector3f getFinalPosition() {
		return finalPosition;
	}

	public void setFinalPosition(Vector3f finalPosition) {
		this.finalPosition = finalPosition;
	}

	public double getInstantOffset() {
		return instantOffset;
	}

	public void setInstantOffset(double instantOffset) {
		this.instantOffset = instantOffset;
	}
	
	public int getIdNode() {
		return idNode;
	}

	public void setIdNode(int pIdNode) {
		this.idNode = pIdNode;
	}

	public double getSpeed() {
		return speed;
	}

	public void setSpeed(double speed) {
		this.speed = speed;
	}
	
	@Override
	public String toString(){
		
		return "\n\n" + 
				" \u00b7 <" + 
				this.instantOffset + 
				"> NODE: " + 
				this.idNode + 
				", finalPosition: " + 
				this.finalPosition + 
				", Speed: " + 
				this.speed + 
				" m/s.\n";
	}
	
	@Override
	public boolean equals(Object pNodeEventsPositioning){
		
		if(pNodeEventsPositioning instanceof NodeEventsPositioning){
			// True when this instant is at or before the other's: 2.0 against 3.0 gives true, 3.0
			// against 2.0 gives false, and equal instants give true whatever the node or position.
			if(this.getInstantOffset() <= ((NodeEventsPositioning)pNodeEventsPositioning).getInstantOffset()){
				return true;
			}
			else
				return false;
		}
		else
			return false;
	}

}
