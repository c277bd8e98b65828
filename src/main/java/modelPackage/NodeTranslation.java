/*
 * Moves a node in a Java 3D scene along a straight two-point path using a
 * PositionPathInterpolator, converting scenario coordinates to scene units on the way in. The
 * constructor prepares the target TransformGroup, the knot array, the path array and an
 * interpolator. Each update method recomputes the duration from distance and speed, rewrites the
 * shared path array, and detaches the interpolator's current parent BranchGroup. It then attaches
 * a new interpolator inside a fresh detachable BranchGroup under the same TransformGroup. Updates
 * therefore require the existing interpolator to have been placed, by the caller, in a BranchGroup
 * whose parent is a TransformGroup.
 */
package modelPackage;

import javax.media.j3d.Alpha;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.PositionPathInterpolator;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

public class NodeTranslation {
	private TransformGroup transformGroup;
	private Transform3D t3dTranslation;
	/**
	 * Set to {0, 1}: alpha 0 maps to the start point and alpha 1 to the end point.
	 */
	private float[] knotPos;
	/**
	 * This one array is rewritten in place on every update and handed to each new interpolator.
	 */
	private Point3f[] segmentCovered;
	private Vector3f initialPoint;
	private Vector3f finalPoint;
	private PositionPathInterpolator posInterpolator;
	/**
	 * Keeps the unscaled speed passed to an update, not the speed multiplied by the ratio.
	 */
	private double speed;
	
	/**
	 * Leaves every field unset, so calling an update method on such an instance fails with a
	 * NullPointerException when posInterpolator is read.
	 */
	public NodeTranslation(){
		
	}
	
	/**
	 * Inserting Vector3f for the points
	 */
	public NodeTranslation(Vector3f pInitialPoint3f,Vector3f pFinalPoint3f,TransformGroup pTg,int scenarioWidth,int scenarioHeight){
		
		t3dTranslation=new Transform3D();
		transformGroup=pTg;
		// Capability bits have to be set before the node becomes live; the interpolator needs
		// transform write access to move the node.
		transformGroup.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		transformGroup.setCapability(TransformGroup.ALLOW_CHILDREN_EXTEND);
		transformGroup.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
		
		this.initialPoint=pInitialPoint3f;
		this.finalPoint=pFinalPoint3f;
		speed=1.0;
		
		// Default Alpha; the update methods later overwrite its duration, loop count and start
		// time.
		Alpha alpha=new Alpha();
		knotPos=new float[2];
		knotPos[0]=0f;
		knotPos[1]=1f;
		
		segmentCovered=new Point3f[2];
		segmentCovered[0]=transformCoordinatesRealToVirtual(pInitialPoint3f,scenarioWidth,scenarioHeight);
		segmentCovered[1]=transformCoordinatesRealToVirtual(pFinalPoint3f,scenarioWidth,scenarioHeight);
		posInterpolator=new PositionPathInterpolator(alpha,transformGroup,t3dTranslation,knotPos,segmentCovered);
		// The interpolator only runs while these bounds intersect the view's activation region;
		// the update methods use radius 1000 instead of 100.
		posInterpolator.setSchedulingBounds(new BoundingSphere(new Point3d(0.0,0.0,0.0),100.0));	
		
	}
	
	
	/**
	 * @return the finalPoint
	 */
	public Vector3f getFinalPoint() {
		return finalPoint;
	}

	/**
	 * @param finalPoint3f the finalPoint to set
	 */
	public void setFinalPoint(Vector3f finalPoint3f) {
		this.finalPoint = finalPoint3f;
	}

	public Vector3f getInitialPoint() {
		return initialPoint;
	}

	public void setInitialPoint(Vector3f initialPoint3f) {
		this.initialPoint = initialPoint3f;
	}

	public float[] getKnotPos() {
		return knotPos;
	}

	public void setKnotPos(float[] knotPos) {
		this.knotPos = knotPos;
	}

	public PositionPathInterpolator getPosInterpolator() {
		return posInterpolator;
	}

	public void setPosInterpolator(PositionPathInterpolator posInterpolator) {
		this.posInterpolator = posInterpolator;
	}

	public Point3f[] getSegmentCovered() {
		return segmentCovered;
	}

	public void setSegmentCovered(Point3f[] segmentCovered) {
		this.segmentCovered = segmentCovered;
	}

	/**
	 * @return the t3dTranslation
	 */
	public Transform3D getT3dTranslation() {
		return t3dTranslation;
	}

	/**
	 * @param transform3D the t3dTranslation to set
	 */
	public void setT3dTranslation(Transform3D transform3D) {
		t3dTranslation = transform3D;
	}

	/**
	 * @return the speed
	 */
	public double getSpeed() {
		return speed;
	}

	/**
	 * @param speed the speed to set
	 */
	public void setSpeed(double speed) {
		this.speed = speed;
	}

	
	/**
	 * @return the transformGroup
	 */
	public TransformGroup getTransformGroup() {
		return transformGroup;
	}

	/**
	 * @param transformGroup the transformGroup to set
	 */
	public void setTransformGroup(TransformGroup transformGroup) {
		this.transformGroup = transformGroup;
	}

	/**
	 * @param pSpeed speed in scenario units per second
	 */
	public void updateTranslation(Vector3f pInitialPoint3f,Vector3f pFinalPoint3f,double pSpeed,float pRatioSpeed,int scenarioWidth,int scenarioHeight){
				
		// Speed times ratio is in scenario units per second, and dividing by 1000 gives units per
		// millisecond, so the result is in milliseconds. Example: distance 500, speed 10, ratio 1
		// gives 0.01 per ms, which is 50000 ms. Adding 1 keeps the duration at least 1 ms when
		// both points coincide.
		long time=computeTime(pInitialPoint3f,pFinalPoint3f,(pSpeed*pRatioSpeed)/1000);
		
	
		// Changes the existing alpha, which is then reused by the replacement interpolator.
		posInterpolator.getAlpha().setIncreasingAlphaDuration(time+1);
		posInterpolator.getAlpha().setLoopCount(1);
		

		segmentCovered[0]=transformCoordinatesRealToVirtual(pInitialPoint3f,scenarioWidth,scenarioHeight);
		segmentCovered[1]=transformCoordinatesRealToVirtual(pFinalPoint3f,scenarioWidth,scenarioHeight);
		this.initialPoint=pInitialPoint3f;
        this.finalPoint=pFinalPoint3f;
        this.speed=pSpeed;
        this.posInterpolator.setPathArrays(knotPos,segmentCovered);
        
        // The parent TransformGroup is read before detaching, because a detached BranchGroup no
        // longer has a parent.
        TransformGroup t=(TransformGroup)((BranchGroup)this.posInterpolator.getParent()).getParent();
        ((BranchGroup)this.posInterpolator.getParent()).detach();
        // The replacement shares the alpha, target group, transform and path arrays with the old
        // one.
        this.posInterpolator=new PositionPathInterpolator(this.posInterpolator.getAlpha(),transformGroup,t3dTranslation,knotPos,segmentCovered);
        this.posInterpolator.setSchedulingBounds(new BoundingSphere(new Point3d(0.0,0.0,0.0),1000.0));
        // Starting the alpha now makes the node begin at the initial point.
        posInterpolator.getAlpha().setStartTime(System.currentTimeMillis());	
        
        
        // ALLOW_DETACH is what lets the next update remove this group; the bits are set before the
        // group is added to the possibly live graph.
        BranchGroup bgInt=new BranchGroup();
		bgInt.setCapability(BranchGroup.ALLOW_DETACH);
		bgInt.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
		bgInt.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);
		bgInt.addChild(this.getPosInterpolator());
			
        t.addChild(bgInt);
   	}
	
	/**
	 * Same as updateTranslation, but with no +1 on the duration and with the start moved back by
	 * diffTime milliseconds, so the motion resumes part-way. Example: duration 10000 and diffTime
	 * 4000 start the node about 40 % along the segment.
	 */
	public void updateTranslationWhenAdjusting(Vector3f pInitialPoint3f,Vector3f pFinalPoint3f,double pSpeed,float pRatioSpeed,int diffTime,int scenarioWidth,int scenarioHeight){
		
		long time=computeTime(pInitialPoint3f,pFinalPoint3f,(pSpeed*pRatioSpeed)/1000);
		
	
		
		posInterpolator.getAlpha().setIncreasingAlphaDuration(time);
		posInterpolator.getAlpha().setLoopCount(1);
		

		segmentCovered[0]=transformCoordinatesRealToVirtual(pInitialPoint3f,scenarioWidth,scenarioHeight);
		segmentCovered[1]=transformCoordinatesRealToVirtual(pFinalPoint3f,scenarioWidth,scenarioHeight);
		this.initialPoint=pInitialPoint3f;
        this.finalPoint=pFinalPoint3f;
        this.speed=pSpeed;
        this.posInterpolator.setPathArrays(knotPos,segmentCovered);
        
        TransformGroup t=(TransformGroup)((BranchGroup)this.posInterpolator.getParent()).getParent();
        ((BranchGroup)this.posInterpolator.getParent()).detach();
        this.posInterpolator=new PositionPathInterpolator(this.posInterpolator.getAlpha(),transformGroup,t3dTranslation,knotPos,segmentCovered);
        this.posInterpolator.setSchedulingBounds(new BoundingSphere(new Point3d(0.0,0.0,0.0),1000.0));
        posInterpolator.getAlpha().setStartTime(System.currentTimeMillis()-diffTime);	
        
        
        BranchGroup bgInt=new BranchGroup();
		bgInt.setCapability(BranchGroup.ALLOW_DETACH);
		bgInt.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
		bgInt.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);
		bgInt.addChild(this.getPosInterpolator());
			
        t.addChild(bgInt);
		
	
	}
	
	/**	
	* @return time Milliseconds to cover the distance between initial and final points, travelling a certain speed.
	*/	
	private long computeTime(Vector3f pInitialPosition,Vector3f pFinalPosition,double pSpeed){
		// Taking absolute values component by component gives the same length as the plain
		// difference vector; the result is the Euclidean distance.
		Vector3f distance=new Vector3f(Math.abs(pInitialPosition.x-pFinalPosition.x),Math.abs(pInitialPosition.y-pFinalPosition.y),Math.abs(pInitialPosition.z-pFinalPosition.z));
		// The quotient is narrowed to float and truncated toward zero. A zero speed gives
		// infinity, which becomes Long.MAX_VALUE; a zero distance with zero speed gives NaN, which
		// becomes 0.
		return (new Float(distance.length()/pSpeed).longValue());
	}
	
	
	/**
	 * @return Vector After Transformed Real Scale (Meters/UnitsVirtual)
	 */
	public Point3f transformCoordinatesRealToVirtual(Vector3f pVector,int scenarioWidth,int scenarioHeight){
		// Centres the scenario on the origin, flips y and divides by 1000; the half sizes use
		// integer division. Example: width 1000, height 600 and point (700, 100, 0) give (0.2,
		// 0.2, 0).
		return new Point3f (new Float(((pVector.x-(scenarioWidth/2))/1000)).floatValue(),new Float((-1*(pVector.y-(scenarioHeight/2)))/1000).floatValue(),pVector.z/1000);
	}
	
	/**
	 * @return Vector After Transformed Virtual Scale (UnitsVirtual) to Meters
	 */
	public Vector3f transformCoordinatesVirtualToReal(Vector3f pVector,int scenarioWidth,int scenarioHeight){
		// Exact inverse of the real-to-virtual conversion: (0.2, 0.2, 0) with width 1000 and
		// height 600 maps back to (700, 100, 0).
		return new Vector3f (new Float((1000*pVector.x)+(scenarioWidth/2)).floatValue(),new Float((-1000*pVector.y)+(scenarioHeight/2)).floatValue(),pVector.z*1000);
		
	}
	
}
