package jalteLio;

import java.util.Enumeration;

import javax.media.j3d.Behavior;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.WakeupCondition;
import javax.media.j3d.WakeupCriterion;
import javax.media.j3d.WakeupOnElapsedTime;
import javax.media.j3d.WakeupOr;
import javax.vecmath.Point3d;

/**
 * Behaviour for deleting the path to the point where the searched document is located
 *
 */
public class PathBehaviour extends Behavior {
	
	/** Criterion to wake up the behaviour */
	private WakeupCriterion[] wakeupArray = new WakeupCriterion[1];
	
	/** Condition to wake up the behaviour */
	private WakeupCondition wakeupCondition = null;
	
	/** Branch group for deleting it */
	private BranchGroup bg = null;
		
	/**
	 * Empty constructor
	 */
	public PathBehaviour() {		
	}
	
	/**
	 * Constructor
	 * 
	 * @param pBg Branch group for deleting when the behaviour is alive
	 * @param elapsedTime Elapsed time for deleting path after the behaviour is enabled
	 */
	public PathBehaviour(BranchGroup pBg, long elapsedTime) {
		bg = pBg;
		// Java 3D runs the behaviour only while the view's activation region meets these bounds,
		// here a sphere of radius 1000 around the origin.
		setSchedulingBounds(new BoundingSphere(new Point3d(0, 0, 0), 1000));
		// The delay is in milliseconds and starts when initialize() arms the condition.
		wakeupArray[0] = new WakeupOnElapsedTime(elapsedTime);
		wakeupCondition = new WakeupOr(wakeupArray);		
	}
	
	/**
	 * Initialization of the behaviour
	 */
	public void initialize() {
		wakeupOn(wakeupCondition);
	}
	
	/**
	 * Method for processing a behaviour action
	 */
	public void processStimulus(Enumeration criteria) {
		// Detaching a live group needs ALLOW_DETACH set on pBg. wakeupOn is not called again, so
		// this runs at most once.
		bg.detach();
		bg = null;
	}

}
