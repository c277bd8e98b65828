package controllerPackage;

import com.sun.j3d.utils.universe.SimpleUniverse;

import java.awt.AWTEvent;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.Enumeration;
import java.util.Iterator;

import javax.media.j3d.Alpha;
import javax.media.j3d.Behavior;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.RotPosPathInterpolator;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.WakeupCondition;
import javax.media.j3d.WakeupCriterion;
import javax.media.j3d.WakeupOnAWTEvent;
import javax.media.j3d.WakeupOr;
import javax.swing.JSlider;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Quat4f;
import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

import modelPackage.ApplicationInformation;
import modelPackage.NodeInformation;

/**
 * Controls all the user interaction with the map (translation and zoom). These actions are
 * controlled by the keyboard -arrow keys- and the mouse -mouse wheel-.
 *
 */
public class CameraBehaviourController extends Behavior
{
	// This class will be associated with the camera 
	private TransformGroup camera;
	private Transform3D cameraTransf;

	// AWT events this behaviour wakes up on
    private WakeupOnAWTEvent  wakeupOne ;
    private WakeupOnAWTEvent  wakeupTwo;
    private WakeupOnAWTEvent  wakeupThree;
    /**
     * Sized to the three criteria combined in the WakeupOr.
     */
    private WakeupCriterion[] wakeupArray = new WakeupCriterion[3];
    private WakeupCondition   wakeupCondition = null;
    
    // Some relevant information about the application
    private ApplicationInformation appInfo; 
    
    // Behaviour to change the position and rotation of the camera
    private RotPosPathInterpolator posInterpolator;
    
    // Boolean value to check if the map is rotated or not
    private boolean rotated;
    
    // This variable will be used to store the z value for the initial position of the camera
    private float initialZoom;
    
    // Previously-set user action transformation, that is, move the camera... etc
    private final float TRANSLATE_LEFT = -0.05f;
    private final float TRANSLATE_RIGHT = 0.05f;
    private final float TRANSLATE_UP = 0.05f;
    private final float TRANSLATE_DOWN = -0.05f;
    /**
     * Each key or wheel event moves the camera by 0.05 units. Zooming in lowers the coordinate.
     */
    private final float ZOOM_IN = -0.05f;
    private final float ZOOM_OUT = 0.05f;
    
    /**
     * Empty constructor.
     */
	public CameraBehaviourController() {
	}
	
	/**
	 * Another constructor that will be used.
	 * Most relevant tasks are initialised and set.
	 * @param pSimpleUniverse: the universe created with the SimpleUniverse object
	 * @param pAppInfo: information about some relevant contents concerning the program.
	 * @param pInitialZoom: the initial z value that matches a zoom to show at start the
	 * 		  map well (with margings).
	 */
	public CameraBehaviourController(SimpleUniverse pSimpleUniverse, 
			ApplicationInformation pAppInfo, float pInitialZoom) {
		// appInfo, camera and initialZoom must be assigned before cameraInitialPosition runs. It
		// reads all three and creates cameraTransf, which the interpolator setup below reads.
		appInfo = pAppInfo;
		
		// Get the camera view platform
		camera = pSimpleUniverse.getViewingPlatform().getViewPlatformTransform();
		initialZoom = pInitialZoom;
		
		// Set initial camera position
		cameraInitialPosition();
		
		// This BoundingSphere indicates the activation interval of this behaviour
		setSchedulingBounds ( new BoundingSphere(new Point3d(0,0,0), 100.0) );
		
		//////////////////////////////////////////////////////////////////
		// For event wake up process configuration
	    // An AWTEvent is to be initialized
    
	    // First one for keys pressed events
		wakeupOne    = new WakeupOnAWTEvent( KeyEvent.KEY_PRESSED );
	    
		// Second one for mouse events -wheel in this case-
		wakeupTwo = new WakeupOnAWTEvent( MouseEvent.MOUSE_WHEEL );
	    
		// Third one is for action events
		wakeupThree = new WakeupOnAWTEvent( ActionEvent.ACTION_PERFORMED );
		
		// The above events are put together to wake up
	    wakeupArray[0] = wakeupOne;
	    wakeupArray[1] = wakeupTwo;
	    wakeupArray[2] = wakeupThree;
	    wakeupCondition = new WakeupOr(wakeupArray);
	    
	    rotated = false;
	    
	    /////////////////////////////////////////////////////////////////////////////
	    // Initialization of the RotPosPathInterpolator behaviour
	    Alpha alpha = new Alpha();
        // The path plays once per trigger and takes 5000 ms in either direction.
        alpha.setLoopCount( 1 );
        
        // Time in milliseconds
        alpha.setIncreasingAlphaDuration( 5000 );
        alpha.setIncreasingAlphaRampDuration( 5000 );
        alpha.setDecreasingAlphaDuration( 5000 );
        alpha.setDecreasingAlphaRampDuration( 5000 );

        // Knot positions of the interpolator path
        float[] knotPos = { 0.0f, 1.0f };
        
        // Quaternions array
        // First one is null in both angles because when is not rotated there hasn't to be any rotation
        Quat4f[] quats = { new Quat4f(0.0f, 0.0f, 0.0f, 0.0f), new Quat4f(0.0f, 0.0f, 0.0f, 0.0f) };
        
        // Sequence of positions array, initialized with no change
        Vector3f translate = new Vector3f();
        cameraTransf.get( translate );
        Point3f[] pos = { new Point3f(translate.x, translate.y, translate.z), new Point3f(translate.x, translate.y, translate.z) };

        // Interpolator that moves the camera along the path
        posInterpolator = new RotPosPathInterpolator(alpha, camera, cameraTransf, knotPos, quats, pos); 
        // The interpolator only runs while the view's activation volume meets these bounds, the
        // same bounds as this behaviour's.
        posInterpolator.setSchedulingBounds(new BoundingSphere(new Point3d(0.0,0.0,0.0), 100.0));
        
        /////////////////////////////////////////////////////////////////////////////
        // After, it is created a new branch group to incorpore the behaviours, as it is
        // not possible to do so with camera or that property is not enabled
        BranchGroup bgTemp = new BranchGroup();
        
        // Set some necessary capabilities
        bgTemp.setCapability( TransformGroup.ALLOW_TRANSFORM_READ );
        bgTemp.setCapability( TransformGroup.ALLOW_TRANSFORM_WRITE );
        bgTemp.setCapability( BranchGroup.ALLOW_DETACH );
        bgTemp.setCapability( BranchGroup.ALLOW_CHILDREN_READ );
        bgTemp.setCapability( BranchGroup.ALLOW_CHILDREN_WRITE );
        bgTemp.addChild(posInterpolator);
        
        // The capabilities are set before the group is attached, since a live node refuses
        // setCapability.
        appInfo.getScenario().getObjRoot().addChild(bgTemp);
	}
	
	/**
	 * Sets the camera initial position for the pseudo-3D view.
	 */
	public void cameraInitialPosition(){
		
		cameraTransf = new Transform3D();
		// Camera translated initialZoom metres to the axis Z in order to see well the screen
		// at the beginning
		cameraTransf.set(new Vector3d(0.0, 0.0, initialZoom));
		camera.setTransform(cameraTransf);
		// The slider value is |maxZoom - (z - 1) * 20|. With maxZoom 100 and initialZoom 3 this
		// gives 100 - 40 = 60. At z = 1 it gives maxZoom, and at z = maxZoom / 20 + 1 it gives 0.
		appInfo.getWindow().getSliderZoom().setValue(
				// Using this formula, the 100% of the slider is the closest point in the axis
				// Z from which it is possible to access
				new Float(Math.abs(appInfo.getScenario().getMaxZoom() - (initialZoom - 1)*20)).intValue());
	}
	
	/**
	 * Sets the camera initial position for when the layer is rotated -3D view-.
	 */
	public void CameraInitialPositionWhenRotated(){
		
		// The same as above, to set zoom bar to 100% as it is the nearest distance
		appInfo.getWindow().getSliderZoom().setValue(new Float(
				Math.abs(appInfo.getScenario().getMaxZoom() - (initialZoom - 1)*20)).intValue());
		
		// This is for scaling the view keeping the latitude and longitude scale proportional, because the
		// height is reduced in order to shows the map in a better way
		float xVirtualMax = new Float(appInfo.getScenarioWidth()) / 2000.0f;
		float yVirtualMax = new Float(appInfo.getScenarioHeight()) / 2000.0f;
		
		// Zoom difference between both dimensions 
		float offsetZ = 0;
		
		if (xVirtualMax < yVirtualMax) {
			offsetZ = -xVirtualMax;
		} else {
			offsetZ = -yVirtualMax;
		}
		
		// In 3D view the camera sits below the map at y = -2 * initialZoom; with initialZoom 3
		// that is y = -6. The zoom code moves y, not z, in this view.
		cameraTransf.set( new Vector3d(0.0, new Float(-2 * initialZoom).floatValue(), offsetZ) );
		camera.setTransform(cameraTransf);
	}

	/**
	 * This method is called when the application is initialised. Sets the criterion of 
	 * behaviour processStimulus calls
	 * @see javax.media.j3d.Behavior#initialize()
	 */
	public void initialize() {
		// Arms the first wakeup. Without it processStimulus is never called.
		wakeupOn(wakeupCondition);
	} 
	
	/**
	 * When the event wake up criterion is satisfied, this method calls
	 * corresponding methods to carry out desired transformations.
	 */
	public void processStimulus(Enumeration criteria)
	{
		// One wakeup can carry several satisfied criteria, and each may hold several AWT events.
		while( criteria.hasMoreElements() )
		{
			WakeupCriterion genericEvt = (WakeupCriterion) criteria.nextElement();

			// If the event received is a WakeupOnAWTEvent instance
			if(genericEvt instanceof WakeupOnAWTEvent)
			{
				WakeupOnAWTEvent ev = (WakeupOnAWTEvent)genericEvt;
				AWTEvent[] events = ev.getAWTEvent();
		       
				// Proceed event treatment
				processAWTEvent(events);
			}
		}

		// Reset wakeup condition to the current one
		wakeupOn(wakeupCondition);
	}
	
	/**
	 * 
	 * It studies the AWTEvent and according to
	 * the type it made some procedures for the different situations.
	 * @param events: events to process
	 */
	private void processAWTEvent(AWTEvent[] events)
	{
		for(int n = 0; n < events.length; n++)
		{
			if( events[n] instanceof MouseEvent ) {
				MouseWheelEvent eventWheel = (MouseWheelEvent)events[n];
				// Only unit scrolls zoom; block scrolls are ignored. The slider arguments are
				// unused for wheel events, so -1 is passed.
				if (eventWheel.getScrollType() == MouseWheelEvent.WHEEL_UNIT_SCROLL)
					// Calls method to preProcess the zoom desired
					processZoomInOut(eventWheel, -1, -1);
			}else if( events[n] instanceof KeyEvent ) {
				KeyEvent eventKey = (KeyEvent)events[n];
				if(eventKey.getID() == KeyEvent.KEY_PRESSED)
					// Calls method to preProcess the arrow key desired
					processUpDownRightLeftKeyPressed(eventKey.getKeyCode());
			}
		}
	}
	
	/**
	 * Processes the arrow key -up/down/right/left- desired by user on flat or 3D view.
	 * @param eventKeyCode: the code for the arrows, in order to know what button is pressed
	 */
	public void processUpDownRightLeftKeyPressed(int eventKeyCode){
		Vector3f translate = new Vector3f();

		// Value of the matrix set before this call is checked 
		camera.getTransform(cameraTransf);
		cameraTransf.get( translate );
		
		switch(eventKeyCode) {
		   case KeyEvent.VK_RIGHT:
			   // Right arrow key
			   translate.x += TRANSLATE_RIGHT;
			   cameraTransf.setTranslation(translate);
			   camera.setTransform(cameraTransf);
			   break;
		   case KeyEvent.VK_LEFT:
			   // Left arrow key
			   translate.x += TRANSLATE_LEFT;
			   cameraTransf.setTranslation(translate);
			   camera.setTransform(cameraTransf);
			   break;
		   case KeyEvent.VK_UP:
			   // Up arrow key. This should be understood as 'going up to the sky' in
			   // flat view. In 3D view it would be 'going in'
			   if ( !rotated ){
				   // Flat view (no rotated)
				   translate.y += TRANSLATE_UP;
			   }else{
				   // 3D view, moving in
				   translate.z += TRANSLATE_UP;
			   }
			   cameraTransf.setTranslation(translate);
			   camera.setTransform(cameraTransf);
			   break;
		   case KeyEvent.VK_DOWN:
			   // Down arrow key. This should be understood as 'going down to the ground' in
			   // flat view. In 3D view it would be 'going towards anteroom'
			   if ( !rotated ){
				   // Flat view (no rotated)
				   translate.y += TRANSLATE_DOWN;
			   }else{
				   // 3D view
				   translate.z += TRANSLATE_DOWN;
			   }
			   cameraTransf.setTranslation(translate);
			   camera.setTransform(cameraTransf);
			   break;
		   case KeyEvent.VK_0:
			   // 0 key changes view (flat - 3D or vice versa)
			   
			   if ( !rotated ) {
				   // For changing flat view to 3D view in order to keep the layers
				   // from the current flat view
				   
				   // Rotate camera button on using pressing button instruction
				   appInfo.getWindow().getRotateButton().setSelected(true);
				   
				   // Camera initial position is reset
				   cameraInitialPosition();
				   
				   // Slider zoom is set at the middle of its range
				   appInfo.getWindow().getSliderZoom().setValue(appInfo.getScenario().getMaxZoom() / 2);
				   
				   // The suitable coordinates are established
				   paintCoordinates();
				   // Read back after the reset, so the animation starts from (0, 0, initialZoom).
				   camera.getTransform(cameraTransf);
				   cameraTransf.get(translate);
				   
				   // Now the map is rotated
				   rotated = true;
				   
				   Transform3D transformRotation = new Transform3D();
				    
				   // The rotation angle in radians that is correct to see the map well
				   double angle = Math.PI / 2.3;
				   transformRotation.rotX(angle);
				    
				   // Knot positions of the interpolator path
				   float[] knotPos = { 0.0f, 1.0f };
				    
				   // Quaternions array
				   Quat4f[] quats = { new Quat4f(0.0f, 0.0f, 0.0f, 1.0f), new Quat4f(1.0f, 0.0f, 0.0f, new Float(Math.PI / 2.0f)) };
				    
				   // This is for scaling the view keeping the latitude and longitude scale proportional, because the
				   // height is reduced in order to shows the map in a better way
				   float xVirtualMax = new Float(appInfo.getScenarioWidth()) / 2000.0f;
				   float yVirtualMax = new Float(appInfo.getScenarioHeight()) / 2000.0f;
				    
				   // Zoom difference between both dimensions 
				   float offsetZ = 0;
				    
				   // offsetZ is minus the smaller of width / 2000 and height / 2000. For 4000 by
				   // 6000 this gives 2 and 3, so offsetZ = -2. It must equal the value in
				   // CameraInitialPositionWhenRotated so the animation ends where that method
				   // places the camera.
				   if (xVirtualMax < yVirtualMax) {
					   offsetZ = -xVirtualMax;
				   } else {
					   offsetZ = -yVirtualMax;
				   }
				    
				   Point3f[] pos = { new Point3f(translate.x, translate.y, translate.z), new Point3f(0.0f, -2 * initialZoom, offsetZ) };
				   // Plays the path forward, from the flat position at knot 0 to the rotated
				   // position at knot 1.
				   posInterpolator.getAlpha().setMode( Alpha.INCREASING_ENABLE );
				   posInterpolator.setPathArrays( knotPos, quats, pos );
				   // Set the system time as start time and enable the auto-trigger
				   posInterpolator.getAlpha().setStartTime(System.currentTimeMillis());
				   
				   
				   // For each icon
				   Iterator<NodeInformation> it = appInfo.getNodesList().iterator();
				   while (it.hasNext()) {
					   // The node icon is selected
					   NodeInformation nodeInfoTmp = it.next();
					   
					   // Now an empty transform is created and the icon transforms by default are calculated
					   Transform3D textTransform = new Transform3D();
					   (nodeInfoTmp.getNodeTransformationBranch().getTransformGroupText()).getTransform(textTransform);
					   
					   // Scale is not changed =)
					   
					   // Translation is adjusted according to the new position of text
					   float metresNormalized = appInfo.getSphereRadius() / 1000.0f;
					   textTransform.setTranslation(new Vector3f( 0.0f, 0.0f, metresNormalized));
					   
					   // Mix transformations is almost necessary
					   textTransform.mul(transformRotation);
					   
					   // The final transform is set to the transform group
					   (nodeInfoTmp.getNodeTransformationBranch().getTransformGroupText()).setTransform(textTransform);
				   }
				   
				   // Rotate the axis (earth axis!)
				   appInfo.getScenario().rotateCoordinates(Math.PI / 2.1);
			   }
			   else {
				   // For changing 3D view to flat view
				   // Rotate button is let in off state
				   appInfo.getWindow().getRotateButton().setSelected(false);
				   rotated = false;
				   
				   // Initial camera position when rotated is set (default position)
				   CameraInitialPositionWhenRotated();
				   
				   // This is for scaling the view keeping the latitude and longitude scale proportional, because the
				   // height is reduced in order to shows the map in a better way
				   float xVirtualMax = new Float(appInfo.getScenarioWidth()) / 2000.0f;
				   float yVirtualMax = new Float(appInfo.getScenarioHeight()) / 2000.0f;
				    
				   // Zoom difference between both dimensions 
				   float offsetZ = 0;
				    
				   if (xVirtualMax < yVirtualMax) {
					   offsetZ = -xVirtualMax;
				   } else {
					   offsetZ = -yVirtualMax;
				   }

				   
				   // Now an animation of the camera is set
				   posInterpolator.getAlpha().setMode( Alpha.DECREASING_ENABLE );
				   
				   // Knot positions of the interpolator path
				   float[] knotPos = { 0.0f, 1.0f };

				   // Quaternions array
				   Quat4f[] quats = { new Quat4f(0.0f, 0.0f, 0.0f, 1.0f), new Quat4f(1.0f, 0.0f, 0.0f, (float)(Math.PI / 2)) };
				   	
				   Point3f[] pos = { new Point3f(0.0f, 0.0f,initialZoom), new Point3f(0.0f, -2 * initialZoom, offsetZ) };
				   posInterpolator.setPathArrays( knotPos, quats, pos );
				   // Set the system time as start time and enable the auto-trigger
				   posInterpolator.getAlpha().setStartTime(System.currentTimeMillis());
				   

				   // For each icon
				   Iterator<NodeInformation> it = appInfo.getNodesList().iterator();
				   while (it.hasNext()) {
					   // The node icon is selected
					   NodeInformation nodeInfoTmp = it.next();
					   
					   // Now an empty transform is created and the icon transforms by default are calculated
					   Transform3D textTransform = new Transform3D();
					   // Built from scratch, so the rotation composed in on entering 3D view is
					   // dropped. This scale and offset are what the next switch to 3D reads back
					   // and rotates.
					   textTransform.setScale(0.03);
					   
					   // Translation is adjusted according to the new position of text
					   float metresNormalized = appInfo.getSphereRadius() / 1000.0f;
					   textTransform.setTranslation(new Vector3f( 0.0f, metresNormalized, metresNormalized));
					   
					   // The final transform is set to the transform group
					   (nodeInfoTmp.getNodeTransformationBranch().getTransformGroupText()).setTransform(textTransform);
				   }
				   
				   // Rotate the axis (earth axis!)
				   appInfo.getScenario().rotateCoordinates(-Math.PI / 2.1 + 2 * Math.PI);
			   }
		   // Both branches of the view switch fall through to here, which only breaks.
		   default:
			   break;  
		}
	}
	
	/**
	 * Makes a pseudo-zoom (change just term z of matrix) of the view according to the parameters. 
	 * This event could be originated by the mouse wheel or the slider bar. It is available for
	 * flat and 3D view.
	 * @param event: in fact the MouseWheelEvent or the JSlider that originate the change.
	 * One of these objects.
	 * @param newSliderValue: the new value for the slider zoom -not important if the event is caused by other motive
	 * @param lastSliderValue: idem
	 */
	public void processZoomInOut(Object event, int newSliderValue, int lastSliderValue){
		// Translate object
		Vector3f translate = new Vector3f();

		// Value of the matrix set before this call is checked 
		camera.getTransform(cameraTransf);
		cameraTransf.get( translate );
		
		if(!rotated) {
			// Scene in flat view
			if ( event instanceof MouseWheelEvent ) {
				MouseWheelEvent eventWheel = (MouseWheelEvent)event;
				if(eventWheel.getWheelRotation() < 0) {
					// The use does not have to go beyond the maximum zoom allowed
					if(translate.z < (appInfo.getScenario().getMaxZoom() / 20.0f + 1)) {
						// One 0.05 step in z moves the slider by 0.05 * 20 = 1, so wheel and
						// slider stay in step.
						translate.z += ZOOM_OUT;
						// If you can zoom out, the slider zoom is also increased
						appInfo.getWindow().getSliderZoom().setValue(new Float(Math.abs(appInfo.getScenario().getMaxZoom() - (translate.z - 1)*20)).intValue());
						cameraTransf.setTranslation(translate);
						paintCoordinates();
					}
				}
				else {
					// Lower bound on z, where the slider value equals maxZoom.
					if (translate.z > 1) {
						translate.z += ZOOM_IN;
						appInfo.getWindow().getSliderZoom().setValue(new Float(Math.abs(appInfo.getScenario().getMaxZoom() - (translate.z - 1)*20)).intValue());
						cameraTransf.setTranslation(translate);
						paintCoordinates();
					}	
				}
			} else if ( event instanceof JSlider) {
				if (newSliderValue >= 0 && newSliderValue <= appInfo.getScenario().getMaxZoom()) {
					// Inverse of the slider formula used elsewhere. With maxZoom 100, a slider
					// value of 60 gives |100 - 60| / 20 + 1 = 3. Only z is set here; the slider is
					// left alone because it is the source of the change.
					translate.z = new Float(Math.abs(appInfo.getScenario().getMaxZoom() - newSliderValue)) / 20 + 1;
					cameraTransf.setTranslation(translate);
					paintCoordinates();	
				}
			}
		} else {
			// Scene in 3D view
			if ( event instanceof MouseWheelEvent ) {
				// Event source is mouse wheel (needed cast operation)
				MouseWheelEvent eventWheel = (MouseWheelEvent)event;
				if(eventWheel.getWheelRotation() < 0) {
					translate.y += ZOOM_IN;
					// In 3D view the wheel moves the slider by 1 per step, kept within 0 to
					// maxZoom. A negative rotation zooms in here, while in flat view it zooms out.
					if (appInfo.getWindow().getSliderZoom().getValue() > 0) {
						appInfo.getWindow().getSliderZoom().setValue(appInfo.getWindow().getSliderZoom().getValue() - 1);
					}
				} else {
					translate.y += ZOOM_OUT;
					if (appInfo.getWindow().getSliderZoom().getValue() < appInfo.getScenario().getMaxZoom()) {
						appInfo.getWindow().getSliderZoom().setValue(appInfo.getWindow().getSliderZoom().getValue() + 1);
					}
				}
			} else if ( event instanceof JSlider){
				if (newSliderValue >= 0 && newSliderValue <= appInfo.getScenario().getMaxZoom()) {
					// Event source is zoom slider
					// After the slider is released, or when it changes without a drag, each change
					// moves y by one step. While it is being dragged it moves two steps, and only
					// while the slider is not at its end.
					if(appInfo.getWindow().getSliderZoom().getValueIsAdjusting() != true) {
						if(newSliderValue >= lastSliderValue) {
							translate.y += ZOOM_OUT;
						} else {
							translate.y += ZOOM_IN;
						}
					} else {
						if(newSliderValue >= lastSliderValue) {
							if (appInfo.getWindow().getSliderZoom().getValue() < appInfo.getScenario().getMaxZoom()) {
								translate.y += 2 * ZOOM_OUT;
							}
						} else {
							if (appInfo.getWindow().getSliderZoom().getValue() > 0) {
								translate.y += 2 * ZOOM_IN;
							}
						}
					}
				} 
			}
		}
			
		// The new value of the matrix is updated
		cameraTransf.setTranslation(translate);
		camera.setTransform(cameraTransf);
	}
	
	/**
	 * Paints the corresponding coordinates points on slider zoom change user mouse wheel or 
	 * slider zoom change, or at the start of the application.
	 */
	public void paintCoordinates(){
		// The suitable coordinates are calculated only under flat view
		if (!rotated) {
			Vector3f translate = new Vector3f();
			// Reads cameraTransf, not the live camera transform, so it sees whatever translation
			// that field last received.
			cameraTransf.get( translate );
			
			float zed = translate.z;

			// The ranges for initialZoom 4 are: above 4 gives 0.2, 3 to 4 gives 0.1, and 2 to
			// under 3 gives 0.05. Below 2 nothing is repainted.
			if(zed > initialZoom) {
				// Farthest range
				appInfo.getScenario().landCreationAndChange(0.2f);
			}
			if(zed <= initialZoom && zed >= (3 * initialZoom / 4)) {
				// Middle range
				appInfo.getScenario().landCreationAndChange(0.1f);
			}
			if(zed < (3 * initialZoom / 4) && zed >= initialZoom / 2) {
				// Closest range
				appInfo.getScenario().landCreationAndChange(0.05f);
			}
		}
	}

	
	/**
	 * Gets the initial zoom value.
	 * @return the initial zoom value.
	 */
	public float getInitialZoom() {
		return initialZoom;
	}

	/**
	 * Sets a new initial zoom value
	 * @param initialZoom: new initial zoom value
	 */
	public void setInitialZoom(float initialZoom) {
		this.initialZoom = initialZoom;
	}
	
	/**
	 * Asks if map 3D view is rotated true or false (it doesn't refer to rotation by mouse!)
	 * @return true if 3D view is activated, false otherwise
	 */
	public boolean isRotated() {
		return rotated;
	}

	/**
	 * Changes the current rotated flag to the new passed value.
	 * @param rotated
	 */
	public void setRotated(boolean rotated) {
		this.rotated = rotated;
	}

}
