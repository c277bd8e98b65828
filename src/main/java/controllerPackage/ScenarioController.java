package controllerPackage;

import com.sun.j3d.utils.geometry.Cone;
import com.sun.j3d.utils.geometry.Sphere;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import javax.media.j3d.Alpha;
import javax.media.j3d.Appearance;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.ColorInterpolator;
import javax.media.j3d.Font3D;
import javax.media.j3d.FontExtrusion;
import javax.media.j3d.Geometry;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.LineAttributes;
import javax.media.j3d.LineStripArray;
import javax.media.j3d.Material;
import javax.media.j3d.PositionPathInterpolator;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Text3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.TransparencyAttributes;
import javax.swing.JCheckBox;
import javax.swing.Timer;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

import modelPackage.ApplicationInformation;
import modelPackage.MessageGroup1;
import modelPackage.MessageGroup14;
import modelPackage.MessageGroup2;
import modelPackage.MessageGroup7;
import modelPackage.MessageGroup9;
import modelPackage.NodeAffectedInformation;
import modelPackage.NodeEventsMessaging;
import modelPackage.NodeEventsPositioning;
import modelPackage.NodeInformation;
import modelPackage.NodeTransformationBranch;
import modelPackage.NodeTranslation;
import modelPackage.NodesAffectedInformation;
import modelPackage.Scenario;

import jalteLio.PathBehaviour;

import viewPackage.ApplicationWindow;

/**
 * Controller for the 3D scenario. It replays node movement and message events in time, handles
 * node and coverage selection from checkboxes and picking, and draws message paths, halos,
 * identifiers and radiation rings. Many fields are scratch values overwritten by each method, and
 * nodes are looked up by id as positions in the nodes list.
 */
public class ScenarioController 
{
    private ApplicationInformation appInfo;      
    private Scenario scenario;
    private ApplicationWindow window;
    private NodeInformation nodeInfoTmp;
    private NodeTransformationBranch nodeTransfTmp;
    private NodeEventsPositioning nodeEventsPositioningTmp;
    private NodeEventsMessaging nodeEventsMessagingTmp;
    private Double doubleTmp;
    private Double changeValueFloat;
    private Double offset;    
    private JCheckBox checkTmp;  
    private ColorInterpolator colorInterpolator;
    private BranchGroup bgPath;
    private TransformGroup tgPath1;
    private Transform3D t3d1;
    private TransformGroup tgPath2;
    private Transform3D t3d2;
    private Cone conePath;    
    private Alpha alphaColor;
    private BoundingSphere boundsColor;
    private Material materialColor, materialColorNodeIdentifier;
    private Appearance appearanceColor,appearanceColorNodeIdentifier;
    private TransparencyAttributes transpAttr;
    private Transform3D t3dPoint;
    /**
     * Scratch vectors filled from getLocalToVworld by the path, identifier and radiation builders.
     * Each call overwrites them.
     */
    private Vector3f sourcePoint,DestinationPoint;    
    private PositionPathInterpolator positionInterpolatorPath;
    private Alpha alphaPaths;
    private float[] knotPosPath;
    private Point3f[] segmentCoveredPath;
    private PathBehaviour pathBehaviour;             
    
    /**
     * This constructor leaves every field null. The methods here need the ApplicationInformation
     * constructor.
     */
    public ScenarioController()
    {
    }
    /**
     * Builds the resources shared by every path and temporary identifier: one material and
     * appearance pair for path cones, one for identifiers, colour bounds of radius 1000 around the
     * origin, and one path Alpha. Because they are shared, an animation on them affects every path
     * or identifier shown at once.
     */
    public ScenarioController(ApplicationInformation pAppInfo)
    {               
    	
        this.appInfo = pAppInfo;        
        this.window = pAppInfo.getWindow();
        this.scenario = pAppInfo.getScenario();
        nodeInfoTmp=null;
        nodeTransfTmp=null;
        nodeEventsPositioningTmp=null;
        nodeEventsMessagingTmp=null;
        doubleTmp=new Double(0);
        changeValueFloat=new Double(0);
        offset=new Double(0);
        checkTmp=null;
        bgPath = null;
		tgPath1 = null;
		t3d1 = null;
		tgPath2 = null;
		t3d2 = null;
        conePath=null;        
        colorInterpolator=null;  
        alphaColor=null;
        boundsColor = new BoundingSphere(new Point3d(0.0, 0.0, 0.0), 1000.0);
        materialColor=new Material();
        // ColorInterpolator writes the material colour while it is live, which needs
        // ALLOW_COMPONENT_WRITE.
        materialColor.setCapability(Material.ALLOW_COMPONENT_WRITE);
        materialColorNodeIdentifier=new Material();
        materialColorNodeIdentifier.setCapability(Material.ALLOW_COMPONENT_WRITE);
        colorInterpolator=null;  
        appearanceColor=new Appearance();
        appearanceColor.setMaterial(materialColor);
        appearanceColor.setCapability(Appearance.ALLOW_TRANSPARENCY_ATTRIBUTES_READ);
        appearanceColor.setCapability(Appearance.ALLOW_TRANSPARENCY_ATTRIBUTES_WRITE);
        appearanceColorNodeIdentifier=new Appearance();
        appearanceColorNodeIdentifier.setMaterial(materialColorNodeIdentifier);
        appearanceColorNodeIdentifier.setCapability(Appearance.ALLOW_TRANSPARENCY_ATTRIBUTES_READ);
        appearanceColorNodeIdentifier.setCapability(Appearance.ALLOW_TRANSPARENCY_ATTRIBUTES_WRITE);
        transpAttr=new TransparencyAttributes(TransparencyAttributes.BLENDED, 0.0f, TransparencyAttributes.BLEND_SRC_ALPHA, TransparencyAttributes.BLEND_ONE);
        t3dPoint=new Transform3D();
        sourcePoint=new Vector3f();
        DestinationPoint=new Vector3f();          
        positionInterpolatorPath=null;
        // alphaPaths runs once, rising over 800 ms, and carries each cone from knot 0 to knot 1.
        alphaPaths= new Alpha(1, 800);
        knotPosPath = new float[] {0.0f, 1.0f}; 
        segmentCoveredPath=null;
        pathBehaviour=null;         
    }
    /**
     * Starts playback from instant zero. It arms the event timer for the first event with a
     * non-zero instant and sets moving every node whose positioning event is at instant zero. The
     * events array is expected to be sorted by instant offset.
     */
    public void listNodesTranslationStart()
    {
    	//Exact Instant
    	offset=0.0;
    	//Obtain the first non zero offset in the sorted array
    	for(int i=0; i < appInfo.getNodeEventsArray().length; i++)
    	{
    		// Events at instant zero leave offset at 0 and the loop moves on. The timer is armed
    		// for the first later event, and its index becomes both the counter and firstIndex.
    		// When every event is at zero, or there are none, the pause values keep whatever they
    		// held before.
    		if(appInfo.getNodeEventsArray()[i] instanceof NodeEventsPositioning)
    		{
    			nodeEventsPositioningTmp=(NodeEventsPositioning)appInfo.getNodeEventsArray()[i];
    			offset=nodeEventsPositioningTmp.getInstantOffset();
    		}
    		else if(appInfo.getNodeEventsArray()[i] instanceof NodeEventsMessaging)
    		{
    			nodeEventsMessagingTmp=(NodeEventsMessaging)appInfo.getNodeEventsArray()[i];
    			offset=nodeEventsMessagingTmp.getInstantOffset();
    		}    		
    		//For this first instant assigned to offset, obtain the events with this instant
    		if(offset!=0)	
    		{
    		    //Update the pause values
    		    appInfo.setNextPauseInstant(new BigDecimal((offset/appInfo.getRatioSpeed()*1000)).doubleValue());
    		    // nextPauseInstant is in milliseconds of wall time: offset 2.5 at ratioSpeed 2
    		    // gives 1250.
    		    appInfo.setLastPauseInstant(0);
    		    appInfo.setTimeDuringPause(0);
    		    appInfo.setEventsArrayCounter(i);
    		    appInfo.setFirstIndex(i);
    		    break;    			
    		}
    	}    	
    	//Initialize timer with the delay to the event (already in milliseconds) and start the timer
    	appInfo.setTimer(new Timer(new Double(appInfo.getNextPauseInstant()).intValue(), window.getListenerController()));
        //Slider related
        appInfo.setTimeWhenStarted(System.currentTimeMillis());
        // The Timer delay above was truncated by intValue, so 1250.9 becomes 1250. timeWhenPaused
        // starts equal to timeWhenStarted, so no pause time is counted yet.
        appInfo.setTimeWhenPaused(appInfo.getTimeWhenStarted());
        appInfo.getTimer().start();        
        appInfo.getWindow().getTimerSlider().setInitialDelay(appInfo.getVisualizationController().getMinimumDelay());
        // The slider timer runs only when there are events to play.
        if(appInfo.getNodeEventsArray().length>0)
        {
        	appInfo.getWindow().getTimerSlider().start();
        }
        // Nodes with a positioning event at instant zero start moving at once from their initial
        // point, and later events are left to the timer. Node ids index the nodes list directly.
        Iterator it = appInfo.getNodeEventsPositioningList().iterator();                        
        while (it.hasNext())
        {
        	nodeEventsPositioningTmp=(NodeEventsPositioning) it.next();
        	if(nodeEventsPositioningTmp.getInstantOffset()==0)
        	{
        		nodeTransfTmp=this.appInfo.getNodesList().get(nodeEventsPositioningTmp.getIdNode()).getNodeTransformationBranch();
        		// A node without an interpolator first gets a translation from its initial point
        		// to itself, and is then sent toward the event's final position.
        		if(nodeTransfTmp.getNodeTranslation().getPosInterpolator()==null)
        		{
        			nodeTransfTmp.setNodeTranslation(new NodeTranslation(nodeTransfTmp.getNodeTranslation().getInitialPoint(),nodeTransfTmp.getNodeTranslation().getInitialPoint(),nodeTransfTmp.getTransformGroup1(),this.appInfo.getScenarioWidth(),this.appInfo.getScenarioHeight()));        			
        		}
                nodeTransfTmp.getNodeTranslation().updateTranslation(nodeTransfTmp.getNodeTranslation().getInitialPoint(), nodeEventsPositioningTmp.getFinalPosition(), nodeEventsPositioningTmp.getSpeed(), appInfo.getRatioSpeed(),this.appInfo.getScenarioWidth(),this.appInfo.getScenarioHeight());        		        		
        	}
        }                        
    }
    
    
    //Method for changing the material and the appearance of the node when it is selected
    public void changeAppearance(int idNode)
    {   	     	
    	// Repaints one node from its flags: a blue sphere when unselected, red when selected.
    	// Unselected nodes show a grey identifier only with "all identifiers", and selected nodes
    	// show a red one unless "no identifiers" is chosen. A hidden identifier is an empty
    	// Text3D, so the shape stays in place.
    	Shape3D text3d = null;
    	Text3D textGeometry=null;	    
	    Font3D font3D=new Font3D(new java.awt.Font("Arial", Font.ITALIC,1), new FontExtrusion());
	    Material materialSphere=null;	    
	    Sphere sphereCoverage=null;
	    transpAttr=null;
	    
	    nodeInfoTmp=this.appInfo.getNodesList().get(idNode);
	    nodeTransfTmp=nodeInfoTmp.getNodeTransformationBranch();
	    
	    //Material for the transmission sphere
        materialSphere=new Material();        
	    // A new Material replaces the sphere's material on each call.
	    if(!nodeTransfTmp.isSelected())
    	{    		
    		//Sphere was not selected (show blue)
	    	materialSphere.setDiffuseColor(scenario.getBlue());
	    	materialSphere.setSpecularColor(scenario.getWhite());
	    	materialSphere.setShininess(10);
	    	nodeTransfTmp.getSphere().getAppearance().setMaterial(materialSphere);	    	
	    	text3d=nodeTransfTmp.getTextShape();	    	
	    	//Check if the node identifiers should show up
	    	if(appInfo.getWindow().getRbAllNodeIdentifiers().isSelected())
		    {
        		text3d.getAppearance().getColoringAttributes().setColor(this.scenario.getGrey());
		    	textGeometry = new Text3D(font3D,new String(""+nodeTransfTmp.getIdNode()));
		    	textGeometry.setAlignment(Text3D.ALIGN_CENTER);
		    	text3d.setGeometry(textGeometry);
        	}
	    	else
	    	{
		    	textGeometry = new Text3D(font3D,new String());
		    	textGeometry.setAlignment(Text3D.ALIGN_CENTER);
		    	text3d.setGeometry(textGeometry);
	    	}
    	}
    	else
    	{    		
    		//Sphere was selected (show red)
    		materialSphere.setDiffuseColor(scenario.getRed());
	    	materialSphere.setSpecularColor(scenario.getWhite());
	    	materialSphere.setShininess(10);
	    	nodeTransfTmp.getSphere().getAppearance().setMaterial(materialSphere);
	    	text3d=nodeTransfTmp.getTextShape();	    	
	    	//Check if the node identifiers should show up
	    	if(appInfo.getWindow().getRbNoneNodeIdentifiers().isSelected())
            {
	    	    //Empty identifiers
		    	textGeometry = new Text3D(font3D,new String());
		    	textGeometry.setAlignment(Text3D.ALIGN_CENTER);
		    	text3d.setGeometry(textGeometry);	    
            }
	    	else
	    	{
	    		text3d.getAppearance().getColoringAttributes().setColor(this.scenario.getRed());
	    		textGeometry = new Text3D(font3D,new String(""+nodeTransfTmp.getIdNode()));
	    		textGeometry.setAlignment(Text3D.ALIGN_CENTER);
	    		text3d.setGeometry(textGeometry);	    		
	    	}		    	
    	} 
    	//material for the propagation sphere	    	
	    sphereCoverage=nodeTransfTmp.getSphereCoverage();
    	// The coverage sphere is shown at transparency 0.92, nearly see-through, and hidden at 1.
    	// Its colours are rewritten only when it is shown; hiding leaves them as they were.
    	if(nodeTransfTmp.isCoverageSelected())
    	{    		
	        sphereCoverage.getAppearance().getMaterial().setEmissiveColor(scenario.getRed());
	        sphereCoverage.getAppearance().getMaterial().setSpecularColor(scenario.getRed());
	        sphereCoverage.getAppearance().getMaterial().setAmbientColor(scenario.getRed());
	    	transpAttr=new TransparencyAttributes(TransparencyAttributes.BLENDED, 0.92f, TransparencyAttributes.BLEND_SRC_ALPHA, TransparencyAttributes.BLEND_ONE);
	    	sphereCoverage.getAppearance().setTransparencyAttributes(transpAttr);
    	}
	    else
	    {	    	
	    	transpAttr=new TransparencyAttributes(TransparencyAttributes.BLENDED, 1, TransparencyAttributes.BLEND_SRC_ALPHA, TransparencyAttributes.BLEND_ONE);
	    	sphereCoverage.getAppearance().setTransparencyAttributes(transpAttr);
	    }
    }
    //Method for changing the appearance of all the nodes
    public void updateAllAppearances()
    {   	     	
    	// Applies the same rules as changeAppearance to every node, after a select-all or
    	// deselect-all.
    	Shape3D text3d = null;
    	Text3D textGeometry=null;	    
	    Font3D font3D=new Font3D(new java.awt.Font("Arial", Font.ITALIC,1), new FontExtrusion());	    
	    Material materialSphere=null;	    
	    Sphere sphereCoverage=null;
	    transpAttr=null;
    	Iterator it = this.appInfo.getNodesList().iterator();
        while (it.hasNext())
        {
        	nodeInfoTmp = (NodeInformation) it.next();	    
        	nodeTransfTmp=nodeInfoTmp.getNodeTransformationBranch();	        	 	
		    Sphere sphere=nodeTransfTmp.getSphere();	
		    materialSphere=new Material();	    
		    if(!nodeTransfTmp.isSelected())
	    	{	    		
	    		materialSphere.setDiffuseColor(scenario.getBlue());
		    	materialSphere.setSpecularColor(scenario.getWhite());
		    	materialSphere.setShininess(10);
		    	sphere.getAppearance().setMaterial(materialSphere);	    	
		    	text3d=nodeTransfTmp.getTextShape();	    	
		    	//Check if the node identifiers should show up		    	
		    	if(appInfo.getWindow().getRbAllNodeIdentifiers().isSelected())
			    {
        			text3d.getAppearance().getColoringAttributes().setColor(this.scenario.getGrey());
			    	textGeometry = new Text3D(font3D,new String(""+nodeTransfTmp.getIdNode()));
			    	textGeometry.setAlignment(Text3D.ALIGN_CENTER);
			    	text3d.setGeometry(textGeometry);
	        	}
		    	else
		    	{
			    	textGeometry = new Text3D(font3D,new String());
			    	textGeometry.setAlignment(Text3D.ALIGN_CENTER);
			    	text3d.setGeometry(textGeometry);
		    	}
	    	}
	    	else
	    	{		    		
		    	materialSphere.setDiffuseColor(scenario.getRed());
		    	materialSphere.setSpecularColor(scenario.getWhite());
		    	materialSphere.setShininess(10);
		    	sphere.getAppearance().setMaterial(materialSphere);
		    	text3d=nodeTransfTmp.getTextShape();		    	
		    	//Check if the node identifiers should show up		    	
		    	if(appInfo.getWindow().getRbNoneNodeIdentifiers().isSelected())
                {
			    	textGeometry = new Text3D(font3D,new String());
			    	textGeometry.setAlignment(Text3D.ALIGN_CENTER);
			    	text3d.setGeometry(textGeometry);	    
                }
		    	else
		    	{
		    		text3d.getAppearance().getColoringAttributes().setColor(this.scenario.getRed());
		    		textGeometry = new Text3D(font3D,new String(""+nodeTransfTmp.getIdNode()));
		    		textGeometry.setAlignment(Text3D.ALIGN_CENTER);
		    		text3d.setGeometry(textGeometry);	    		
		    	}		    	
	    	}
    	     sphereCoverage=nodeTransfTmp.getSphereCoverage();
	    	if(nodeTransfTmp.isCoverageSelected())
	    	{	    		
		        sphereCoverage.getAppearance().getMaterial().setEmissiveColor(scenario.getRed());
		        sphereCoverage.getAppearance().getMaterial().setSpecularColor(scenario.getRed());
		        sphereCoverage.getAppearance().getMaterial().setAmbientColor(scenario.getRed());
		    	transpAttr=new TransparencyAttributes(TransparencyAttributes.BLENDED, 0.92f, TransparencyAttributes.BLEND_SRC_ALPHA, TransparencyAttributes.BLEND_ONE);
		    	sphereCoverage.getAppearance().setTransparencyAttributes(transpAttr);
	    	}
		    else
		    {		    	
		    	transpAttr=new TransparencyAttributes(TransparencyAttributes.BLENDED, 1, TransparencyAttributes.BLEND_SRC_ALPHA, TransparencyAttributes.BLEND_ONE);
		    	sphereCoverage.getAppearance().setTransparencyAttributes(transpAttr);
		    }
        }
    }	    
    public void changeSpheresRadius(float metres)
    {
    	this.appInfo.setSphereRadius(metres);
    	//Node characteristics of transmission
    	Sphere sphere=null;
    	Sphere sphereHalo=null;
    	BranchGroup bgSphere = null;
    	BranchGroup bgHaloSphere = null;
    	// The radius in metres is divided by 1000 to get scene units: 250 m gives 0.25.
    	float metresNormalized=metres/1000;    	    	
       	Iterator it = this.appInfo.getNodesList().iterator();
        while (it.hasNext())
        {
        	nodeInfoTmp = (NodeInformation) it.next();	    
        	nodeTransfTmp = nodeInfoTmp.getNodeTransformationBranch();   	               	
           	//Remove old transmission sphere and the halo sphere as a child of its transform group
	        sphere = nodeTransfTmp.getSphere();
	        // Each sphere sits in its own BranchGroup under TransformGroup2, so the old spheres
	        // are detached through their parents. The new ones are wrapped the same way, because a
	        // live group accepts only BranchGroup children.
	        sphereHalo=nodeTransfTmp.getSphereHalo();
	        //Remove the old spheres
	        nodeTransfTmp.getTransformGroup2().removeChild(sphere.getParent());
	        nodeTransfTmp.getTransformGroup2().removeChild(sphereHalo.getParent());
    	    
    	    //Generate new Node as a branchgroup with two spheres with different sizes
        	bgSphere = new BranchGroup();
    		bgSphere.setCapability(BranchGroup.ALLOW_DETACH);
    		bgSphere.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
    		bgSphere.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);
    	    //Initialize the halo
    	    bgHaloSphere = new BranchGroup();
    		bgHaloSphere.setCapability(BranchGroup.ALLOW_DETACH);
    		bgHaloSphere.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
    		bgHaloSphere.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);    		
    		//Sphere selected
    		if(nodeTransfTmp.isSelected())
	    	{   	
	    		sphere = new Sphere(metresNormalized, Sphere.GENERATE_NORMALS, 15,this.scenario.createMaterialAppearance(this.scenario.getRed(),this.scenario.getWhite(), 10));
	    	}
	        else
	        {
	        	sphere = new Sphere(metresNormalized, Sphere.GENERATE_NORMALS, 15, this.scenario.createMaterialAppearance(this.scenario.getBlue(), this.scenario.getWhite(), 10));
	        }
    		//Name the nodes to recognize them inside this branchgroup
     		sphere.getShape().setName(Integer.toString(nodeTransfTmp.getIdNode()));
    		//Attach the inner sphere to the branchgroup transmission sphere
     		bgSphere.addChild(sphere);

        		
    		//Insert the halo		        		        		        	
        	//Keep the halo's current transparency (0 = halo visible)
	       	if(nodeTransfTmp.getSphereHalo().getAppearance().getTransparencyAttributes().getTransparency()==0)
	    	{
	    		// The node still holds the old halo at this point, because setSphereHalo runs
	    		// further down, and that is what lets the new halo keep its visibility. The halo
	    		// radius is 1.5 times the sphere radius: 0.25 becomes 0.375.
	    		sphereHalo = new Sphere(metresNormalized*1.5f, Sphere.GENERATE_NORMALS, 20, this.appInfo.getScenario().createHaloAppearance(0f));
	    	}
	        else
	        {
	    		sphereHalo = new Sphere(metresNormalized*1.5f, Sphere.GENERATE_NORMALS, 20, this.appInfo.getScenario().createHaloAppearance(1));
	        }	        	
    		//The halo should not mess with the picking functions
    		sphereHalo.setPickable(false);    		    		
    		//Attach the halo to a branchgroup
    		bgHaloSphere.addChild(sphereHalo);    		    	   							   
    		
	        //Attach the branch groups to the corresponding position transgroup
	        nodeTransfTmp.getTransformGroup2().addChild(bgSphere);
		    nodeTransfTmp.getTransformGroup2().addChild(bgHaloSphere);
		    //Attach the spheres to the object
		    nodeTransfTmp.setSphere(sphere);
		    nodeTransfTmp.setSphereHalo(sphereHalo);
		    
		    Transform3D textTransform = new Transform3D();
			// Text geometry uses a font of size 1, so the 0.03 scale sets the label size. The
			// translation moves the label out by the radius in y and z, for example 0.25 for 250
			// m.
			textTransform.setScale(0.03);        	        	
			//Translate the identifier to the border of the sphere
			textTransform.setTranslation(new Vector3f(0,metresNormalized,metresNormalized));
			//Modify the node identifier transform
			nodeTransfTmp.getTransformGroupText().setTransform(textTransform);		    
        }
    }
    //Stop the Movement of the Nodes
    public void pauseAllNodes()
    {
    	// Every node is expected to already have a position interpolator.
    	Iterator it = this.appInfo.getNodesList().iterator();
        while (it.hasNext())
        {
        	nodeInfoTmp = (NodeInformation) it.next();	    
        	nodeTransfTmp = nodeInfoTmp.getNodeTransformationBranch();   	               	
           	//Pause the positioning interpolator that belong to a node
        	nodeTransfTmp.getNodeTranslation().getPosInterpolator().getAlpha().pause();
        	nodeTransfTmp.getNodeTranslation().getPosInterpolator().setAlpha(nodeTransfTmp.getNodeTranslation().getPosInterpolator().getAlpha());
        }    	
    }
    //Resume the Movement of the Nodes
    public void resumeAllNodes()
    {
    	// Every node is expected to already have a position interpolator.
    	Iterator it = this.appInfo.getNodesList().iterator();
        while (it.hasNext())
        {
        	nodeInfoTmp = (NodeInformation) it.next();	    
        	nodeTransfTmp = nodeInfoTmp.getNodeTransformationBranch();   	               	
           	//Resume the positioning interpolator that belong to a node
        	nodeTransfTmp.getNodeTranslation().getPosInterpolator().getAlpha().resume();
        }    	
    }
    /**
     * Seeks playback to changeValue milliseconds of simulation time. It stops timers and nodes,
     * finds the last event at or before that instant, rebuilds the pause bookkeeping and each
     * node's translation, and restarts unless paused. A changeValue of 0 resets to the start
     * instead. The events array is expected to be sorted by instant offset.
     */
    public void adjustPositionsAndMessages(long changeValue)
    {
    	//Correct formula for the change value 	
		changeValueFloat=(changeValue/(1.0*1000));    	    	
		// changeValue is in milliseconds and offsets are in seconds, so 4500 becomes 4.5 above.
		// Nothing happens when the events array is empty.
		if(changeValue!=0&&this.appInfo.getNodeEventsArray().length>0)
		{
    	    //STOP THE TIMER
    	    this.appInfo.getTimer().stop();
    	    //Stop the slider timer
    	    this.appInfo.getWindow().getTimerSlider().stop();
    	    //Stop all the nodes
    	    this.appInfo.getScenarioController().pauseAllNodes();
    	    //Index to hold the position where the next event has to be played
    	    int arrayPosition=-1;
			// The scan goes forward while offsets stay at or below the target. arrayPosition ends
			// at the last such event, or stays -1 when even the first event lies later. Elements of
			// neither event type are passed over without stopping the scan.
			for(int i=0; i<this.appInfo.getNodeEventsArray().length;i++)
	    	{
	    		if(this.appInfo.getNodeEventsArray()[i] instanceof NodeEventsPositioning)
	    		{
	    			nodeEventsPositioningTmp=(NodeEventsPositioning)this.appInfo.getNodeEventsArray()[i];
		    		if(nodeEventsPositioningTmp.getInstantOffset()<=changeValueFloat)
		    		{
	    				arrayPosition=i;
		    		}
		    		else
		    		{
		    			break;
		    		}
        		}
	    		else if(this.appInfo.getNodeEventsArray()[i] instanceof NodeEventsMessaging)
	    		{
	    			nodeEventsMessagingTmp=(NodeEventsMessaging)this.appInfo.getNodeEventsArray()[i];
		    		if(nodeEventsMessagingTmp.getInstantOffset()<=changeValueFloat)
		    		{
		    			arrayPosition=i;
		    		}
		    		else
		    		{
		    			break;
		    		}
	    		}
    		}
    		// With no event played yet, the pause bookkeeping counts from instant 0.
    		offset=0.0;
    		if(arrayPosition>=0&&this.appInfo.getNodeEventsArray()[arrayPosition] instanceof NodeEventsPositioning)
		    {
    			offset=((NodeEventsPositioning)this.appInfo.getNodeEventsArray()[arrayPosition]).getInstantOffset();
		    }
    		else if(arrayPosition>=0&&this.appInfo.getNodeEventsArray()[arrayPosition] instanceof NodeEventsMessaging)
		    {
    			offset=((NodeEventsMessaging)this.appInfo.getNodeEventsArray()[arrayPosition]).getInstantOffset();
    		}    				
	    	//Update the pause values
    		this.appInfo.setLastPauseInstant(new Double(offset/appInfo.getRatioSpeed()*1000).doubleValue());
    		this.appInfo.setTimeDuringPause(0);

    		// timeWhenStarted is moved back by the time already elapsed since the found event, so
    		// the slider carries on mid-interval. Example: target 4.5, event at 4.0, ratio 1 means
    		// it started 500 ms ago.
    		this.appInfo.setTimeWhenStarted(System.currentTimeMillis()-(new Double((((changeValueFloat-offset)/appInfo.getRatioSpeed())*1000)).longValue()));
            appInfo.setTimeWhenPaused(System.currentTimeMillis());
		    if((arrayPosition+1)<this.appInfo.getNodeEventsArray().length)
		    {
		    	//There will be another pause
		    	if(this.appInfo.getNodeEventsArray()[arrayPosition+1] instanceof NodeEventsPositioning)
			    {
		    		offset=((NodeEventsPositioning)this.appInfo.getNodeEventsArray()[arrayPosition+1]).getInstantOffset();
			    }
		    	else if(this.appInfo.getNodeEventsArray()[arrayPosition+1] instanceof NodeEventsMessaging)
			    {
		    		offset=((NodeEventsMessaging)this.appInfo.getNodeEventsArray()[arrayPosition+1]).getInstantOffset();
		    	}
	    		this.appInfo.setNextPauseInstant(new Double(offset/this.appInfo.getRatioSpeed()*1000).doubleValue());
    		    this.appInfo.setEventsArrayCounter(arrayPosition+1);			    		    					    	
    		    // The timer fires when the next event is due, counted from the found one and
    		    // rounded half up. Next 6.0 and last 4.0 at ratio 1 give 6000 - 4000 = 2000 ms.
    		    this.appInfo.getTimer().setInitialDelay(new BigDecimal((appInfo.getNextPauseInstant() - appInfo.getLastPauseInstant())).setScale(0,BigDecimal.ROUND_HALF_UP).intValue());
		    }
		    else
		    {
    		    	// The counter now points one past the array, so the lookup below, through
    		    	// counter-1, reads the event at arrayPosition.
    		    	this.appInfo.setEventsArrayCounter(arrayPosition+1);
    		    	offset=0.0;
    		    	
    		    	if(this.appInfo.getNodeEventsArray()[this.appInfo.getEventsArrayCounter()-1] instanceof NodeEventsPositioning)
    			    {
        		    	offset=((NodeEventsPositioning)this.appInfo.getNodeEventsArray()[this.appInfo.getEventsArrayCounter()-1]).getInstantOffset();
    			    }
    		    	else if(this.appInfo.getNodeEventsArray()[this.appInfo.getEventsArrayCounter()-1] instanceof NodeEventsMessaging)
    			    {
        		    	offset=((NodeEventsMessaging)this.appInfo.getNodeEventsArray()[this.appInfo.getEventsArrayCounter()-1]).getInstantOffset();
        		    }       		    
    		    	// Past the last event the next pause is the end of the simulation. Duration
    		    	// 10.0, last event 8.0 and ratio 1 give nextPauseInstant 10000 and a timer
    		    	// delay of 2000 ms.
    		    	this.appInfo.setNextPauseInstant((this.appInfo.getSimulationDuration()/(1*this.appInfo.getRatioSpeed()) * 1000));
    		    	doubleTmp=((this.appInfo.getSimulationDuration()-offset)/this.appInfo.getRatioSpeed()) * 1000;        	    	
        		    	this.appInfo.getTimer().setInitialDelay(doubleTmp.intValue());
        	    }
    		//Update the positions of the Timer when moving the slider and not the movements when paused
	        if(appInfo.isMovement())
	        {	        	
	        	nodeEventsPositioningTmp=null;		        	
	           	Iterator it = this.appInfo.getNodesList().iterator();
	            while (it.hasNext())
	            {
	            	nodeInfoTmp = (NodeInformation) it.next();	    
	            	nodeTransfTmp = nodeInfoTmp.getNodeTransformationBranch();
		    		int idNode=nodeInfoTmp.getIdNode();
		    		boolean initialPositionTaken=false;
		    		Vector3f initialPosition=new Vector3f(0,0,0);
		    		boolean finalPositionTaken=false;
		    		Vector3f finalPosition=new Vector3f(0,0,0);
		    		boolean theyWereFound=false;		    		
		    		double instantOffset=0;
		    		int i=arrayPosition;
		    		double speed=1;
		    		// The events are walked backwards from arrayPosition. The first positioning
		    		// event of this node gives where it is heading, and the second gives where it
		    		// came from. updateTranslationWhenAdjusting receives the milliseconds already
		    		// spent on that leg: target 4.5, leg at 4, ratio 1 gives 500. Nodes are left
		    		// paused here, and the block at the end resumes them.
		    		do
		    		{
		    			if(i>=0&&this.appInfo.getNodeEventsArray()[i] instanceof NodeEventsPositioning)
		    	    	{
		    				nodeEventsPositioningTmp=(NodeEventsPositioning)this.appInfo.getNodeEventsArray()[i];		    		
				    		//A Final position is always taken first
				    		if(idNode==nodeEventsPositioningTmp.getIdNode()&&!finalPositionTaken&&!initialPositionTaken)
				    		{
				    			finalPositionTaken=true;
				    			finalPosition=nodeEventsPositioningTmp.getFinalPosition();		    			
				    			instantOffset=nodeEventsPositioningTmp.getInstantOffset();
				    			speed=nodeEventsPositioningTmp.getSpeed();
				    		}		    		
				    		//An Initial position is always taken after
				    		else if(idNode==nodeEventsPositioningTmp.getIdNode()&&!initialPositionTaken&&finalPositionTaken)
				    		{
				    			initialPositionTaken=true;
				    			initialPosition=nodeEventsPositioningTmp.getFinalPosition();
				    		}
				    		if(finalPositionTaken&&initialPositionTaken&&instantOffset!=0)
				    		{
				    			//An Initial and a final Position have been taken,modify the current duration
				    			theyWereFound=true;
				    			//Initialize again the intepolator
		        		 	    //To get to the current position
				    			nodeTransfTmp.getNodeTranslation().updateTranslationWhenAdjusting(initialPosition, finalPosition, speed, appInfo.getRatioSpeed(), new Double(((changeValueFloat-instantOffset)/appInfo.getRatioSpeed()) * 1000).intValue(),this.appInfo.getScenarioWidth(),this.appInfo.getScenarioHeight());
	            		        theyWereFound=true;
	            		        //This node is stopped
				        	    nodeTransfTmp.getNodeTranslation().getPosInterpolator().getAlpha().pause();
				    		}
				    		//Having the FinalPosition wit a zero instant
				    		else if(finalPositionTaken&&!initialPositionTaken&&instantOffset==0)
				    		{
				    			theyWereFound=true;
				        	    //To reach the current position
		        		 	    //Reposition the sphere on the new beginning of movement
				        	    nodeTransfTmp.getNodeTranslation().updateTranslationWhenAdjusting(this.appInfo.getNodesList().get(nodeEventsPositioningTmp.getIdNode()).getInitialPosition(), finalPosition, speed, appInfo.getRatioSpeed(), new Double(((changeValueFloat-instantOffset)/appInfo.getRatioSpeed()) * 1000).intValue(),this.appInfo.getScenarioWidth(),this.appInfo.getScenarioHeight());
	            		        //This node is stopped
				        	    nodeTransfTmp.getNodeTranslation().getPosInterpolator().getAlpha().pause();
		        		 	}		        		            		 	        		        		 	
		    			}
		    			// The body runs at least once; with arrayPosition at -1 it reads no event.
		    			i--;
		    		}while(i>=0&&!theyWereFound);		    				    		
		    		// A node whose setdest has no earlier one starts from its initial position,
		    		// and a node with no setdest yet stands still there.
		    		if(!theyWereFound)
		    		{
		    			if(!finalPositionTaken)
		    				finalPosition=nodeInfoTmp.getInitialPosition();
		    			nodeTransfTmp.getNodeTranslation().updateTranslationWhenAdjusting(nodeInfoTmp.getInitialPosition(), finalPosition, speed, appInfo.getRatioSpeed(), new Double(((changeValueFloat-instantOffset)/appInfo.getRatioSpeed()) * 1000).intValue(),this.appInfo.getScenarioWidth(),this.appInfo.getScenarioHeight());
		    			nodeTransfTmp.getNodeTranslation().getPosInterpolator().getAlpha().pause();
		    		}
	            }
	        }
        	// The counter was just set to arrayPosition+1, which is at most the array length, so
        	// whether playback restarts depends on the paused flag.
        	if(this.appInfo.getEventsArrayCounter()<=this.appInfo.getNodeEventsArray().length&&!this.appInfo.isPaused())
        	{
        		//The simulation was playing and got to be finished
        		this.appInfo.getTimer().start();
        		//Then resume the movement
        		this.appInfo.getScenarioController().resumeAllNodes();
        		this.appInfo.getWindow().getTimerSlider().start();
        	}
    	}
		else if(this.appInfo.getNodeEventsArray().length>0)
		{	
			//The sequence is at zero
			//Stop the timer
			this.appInfo.getWindow().getTimerSlider().stop();
			// changeValue 0 means the slider is back at the start. Every node is put back at its
			// initial position, and unless paused, playback starts afresh as in
			// listNodesTranslationStart, without updating firstIndex.
			this.appInfo.getTimer().stop();
		    //Initialize again the intepolator
			if(this.appInfo.isMovement())
	 		{	
				Iterator it = this.appInfo.getNodesList().iterator();
	            while (it.hasNext())
	            {
	            	nodeInfoTmp = (NodeInformation) it.next();	    
	            	nodeTransfTmp = nodeInfoTmp.getNodeTransformationBranch();
					//Having no setted a position interpolator
					if(nodeTransfTmp.getNodeTranslation().getPosInterpolator()==null)
					{
						// The Alpha is resumed in case an earlier pause or seek stopped it.
						nodeTransfTmp.setNodeTranslation(new NodeTranslation(nodeInfoTmp.getInitialPosition(),nodeInfoTmp.getInitialPosition(),nodeTransfTmp.getTransformGroup1(),this.appInfo.getScenarioWidth(),this.appInfo.getScenarioHeight()));        			
					}
					//Recreate the positioning Interpolator to the first point
					nodeTransfTmp.getNodeTranslation().getPosInterpolator().getAlpha().resume();
					// The node is sent from its initial position to that same position, which
					// holds it at its start.
					nodeTransfTmp.getNodeTranslation().updateTranslation(nodeInfoTmp.getInitialPosition(), nodeInfoTmp.getInitialPosition(), nodeTransfTmp.getNodeTranslation().getSpeed(), appInfo.getRatioSpeed(),this.appInfo.getScenarioWidth(),this.appInfo.getScenarioHeight());
	            }
	         }
            //It is not paused
            if(!this.appInfo.isPaused())
                {
            	  offset=0.0;
	        	  // This is the same scan as in listNodesTranslationStart: the first event with a
	        	  // non-zero instant sets the first timer pause.
	        	  for(int i=0; i < appInfo.getNodeEventsArray().length; i++)
	     	    	{
	     	    		if(appInfo.getNodeEventsArray()[i] instanceof NodeEventsPositioning)
	     	    		{
	     	    			nodeEventsPositioningTmp=(NodeEventsPositioning)appInfo.getNodeEventsArray()[i];
	     	    			offset=nodeEventsPositioningTmp.getInstantOffset();
	     	    		}
	     	    		else if(appInfo.getNodeEventsArray()[i] instanceof NodeEventsMessaging)
	     	    		{
	     	    			nodeEventsMessagingTmp=(NodeEventsMessaging)appInfo.getNodeEventsArray()[i];
	     	    			offset=nodeEventsMessagingTmp.getInstantOffset();
	     	    		}    		
	     	    		//For this first instant assigned to offset, obtain the events with this instant
	     	    		if(offset!=0)	
	     	    		{
	     	    			//Update the pause values
	     	    		    appInfo.setNextPauseInstant(new BigDecimal((offset/appInfo.getRatioSpeed()*1000)).doubleValue());
	     	    		    appInfo.setLastPauseInstant(0);
	     	    		    appInfo.setTimeDuringPause(0);
	     	    		    appInfo.setEventsArrayCounter(i);     	    		    
	     	    		    break;    			
	     	    		}
	     	    	}    	
	     	    	//Initialize timer with the delay to the event and start the timer
	     	    	appInfo.setTimer(new Timer(new Double(appInfo.getNextPauseInstant()).intValue(), window.getListenerController()));
	     	        //Slider related
	     	        appInfo.setTimeWhenStarted(System.currentTimeMillis());
	     	        appInfo.setTimeWhenPaused(appInfo.getTimeWhenStarted());
		            appInfo.getTimer().start();      
		            //Slider to start on the zero instant
	     	        appInfo.getWindow().getTimerSlider().setInitialDelay(appInfo.getVisualizationController().getMinimumDelay());
	     	        appInfo.getWindow().getTimerSlider().start();	     	       
	     	        if(appInfo.isMovement())
	     	        {	     	        	
		     	        // Zero-instant positioning events start at once, here from the node's
		     	        // initial position.
		     	        Iterator it = this.appInfo.getNodeEventsPositioningList().iterator();                        
		     	        while (it.hasNext())
		     	        {
		        		   nodeEventsPositioningTmp=(NodeEventsPositioning) it.next();
		        		   if(nodeEventsPositioningTmp.getInstantOffset()==0)
		        		   {
		        			   if(this.appInfo.getNodesList().get(nodeEventsPositioningTmp.getIdNode()).getNodeTransformationBranch().getNodeTranslation().getPosInterpolator()==null)
		                		{
		                	      nodeTransfTmp.setNodeTranslation(new NodeTranslation(nodeTransfTmp.getNodeTranslation().getInitialPoint(),nodeTransfTmp.getNodeTranslation().getInitialPoint(),nodeTransfTmp.getTransformGroup1(),this.appInfo.getScenarioWidth(),this.appInfo.getScenarioHeight()));        			
		                		}		        			  
		        			   this.appInfo.getNodesList().get(nodeEventsPositioningTmp.getIdNode()).getNodeTransformationBranch().getNodeTranslation().updateTranslation(this.appInfo.getNodesList().get(nodeEventsPositioningTmp.getIdNode()).getInitialPosition(), nodeEventsPositioningTmp.getFinalPosition(), nodeEventsPositioningTmp.getSpeed(),appInfo.getRatioSpeed(),this.appInfo.getScenarioWidth(),this.appInfo.getScenarioHeight());        			   
		        		   }
		        		   
		     	        }    
	     	        }
                }
	            //If the simulation is paused now, the status will be recovered when playing
                else
                {                		
                	this.appInfo.setFirstPlay(true);
                }
		}
    }
    //Adjust the position of the nodes on some event chosen with the slider, or jumping between events with the buttons
    public void adjustOnlyPositions(double changeValue)
    {    	    		
    	// Repositions nodes for instant changeValue, in the unit of the event offsets, without
    	// touching the timers. It uses the positioning list only and does nothing unless movement
    	// is on, the value is non-zero and events exist.
    	if(appInfo.isMovement())
  		{
    		boolean found=false;
    		//There is a valid value changing
    		if(changeValue!=0&&this.appInfo.getNodeEventsArray().length>0)
    		{
    			nodeEventsPositioningTmp=new NodeEventsPositioning();
    			nodeEventsPositioningTmp.setInstantOffset(changeValue);
    			
    			// The probe carries only the instant. An index of -1 is treated as lying beyond
    			// every event: index then points at the last entry, and the final else below
    			// starts the search one under it.
    			int index=this.appInfo.getNodeEventsPositioningList().indexOf(nodeEventsPositioningTmp);
    			
    			boolean superEnd=false;
    			if(index==-1)
    			{
    				//Some value superior to any value of the list (Superior to the maximum)
    				superEnd=true;
    				index=this.appInfo.getNodeEventsPositioningList().size()-1;
    			}
    			
    			// This is the start of the backward search, and the walk below never goes above
    			// index. Example for the middle case: index 5, changeValue 7.4 and entry 4 at 7.0
    			// give a gap of 0.4, between 0 and 1, so the search starts at 3. That case needs
    			// index above 2.
    			int maximum=0;
    			// On an exact hit the event at index is left out, unless playback is paused and
    			// the last step went forward, in which case it is included.
    			if(!superEnd&&this.appInfo.getNodeEventsPositioningList().get(index).getInstantOffset()==changeValue)
        		{
        			maximum=index-1;
        			if(this.appInfo.isPaused())
        			{
        				if(this.appInfo.getVisualizationController().isLastEventBackward())
        				{
        					//It was going backwards, so we ignore the last found
        					maximum=index-1;
        				}
        				else
        				{
                   			//It was going forward
        					maximum=index;
        				}
        			}
        		}
    			else if(!superEnd&&(index>2&&changeValue-this.appInfo.getNodeEventsPositioningList().get(index-1).getInstantOffset()<1&&changeValue-this.appInfo.getNodeEventsPositioningList().get(index-1).getInstantOffset()>0))
    			{
    				//If it has 1 time unit before last
    				maximum=index-2;
    			}
    			else
    			{
    				//In any other case a lookup up to de first event has to be taken in account
    				maximum=index-1;
    			}
					    	       	                    
	           	Iterator it = this.appInfo.getNodesList().iterator();
	            while (it.hasNext())
	            {
	            	nodeInfoTmp = (NodeInformation) it.next();	    
	            	nodeTransfTmp = nodeInfoTmp.getNodeTransformationBranch();
		    		int idNode=nodeInfoTmp.getIdNode();
		    		boolean initialPositionTaken=false;
		    		Vector3f initialPosition=new Vector3f(0,0,0);
		    		boolean finalPositionTaken=false;
		    		Vector3f finalPosition=new Vector3f(0,0,0);
		    		found=false;
		    		double instantOffset=0;
		    		// This is the same two-hit backward walk as in adjustPositionsAndMessages. Target
		    		// 4.5 against a leg at 4.25, ratio 1, gives 250 ms elapsed.
		    		int i=maximum;
		    		double speed=1;		    		
		    		while(i>=0&&i<=index&&!found)
		    		{
		    			nodeEventsPositioningTmp=this.appInfo.getNodeEventsPositioningList().get(i);		    		
			    		//A Final position is always taken first
			    		if(idNode==nodeEventsPositioningTmp.getIdNode()&&!finalPositionTaken&&!initialPositionTaken)
			    		{
			    			finalPositionTaken=true;
			    			finalPosition=nodeEventsPositioningTmp.getFinalPosition();		    			
			    			instantOffset=nodeEventsPositioningTmp.getInstantOffset();
			    			speed=nodeEventsPositioningTmp.getSpeed();
			    		}		    		
			    		//An Initial position is always taken after
			    		else if(idNode==nodeEventsPositioningTmp.getIdNode()&&!initialPositionTaken&&finalPositionTaken)
			    		{
			    			initialPositionTaken=true;
			    			initialPosition=nodeEventsPositioningTmp.getFinalPosition();
			    		}			    		
			    		if(finalPositionTaken&&initialPositionTaken&&instantOffset!=0)
			    		{
			    			//An Initial and a final Position have been taken,modify the current duration
		        		 	//To get to the current position
			    			nodeTransfTmp.getNodeTranslation().updateTranslationWhenAdjusting(initialPosition, finalPosition, speed, appInfo.getRatioSpeed(), new Double(((changeValue-instantOffset)/(1*appInfo.getRatioSpeed())) * 1000).intValue(),this.appInfo.getScenarioWidth(),this.appInfo.getScenarioHeight());
	            		    found=true;
		        		 	// While playback is paused, the node stays frozen at the recomputed
		        		 	// point.
		        		 	if(this.appInfo.isPaused())
		        		 	{		        		
		        		 		nodeTransfTmp.getNodeTranslation().getPosInterpolator().getAlpha().pause();
		        		 	}		        		 	
			    		}
			    		//Having the FinalPosition with zero instant
			    		else if(finalPositionTaken&&!initialPositionTaken&&instantOffset==0)
			    		{
			    			found=true;
		        		 	//To get to the current position
		        		 	//Reposition the sphere on the new beginning of movement		        			        		 	
		        		 	nodeTransfTmp.getNodeTranslation().updateTranslationWhenAdjusting(this.appInfo.getNodesList().get(nodeEventsPositioningTmp.getIdNode()).getInitialPosition(), finalPosition, speed, appInfo.getRatioSpeed(), new Double(((changeValue-instantOffset)/(1*appInfo.getRatioSpeed())) * 1000).intValue(),this.appInfo.getScenarioWidth(),this.appInfo.getScenarioHeight());
		        		 	found=true;
		        		 	if(this.appInfo.isPaused())
		        		 	{		        		
		        		 		nodeTransfTmp.getNodeTranslation().getPosInterpolator().getAlpha().pause();
		        		 	}		        		            		 	        		        		 	
			    		}
			    		i--;
		    		}		    				    		
		    		// As in adjustPositionsAndMessages, a node whose setdest has no earlier one
		    		// starts from its initial position, and a node with no setdest yet stands
		    		// still there.
		    		if(!found)
		    		{
		    			if(!finalPositionTaken)
		    				finalPosition=nodeInfoTmp.getInitialPosition();
		    			nodeTransfTmp.getNodeTranslation().updateTranslationWhenAdjusting(nodeInfoTmp.getInitialPosition(), finalPosition, speed, appInfo.getRatioSpeed(), new Double(((changeValue-instantOffset)/(1*appInfo.getRatioSpeed())) * 1000).intValue(),this.appInfo.getScenarioWidth(),this.appInfo.getScenarioHeight());
		        		if(this.appInfo.isPaused())
		        		{
		        			nodeTransfTmp.getNodeTranslation().getPosInterpolator().getAlpha().pause();
		        		}
		    		}
	            }
    		}
    	}
    }
    /**
     * Shows the halo of every node that a selected node affects at this instant and hides all
     * others. Node ids are used directly as positions in the nodes list and in the on vector, so
     * ids must run from 0 to n-1 without gaps. Callers add 0.000001 to the current instant so that
     * an entry recorded at exactly that instant passes the >= test below despite rounding.
     */
    public void updateHaloAppearance(double instant)
    {
    	//Vector holding all the nodesAffected instantOffsets for a nodeInfo 
    	Vector<NodeAffectedInformation> nodesAffectedInfo=null;
    	// There is one flag per node, indexed by id. A node left false is hidden in the final loop
    	// even if it was visible before.
    	Vector<Boolean> on=new Vector<Boolean>();
    	for(int i=0; i< this.appInfo.getNodesList().size(); i++)
    	{
    	    on.add(false);	
    	}    	
    	Boolean tmp=null;
    	nodeInfoTmp=null;
    	NodeAffectedInformation nodeAffectedInfo=null;
    	int index=0;
    	//Each of the nodes (even if they are off)
		Iterator it = this.appInfo.getNodesList().iterator();                        
        while (it.hasNext())
        {
        	// Unselected nodes contribute nothing, so the halos they would cause are turned off.
        	nodeInfoTmp=(NodeInformation)it.next();
        	//If they are on
       		if(nodeInfoTmp.getNodeTransformationBranch().isSelected())
       		{
       	   		//Obtain the index for the current instantOffset
       	   		index=this.appInfo.getNodesList().get(nodeInfoTmp.getIdNode()).getNodesAffectedVector().indexOf(new NodesAffectedInformation(instant,null));
       	   		//If some enter was choose
       	   		if(index!=-1) 
       	   		{
       	   			//If an advance for an event was taken by more than 0
           			if(index>0&&this.appInfo.getNodesList().get(nodeInfoTmp.getIdNode()).getNodesAffectedVector().elementAt(index).getInstantOffset()-instant>0.000001)
    	       	   	{
        	   			//Use the before one, to take the correct one
       	   				index=index-1;
       	   			}
       	   			// indexOf found an entry matching the probe. If that entry lies more than
       	   			// 0.000001 after the instant, the previous one is used instead. An entry
       	   			// applies only once the instant has reached its offset, so at index 0, with no
       	   			// earlier entry, a later entry shows nothing.
       	   			if(instant>=this.appInfo.getNodesList().get(nodeInfoTmp.getIdNode()).getNodesAffectedVector().elementAt(index).getInstantOffset())
           	   		{   	   			
            			//Put the correct transparency to the halo given the instant (between or equal limits)        	   			 
	       	   			nodesAffectedInfo=this.appInfo.getNodesList().get(nodeInfoTmp.getIdNode()).getNodesAffectedVector().elementAt(index).getNodesAffectedInfoVector();
	       	   			//Each of the nodes affected in this instant
	       	   			Iterator it2 = nodesAffectedInfo.iterator();  
	       	   			while (it2.hasNext())
	       	   			{
	       	   				nodeAffectedInfo=(NodeAffectedInformation)it2.next();
	       	   				this.appInfo.getNodesList().get(nodeAffectedInfo.getIdNodeAffected()).getNodeTransformationBranch().getSphereHalo().getAppearance().getTransparencyAttributes().setTransparency(0);
	       	   				// Transparency 0 shows the halo, and marking the node on keeps the
	       	   				// final pass from hiding it.
	       	   				on.set(nodeAffectedInfo.getIdNodeAffected(),true);
	       	   			}
			   		}		       	   		
		       	}
       		}       		
        }
       	//Turnoff the halo for each of the id nodes not set as on
        int idNode=0;
        // The iterator and idNode advance together, so flag k hides the halo of list entry k with
        // transparency 1.
        Iterator it2 = on.iterator();
        for(int i=0; i< on.size();i++)
    	{        	
    		tmp=(Boolean)it2.next();
	       	if(!tmp)
       		{
       			this.appInfo.getNodesList().get(idNode).getNodeTransformationBranch().getSphereHalo().getAppearance().getTransparencyAttributes().setTransparency(1);
       		}
       		idNode++;
    	}       	    	
    }
    //Determines if the check box was pressed to select or to deselect
    public void checkPressed(ItemEvent e)
    {
    	// Handles both checkbox panels: the name "Node" toggles selection and "Coverage" toggles
    	// the coverage sphere. In each panel, component 0 is the "Select All Nodes..." box and the
    	// box of node id k is component k+1. Other boxes are matched to nodes by their text, and
    	// halos are refreshed at the end in every case.
    	JCheckBox checkPressed = (JCheckBox) e.getItem();
        //Nodes are split in two groups
    	if(checkPressed.getName().compareTo("Node")==0)
    	{
	        if (new String("Select All Nodes...").compareTo(checkPressed.getText()) != 0)
	        {
	        	Iterator it = this.appInfo.getNodesList().iterator();
	        	boolean found=false;
	            while (it.hasNext())
	            {
	            	nodeInfoTmp = (NodeInformation) it.next();	    
	                if ((nodeInfoTmp.getName().compareTo(checkPressed.getText()) == 0))
	                {
	                	found=true;
	                    break;
	                }
	            }
	            //No node carries the name of the check box
	            if(!found)
	            {
	            	// A box whose text matches no node name changes no state, but halos are still
	            	// refreshed before returning.
	            	this.appInfo.getScenarioController().updateHaloAppearance(appInfo.getVisualizationController().getExactCurrentInstant()+0.000001);
	            	return;
	            }
	            //Node selected
	            if (e.getStateChange() == ItemEvent.SELECTED)
	            {
	            	nodeInfoTmp.getNodeTransformationBranch().setSelected(true);
	            	//Are all the nodes selected?
	            	boolean all=true;
	            	// When the last unselected node becomes selected, the master box (component 0)
	            	// is ticked with the listener removed. setSelected on a Swing box fires an
	            	// item event, which would otherwise come back here as a select-all.
	            	Iterator it2 = this.appInfo.getNodesList().iterator();
	                while (it2.hasNext())
	                {
	                   	if(!((NodeInformation)it2.next()).getNodeTransformationBranch().isSelected())
	                   	{
	                   		//Not all checkboxes are checked
	                   		all=false;
	                   		break;	                   		
	                   	}
	                }
	                //Every check box for every node is checked
	                if(all)
	                {
		               	((JCheckBox) appInfo.getWindow().getPanelCheckBoxList().getComponent(0)).removeItemListener(appInfo.getWindow().getListenerController());
		               	((JCheckBox) appInfo.getWindow().getPanelCheckBoxList().getComponent(0)).setSelected(true);
		               	((JCheckBox) appInfo.getWindow().getPanelCheckBoxList().getComponent(0)).addItemListener(appInfo.getWindow().getListenerController());
	                }
	                //Next and previous buttons are allowed to be used
	            	appInfo.getWindow().getNextEventButton().setEnabled(true);
	            	appInfo.getWindow().getPreviousEventButton().setEnabled(true);
	            }
	            //Node de-selected
	            else if (e.getStateChange() == ItemEvent.DESELECTED)
	            {
	            	// Any single deselection unticks the master box, again with the listener
	            	// detached so it does not turn into a deselect-all.
	            	nodeInfoTmp.getNodeTransformationBranch().setSelected(false);
	               	((JCheckBox) appInfo.getWindow().getPanelCheckBoxList().getComponent(0)).removeItemListener(appInfo.getWindow().getListenerController());
	               	((JCheckBox) appInfo.getWindow().getPanelCheckBoxList().getComponent(0)).setSelected(false);
	               	((JCheckBox) appInfo.getWindow().getPanelCheckBoxList().getComponent(0)).addItemListener(appInfo.getWindow().getListenerController());
	               	//Are all the nodes deselected?
	            	boolean all=true;
	            	// The event buttons are disabled only when no node is left selected and the
	            	// event check box is off.
	            	Iterator it2 = this.appInfo.getNodesList().iterator();
	                while (it2.hasNext())
	                {
	                   	if(((NodeInformation)it2.next()).getNodeTransformationBranch().isSelected())
	                   	{
	                   		//Not all checkboxes are unchecked
	                   		all=false;
	                   		break;	                   		
	                   	}
	                }
	                //Every check box for every node is unchecked
	                if(all)
	                {
	                	//If it was not checked for paths
	                	if(!appInfo.getWindow().getCheckEvent().isSelected())
	                	{
	                		//The buttons have to be dissabled
	                		appInfo.getWindow().getNextEventButton().setEnabled(false);
	                		appInfo.getWindow().getPreviousEventButton().setEnabled(false);
	                	}
	                }
	            }
		        //Update the color appearance of the node
	            this.appInfo.getScenarioController().changeAppearance(nodeInfoTmp.getIdNode());	            
        	}
	        else
	        {
	        	//select all nodes
		        if (e.getStateChange() == ItemEvent.SELECTED)
		        {
		        	Iterator it = this.appInfo.getNodesList().iterator();
		        	//Check each node
	                while (it.hasNext())
	                {	                	
	                   	nodeInfoTmp=((NodeInformation)it.next());
	                   	nodeInfoTmp.getNodeTransformationBranch().setSelected(true);
	               		// Per-node boxes are found by position idNode+1, so the panel order must
	               		// follow node ids.
	               		checkTmp=(JCheckBox) this.appInfo.getWindow().getPanelCheckBoxList().getComponent(nodeInfoTmp.getIdNode()+1);
	               		checkTmp.setSelected(true);
	                }
	                //Next and previous buttons are allowed to be used
	            	appInfo.getWindow().getNextEventButton().setEnabled(true);
	            	appInfo.getWindow().getPreviousEventButton().setEnabled(true);
		        }
		        else if (e.getStateChange() == ItemEvent.DESELECTED)
		        {
		        	Iterator it = this.appInfo.getNodesList().iterator();	                
	                while (it.hasNext())
	                {
	                   	nodeInfoTmp=((NodeInformation)it.next());
	                   	nodeInfoTmp.getNodeTransformationBranch().setSelected(false);
	               		//uncheck each node
	               		checkTmp=(JCheckBox) this.appInfo.getWindow().getPanelCheckBoxList().getComponent(nodeInfoTmp.getIdNode()+1);
	               		checkTmp.setSelected(false);	               		
	                }
	                //If it was not checked for paths
                	if(!appInfo.getWindow().getCheckEvent().isSelected())
                	{
                		//The buttons have to be dissabled
                		appInfo.getWindow().getNextEventButton().setEnabled(false);
                		appInfo.getWindow().getPreviousEventButton().setEnabled(false);
                	}
		        }
		        //Update the color of all the nodes
		        this.appInfo.getScenarioController().updateAllAppearances();
	        }       
    	}
    	else if(checkPressed.getName().compareTo("Coverage")==0)
    	{
    		//Coverage checkbox is pressed
    		if (new String("Select All Nodes...").compareTo(checkPressed.getText()) != 0)
	        {
	        	Iterator it = this.appInfo.getNodesList().iterator();
	        	boolean found=false;
	            while (it.hasNext())
	            {
	            	nodeInfoTmp = (NodeInformation) it.next();	    
	                if ((nodeInfoTmp.getName().compareTo(checkPressed.getText()) == 0))
	                {
	                	found=true;
	                    break;
	                }
	            }
	            //No node carries the name of the check box
	            if(!found)
	            {
	            	this.appInfo.getScenarioController().updateHaloAppearance(appInfo.getVisualizationController().getExactCurrentInstant()+0.000001);
	            	return;
	            }
	            //Node selected
	            if (e.getStateChange() == ItemEvent.SELECTED)
	            {
	            	nodeInfoTmp.getNodeTransformationBranch().setCoverageSelected(true);
	            	//Are all the nodes coverage selected?
	            	boolean all=true;
	            	Iterator it2 = this.appInfo.getNodesList().iterator();
	                while (it2.hasNext())
	                {
	                   	if(!((NodeInformation)it2.next()).getNodeTransformationBranch().isCoverageSelected())
	                   	{
	                   		//Not all coverages selected
	                   		all=false;
	                   		break;	                   		
	                   	}
	                }
	                //Every coverage for every node is checked
	                if(all)
	                {
		               	((JCheckBox)appInfo.getWindow().getPanelCheckBoxListCoverages().getComponent(0)).removeItemListener(appInfo.getWindow().getListenerController());
		               	((JCheckBox)appInfo.getWindow().getPanelCheckBoxListCoverages().getComponent(0)).setSelected(true);
		               	((JCheckBox)appInfo.getWindow().getPanelCheckBoxListCoverages().getComponent(0)).addItemListener(appInfo.getWindow().getListenerController());
	                }
	            }
	            //Node de-selected
	            else if (e.getStateChange() == ItemEvent.DESELECTED)
	            {
	            	nodeInfoTmp.getNodeTransformationBranch().setCoverageSelected(false);
	               	((JCheckBox)appInfo.getWindow().getPanelCheckBoxListCoverages().getComponent(0)).removeItemListener(appInfo.getWindow().getListenerController());
	               	((JCheckBox)appInfo.getWindow().getPanelCheckBoxListCoverages().getComponent(0)).setSelected(false);
	               	((JCheckBox)appInfo.getWindow().getPanelCheckBoxListCoverages().getComponent(0)).addItemListener(appInfo.getWindow().getListenerController());
	            }
		        //Update the color appearance of the node
	            this.appInfo.getScenarioController().changeAppearance(nodeInfoTmp.getIdNode());
        	}
	        else
	        {
	        	//select all nodes coverages
		        if (e.getStateChange() == ItemEvent.SELECTED)
		        {
		        	Iterator it = this.appInfo.getNodesList().iterator();
		        	//Check each node
	                while (it.hasNext())
	                {	                	
	                   	nodeInfoTmp=((NodeInformation)it.next());
	                   	nodeInfoTmp.getNodeTransformationBranch().setCoverageSelected(true);
	               		checkTmp=(JCheckBox)this.appInfo.getWindow().getPanelCheckBoxListCoverages().getComponent(nodeInfoTmp.getIdNode()+1);
	               		checkTmp.setSelected(true);
	                }
		        }
		        else if (e.getStateChange() == ItemEvent.DESELECTED)
		        {
		        	Iterator it = this.appInfo.getNodesList().iterator();
	                while (it.hasNext())
	                {
	                   	nodeInfoTmp=((NodeInformation)it.next());
	                   	nodeInfoTmp.getNodeTransformationBranch().setCoverageSelected(false);
	               		//uncheck each node
	               		checkTmp=(JCheckBox)this.appInfo.getWindow().getPanelCheckBoxListCoverages().getComponent(nodeInfoTmp.getIdNode()+1);
	               		checkTmp.setSelected(false);	               		
	                }
		        }
		        //Update the color of all the nodes
		        this.appInfo.getScenarioController().updateAllAppearances();
	        }       
    	}
    	//Regardless, the transparencies should be put in the correct place
    	this.appInfo.getScenarioController().updateHaloAppearance(appInfo.getVisualizationController().getExactCurrentInstant()+0.000001);
    }
    //Picking
    public void sphereClicked(Shape3D shapeSelected)
    {
    	// Toggles selection of the node whose inner sphere shape equals the picked shape, keeps
    	// its box at idNode+1 in step, then repaints that node. Only the first match is handled.
    	Iterator it = this.appInfo.getNodesList().iterator();
        while (it.hasNext())
        {
        	nodeInfoTmp = (NodeInformation) it.next();	    
        	nodeTransfTmp=nodeInfoTmp.getNodeTransformationBranch();
        	if(!nodeTransfTmp.getSphere().getShape().equals(shapeSelected))
        	{
        		continue;
        	}
        	//Checkbox corresponding to the selected node
            checkTmp=(JCheckBox)this.appInfo.getWindow().getPanelCheckBoxList().getComponent(nodeInfoTmp.getIdNode()+1);
            //Toggle the selected state of the node
            if(nodeTransfTmp.isSelected())
            {	   		
            	checkTmp.setSelected(false);
            	nodeTransfTmp.setSelected(false);
            	//Update the transparencies of the nodes
            	this.appInfo.getScenarioController().updateHaloAppearance(appInfo.getVisualizationController().getExactCurrentInstant()+0.000001);
            }
            else
            {
            	checkTmp.setSelected(true);
            	nodeTransfTmp.setSelected(true);
            	//Update the transparencies of the nodes
            	this.appInfo.getScenarioController().updateHaloAppearance(appInfo.getVisualizationController().getExactCurrentInstant()+0.000001);
            }
        	break;
        }
        //Set the new material of the selected node given its state
        this.appInfo.getScenarioController().changeAppearance(nodeTransfTmp.getIdNode());
    }
    //Picking	
    public void coverageClicked(Shape3D shapeSelected)
    {
    	// Toggles the coverage flag of the node whose inner sphere shape equals the picked shape,
    	// together with its box in the coverage panel.
    	Iterator it = this.appInfo.getNodesList().iterator();
        while (it.hasNext())
        {
        	nodeInfoTmp = (NodeInformation) it.next();	    
        	nodeTransfTmp=nodeInfoTmp.getNodeTransformationBranch();
        	if(!nodeTransfTmp.getSphere().getShape().equals(shapeSelected))
        	{
        		continue;
        	}
        	//Checkbox corresponding to the selected node
            checkTmp=(JCheckBox)this.appInfo.getWindow().getPanelCheckBoxListCoverages().getComponent(nodeInfoTmp.getIdNode()+1);
            //Toggle the selected state of the node
            if(nodeTransfTmp.isCoverageSelected())
            {	   		
            	checkTmp.setSelected(false);
            	nodeTransfTmp.setCoverageSelected(false);            	
            }
            else
            {
            	checkTmp.setSelected(true);
            	nodeTransfTmp.setCoverageSelected(true);
            }
        	break;
        }
        //Set the new material of the selected node given its state
        this.appInfo.getScenarioController().changeAppearance(nodeTransfTmp.getIdNode());
    }
    //Methods to create the "Messages Path"
    //when the simulation is running
    public void createPath(NodeEventsMessaging nodeEventsMessagingTmp, boolean always)
    {    	
    	// Draws an arrow from the node that sent the last forward stored on a peer to the node
    	// receiving this message. MessageGroup9 type 19 stores that forward on the affected node,
    	// and a later matching message consumes it. A path is drawn only when the relevant peer is
    	// selected or always is true.
    	int idSource=0,idDestination=0;
    	boolean createPath=false;
    	boolean recv2=false;
    	// Radiation rings are drawn for MessageGroup2 messages of type 2, and only while playback
    	// is paused.
    	if(nodeEventsMessagingTmp instanceof MessageGroup2&&nodeEventsMessagingTmp.getMessageType()==2&&this.appInfo.isPaused())
    	{
    		createRadiation(nodeEventsMessagingTmp.getIdNode());
    	}    	
    	if(nodeEventsMessagingTmp instanceof MessageGroup9)
        {
	        MessageGroup9 message = new MessageGroup9
	        (nodeEventsMessagingTmp.getIdNode(), 
			 nodeEventsMessagingTmp.getInstantOffset(),
			 NodeEventsMessaging.Layer.RP, 
			 nodeEventsMessagingTmp.getMessageType(), 
			 nodeEventsMessagingTmp.getDescription(),
			 ((MessageGroup9)nodeEventsMessagingTmp).getSourcePeerId(),
			 ((MessageGroup9)nodeEventsMessagingTmp).getDestinationPeerId(),
			 ((MessageGroup9)nodeEventsMessagingTmp).getIdDocument(),
			 ((MessageGroup9)nodeEventsMessagingTmp).getMethod(),
			 ((MessageGroup9)nodeEventsMessagingTmp).getIdNodeAffected());
        	// These messages are the start point of the paths
	        if(message.getMessageType()==19)
	        {
		       	this.appInfo.getNodesList().get(message.getIdNodeAffected()).setLastForwardRelatedToIt(message);
	        }
	        else if(message.getMessageType()==15)
	        {
	        	// Method ZERO pairs with the source peer's forward, ONE with the destination
	        	// peer's, and TWO with the affected node's. For ZERO and ONE, a message received
	        	// by that peer itself is ignored, and the stored forward is kept.
	        	if (message.getMethod()==MessageGroup9.Method.ZERO)
				{
					//Received by a node other than the source peer
					if (message.getIdNode() != message.getSourcePeerId())
					{
						// The forward is cleared even when no path is drawn, so a later message
						// cannot pair with it.
						if	(this.appInfo.getNodesList().get(message.getSourcePeerId()).getNodeTransformationBranch().isSelected()||always)
						{
							//Obtain the last related forward for the source peer
				        	if(this.appInfo.getNodesList().get(message.getSourcePeerId()).getLastForwardRelatedToIt()!=null)
				        	{
				        		//A forward has been sent for this message to be transmited
				        		createPath=true;
				        		//Starting point
				        		idSource=this.appInfo.getNodesList().get(message.getSourcePeerId()).getLastForwardRelatedToIt().getIdNode();
				        		//Ending point
				    	        idDestination=message.getIdNode();    	           			
				        	}				        	
						}
			        	//Erase the last forward in order to get the next forward
			        	this.appInfo.getNodesList().get(message.getSourcePeerId()).setLastForwardRelatedToIt(null);
					}									
				}
	        	else if (message.getMethod()==MessageGroup9.Method.ONE)
				{
					//Received by a node other than the destination peer
					if (message.getIdNode() != message.getDestinationPeerId())
					{
						if	(this.appInfo.getNodesList().get(message.getDestinationPeerId()).getNodeTransformationBranch().isSelected()||always)
						{
							//Obtain the last related forward for the destination peer
				        	if(this.appInfo.getNodesList().get(message.getDestinationPeerId()).getLastForwardRelatedToIt()!=null)
				        	{
				        		//A forward has been sent for this message to be transmited
				        		createPath=true;
				        		//Starting point
				        		idSource=this.appInfo.getNodesList().get(message.getDestinationPeerId()).getLastForwardRelatedToIt().getIdNode();
				        		//Ending point
				    	        idDestination=message.getIdNode();    	        			
				        	}
				        						        	
						}
			        	//Erase the last forward in order to get the next forward
			        	this.appInfo.getNodesList().get(message.getDestinationPeerId()).setLastForwardRelatedToIt(null);
					}						
				}
	        	else if (message.getMethod()==MessageGroup9.Method.TWO)
				{
					if	(this.appInfo.getNodesList().get(message.getIdNodeAffected()).getNodeTransformationBranch().isSelected()||always)
					{
						//Obtain the last related forward for the affected node
			        	if(this.appInfo.getNodesList().get(message.getIdNodeAffected()).getLastForwardRelatedToIt()!=null)
			        	{	        			
			        		//A forward has been sent for this message to be transmited
			        		createPath=true;
			        		//Starting point
			        		idSource=this.appInfo.getNodesList().get(message.getIdNodeAffected()).getLastForwardRelatedToIt().getIdNode();
			        		//Ending point
			    	        idDestination=message.getIdNode();	    	
	    	        		// Paths for method TWO are drawn black.
	    	        		recv2=true;
			        	}
					}
		        	//Erase the last forward in order to get the next forward
		        	this.appInfo.getNodesList().get(message.getIdNodeAffected()).setLastForwardRelatedToIt(null);			        				
				}
	        }	        
        }
    	else if (nodeEventsMessagingTmp instanceof MessageGroup1 &&
			 (nodeEventsMessagingTmp.getMessageType()!=7) &&
			 (nodeEventsMessagingTmp.getMessageType() != 14)&&
			 (nodeEventsMessagingTmp.getMessageType() != 6)
			 )
		{
			MessageGroup1 message = new MessageGroup1(nodeEventsMessagingTmp.getIdNode(), 
					 nodeEventsMessagingTmp.getInstantOffset(),
					 NodeEventsMessaging.Layer.RP, 
					 nodeEventsMessagingTmp.getMessageType(), 
					 nodeEventsMessagingTmp.getDescription(),
					 ((MessageGroup1)nodeEventsMessagingTmp).getSourcePeerId(),
					 ((MessageGroup1)nodeEventsMessagingTmp).getDestinationPeerId(),
			     	 ((MessageGroup1)nodeEventsMessagingTmp).getIdDocument());
			
			// Of MessageGroup1, only types 4, 9, 21, 11, 12 and 13 draw a path from the source
			// peer's forward, and type 13 is drawn black. Types 6, 7 and 14 were excluded before
			// this point.
			if(
					message.getMessageType()==4
					||message.getMessageType()==9
					||message.getMessageType()==21
					||message.getMessageType()==11
					||message.getMessageType()==12
					||message.getMessageType()==13
					)
			{
				// The source peer's forward is cleared whether or not a path is drawn.
				if (this.appInfo.getNodesList().get(message.getSourcePeerId()).getNodeTransformationBranch().isSelected()||always)
				{
					//Obtain the last related forward for the source peer
		        	if(this.appInfo.getNodesList().get(message.getSourcePeerId()).getLastForwardRelatedToIt()!=null)
		        	{
		        		
		        		//A forward has been sent for this message to be transmited
		        		createPath=true;
		        		//Starting point
		        		idSource=this.appInfo.getNodesList().get(message.getSourcePeerId()).getLastForwardRelatedToIt().getIdNode();
		        		//Ending point
		    	        idDestination=message.getIdNode();
		    	        //This message type is shown with a black path
		    	        if(message.getMessageType()==13)
		    	        {
		    	        	recv2=true;
		    	        }
		        	}
				}				
	        	//Erase the last forward in order to get the next forward
	        	this.appInfo.getNodesList().get(message.getSourcePeerId()).setLastForwardRelatedToIt(null);
			}		
		}
    	else if (nodeEventsMessagingTmp instanceof MessageGroup14)
		{
			MessageGroup14 message = new MessageGroup14(nodeEventsMessagingTmp.getIdNode(), 
					 nodeEventsMessagingTmp.getInstantOffset(),
					 NodeEventsMessaging.Layer.RP, 
					 nodeEventsMessagingTmp.getMessageType(), 
					 nodeEventsMessagingTmp.getDescription(),
					 ((MessageGroup14)nodeEventsMessagingTmp).getSourcePeerId(),
					 ((MessageGroup14)nodeEventsMessagingTmp).getDestinationPeerId(),
					 ((MessageGroup14)nodeEventsMessagingTmp).getIdDocument(),
					 ((MessageGroup14)nodeEventsMessagingTmp).getIdNodeAffected());
			// MessageGroup14 paths start from the affected node's forward and are always black.
			// That forward is cleared whatever happens.
			if ((this.appInfo.getNodesList().get(message.getIdNodeAffected()).getNodeTransformationBranch().isSelected()||always))
			{
				//Obtain the last related forward for the affected node
	        	if(this.appInfo.getNodesList().get(message.getIdNodeAffected()).getLastForwardRelatedToIt()!=null)
	        	{	        		
	        		//A forward has been sent for this message to be transmited
	        		createPath=true;	        		
	        		//Starting point is the node referred in this message
	        		idSource=this.appInfo.getNodesList().get(message.getIdNodeAffected()).getLastForwardRelatedToIt().getIdNode();
	        		//Ending point
	    	        idDestination=message.getIdNode();
	        		recv2=true;
	        	}
			}
        	//Erase the last forward in order to get the next forward
        	this.appInfo.getNodesList().get(message.getIdNodeAffected()).setLastForwardRelatedToIt(null);
		}
    	else if (nodeEventsMessagingTmp instanceof MessageGroup7)
    	{
    		MessageGroup7 message = new MessageGroup7
			(nodeEventsMessagingTmp.getIdNode(), 
			 nodeEventsMessagingTmp.getInstantOffset(),
			 NodeEventsMessaging.Layer.RP, 
			 nodeEventsMessagingTmp.getMessageType(), 
			 nodeEventsMessagingTmp.getDescription(),
			 ((MessageGroup7)nodeEventsMessagingTmp).getSourcePeerId(),
	         ((MessageGroup7)nodeEventsMessagingTmp).getDestinationPeerId(),
			 ((MessageGroup7)nodeEventsMessagingTmp).getIdDocument(),
			 ((MessageGroup7)nodeEventsMessagingTmp).getSizeDocument(),
			 ((MessageGroup7)nodeEventsMessagingTmp).getTtlDocument(),
			 ((MessageGroup7)nodeEventsMessagingTmp).getnHops(),
			 ((MessageGroup7)nodeEventsMessagingTmp).isRh(),
			 ((MessageGroup7)nodeEventsMessagingTmp).isIh(),
			 ((MessageGroup7)nodeEventsMessagingTmp).isRPih(),
			 ((MessageGroup7)nodeEventsMessagingTmp).getInstantRequest(),
			 ((MessageGroup7)nodeEventsMessagingTmp).isNotRequested());
        	

			// Only type 7 of MessageGroup7 pairs with the destination peer's forward, and that
			// forward is cleared whether or not a path is drawn.
			if(message.getMessageType()==7)
			{
				if ((this.appInfo.getNodesList().get(message.getDestinationPeerId()).getNodeTransformationBranch().isSelected()||always))
				{
					//Obtain the last related forward for the destination peer
		        	if(this.appInfo.getNodesList().get(message.getDestinationPeerId()).getLastForwardRelatedToIt()!=null)
		        	{
		        		
		        		//A forward has been sent for this message to be transmited
		        		createPath=true;		        		
		        		//Starting point is the node referred in this message
		        		idSource=this.appInfo.getNodesList().get(message.getDestinationPeerId()).getLastForwardRelatedToIt().getIdNode();
		        		//Ending point
		    	        idDestination=message.getIdNode();
		        	}
				}				
	        	//Erase the last forward in order to get the next forward
	        	this.appInfo.getNodesList().get(message.getDestinationPeerId()).setLastForwardRelatedToIt(null);
			}
    	}
    	//We got a set of idSource and idDestination
    	if(createPath)
    	{    		
			//Trigger creation of the path
			alphaColor = new Alpha(-1, Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE,  0, 0, 200, 0, 200,  200, 0, 200);
			//Animation from green to yellow
			if(recv2)
			{
				//Just creating black
				colorInterpolator = new ColorInterpolator(alphaColor, materialColor, this.appInfo.getScenario().getBlack(), this.appInfo.getScenario().getBlack());
			}
			else
			{
				// Both branches drive the single materialColor that every path cone shares through
				// appearanceColor. All cones on screen therefore share one colour at any moment.
				// alphaColor loops without end (-1) over an 800 ms cycle: 200 ms rising, 200 ms at
				// one, 200 ms falling and 200 ms at zero. With recv2 both end colours are black,
				// so the cone stays black.
				colorInterpolator = new ColorInterpolator(alphaColor, materialColor, this.appInfo.getScenario().getGreen(), new Color3f(Color.yellow));
			}
			// Colour changes run only while the view is within 1000 units of the origin.
			colorInterpolator.setSchedulingBounds(boundsColor);
	    	//Get coordenates of the source peer and destination peer
			// Get the LocalToVWorld transform putting it in the Transform3D t3dPoint
			this.appInfo.getNodesList().get(idSource).getNodeTransformationBranch().getSphere().getShape().getLocalToVworld(t3dPoint);			
			//Put it in the sourcePoint
			t3dPoint.get(sourcePoint);    		
			//Get the LocalToVWorld transform for the destination peer putting it in the Transform3D, 
			this.appInfo.getNodesList().get(idDestination).getNodeTransformationBranch().getSphere().getShape().getLocalToVworld(t3dPoint);			
			//Put it in the DestinationPoint
			t3dPoint.get(DestinationPoint);
			//Create the branchgroup for the path
			bgPath = new BranchGroup();			
			// The endpoints read just above come from the world transforms of the two inner
			// spheres, so they follow where the nodes are drawn right now, including any movement.
			// The shapes must be live for getLocalToVworld. sourcePoint and DestinationPoint are
			// shared fields that every call overwrites.
			bgPath.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);				
			bgPath.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
			bgPath.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);
			bgPath.setCapability(BranchGroup.ALLOW_DETACH);			
			//Transformation for the cone (arrow) inside the group with the source vector for the angle 
			t3d1 = new Transform3D();
			//Rotate in the z axis in order to follow the angle of the diference between the source and destination
			t3d1.rotZ(-Math.atan2(DestinationPoint.x-sourcePoint.x,DestinationPoint.y-sourcePoint.y));
			// t3d1 holds the rotation computed just above. The cone primitive points along +Y, so
			// rotating about Z by -atan2(dx, dy) turns that axis toward the destination. Example:
			// a destination straight to the right (dx=1, dy=0) gives atan2 = π/2, and a rotation
			// of -π/2 maps +Y onto +X.
			tgPath1 = new TransformGroup(t3d1);
			tgPath1.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
			tgPath1.setCapability(TransformGroup.ALLOW_CHILDREN_EXTEND);			
			tgPath1.setCapability(TransformGroup.ALLOW_CHILDREN_READ);				
			tgPath1.setCapability(TransformGroup.ALLOW_CHILDREN_WRITE);
			tgPath1.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
			//Create shape for the cone
			conePath = new Cone(0.01f, 0.02f);
			//Fully transparent transparency attributes for the shape			
			transpAttr=new TransparencyAttributes(TransparencyAttributes.BLENDED, 1f, TransparencyAttributes.BLEND_SRC_ALPHA, TransparencyAttributes.BLEND_ONE);			
			//Appearance of this created shape
			appearanceColor.setTransparencyAttributes(transpAttr);
			// appearanceColor is shared by every path cone. It is set fully transparent (value 1)
			// here and set to null once the group is live and the clock restarted, and both
			// changes apply to every cone that uses it.
			conePath.setAppearance(appearanceColor);			
			//Ignore cone with respect to the picking operation
			conePath.setPickable(false);
			conePath.setCapability(Shape3D.ALLOW_APPEARANCE_READ);
			conePath.setCapability(Shape3D.ALLOW_APPEARANCE_WRITE);
			// ----------------New Position Interpolator--------------------
			//Obtain what has been covered for the path
			segmentCoveredPath= new Point3f[] {new Point3f(sourcePoint), new Point3f(DestinationPoint)};
			//Transformation group for positioning the cone
			t3d2 = new Transform3D();
			//Positioning point is next to the source of the path, in order to move to the destination
			t3d2.setTranslation(sourcePoint);
			// t3d2 starts at sourcePoint. The interpolator then moves tgPath2 from knot 0 to knot
			// 1, source to destination.
			tgPath2 = new TransformGroup(t3d2);
			tgPath2.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
			tgPath2.setCapability(TransformGroup.ALLOW_CHILDREN_EXTEND);
			tgPath2.setCapability(TransformGroup.ALLOW_CHILDREN_READ);
			tgPath2.setCapability(TransformGroup.ALLOW_CHILDREN_WRITE);
			tgPath2.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
			//Use of a path interpolator for the positioning of the shape
			positionInterpolatorPath = new PositionPathInterpolator(alphaPaths, tgPath2, t3d2, knotPosPath, segmentCoveredPath); 
			// Every path interpolator is built on the single alphaPaths instance, and its start
			// time is reset further down, once the new group is live. Starting a new path
			// therefore restarts the cone travel of every path still on screen. The scheduling
			// bounds, radius 100 around the origin, must reach the view for the interpolator to
			// run.
			positionInterpolatorPath.setSchedulingBounds(new BoundingSphere(new Point3d(0.0, 0.0, 0.0), 100.0));
			//Behaviour that lets us know when the movement is over, to remove the path
			pathBehaviour = new PathBehaviour(bgPath,750);
			//Insert the cone with its positioning to the transgroup			 
			tgPath1.addChild(conePath);
			//Insert the color modification capability of the "message"
			tgPath1.addChild(colorInterpolator);
			//Insert the positional pointer to the transgroup that has the cone			
			tgPath2.addChild(tgPath1);
			//Insert the positioning capability
			tgPath2.addChild(positionInterpolatorPath);
			//The behaviour that lets us know for sure that the pointer got the destination point									
			tgPath2.addChild(pathBehaviour);
			//The address pointer with all its capabilities into the branchgroup that holds the path
			bgPath.addChild(tgPath2);
			//Insert the new branch group as a live child of the branchgroup that holds the messages
			this.appInfo.getScenario().getBgPaths().addChild(bgPath);
			//Start the position interpolator's clock
			positionInterpolatorPath.getAlpha().setStartTime(System.currentTimeMillis());
			transpAttr=new TransparencyAttributes(TransparencyAttributes.BLENDED, 0.0f, TransparencyAttributes.BLEND_SRC_ALPHA, TransparencyAttributes.BLEND_ONE);
			//Make the cone visible
			conePath.getAppearance().setTransparencyAttributes(null);
			//Show the identifier of the source node of the path
			createNodeIdentifier(idSource);
			//Show the identifier of the destination node of the path
			createNodeIdentifier(idDestination);
    	}
    }
    //Shows a temporary identifier on a clicked node whose identifier is hidden
    public void createNodeIdentifierWhenClicked(Shape3D shapeSelected)
    {
    	// Flashes a temporary "Node <id>" label on a picked node whose permanent label is hidden.
    	// That is a selected node under "no identifiers", or an unselected node without "all
    	// identifiers". Nodes already labelled are skipped.
    	Iterator it = this.appInfo.getNodesList().iterator();
        while (it.hasNext())
        {
        	NodeInformation nodeInfo = (NodeInformation) it.next();
        	if(nodeInfo.getNodeTransformationBranch().getSphere().getShape().equals(shapeSelected))
        	{
        		//Only when the identifier of the node is not already shown
        		if(nodeInfo.getNodeTransformationBranch().isSelected())
        		{
        			if(!this.appInfo.getWindow().getRbNoneNodeIdentifiers().isSelected())
        			{
        				continue;
        			}
        		}
        		else
        		{
        			if(this.appInfo.getWindow().getRbAllNodeIdentifiers().isSelected())
        			{
        				continue;
        			}
        		}
        		//Alpha for the color modification "message"
		    	Alpha alphaColorId = new Alpha(-1, Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE,  0, 0, 300, 0, 100,  300, 0, 100);
		    	// The label colour cycles from blue to red without end: 300 ms rising, 100 ms at
		    	// red, 300 ms falling and 100 ms at blue, 800 ms per cycle.
		    	// materialColorNodeIdentifier is shared, so all temporary labels change colour
		    	// together.
		    	ColorInterpolator colorInterpolatorId = new ColorInterpolator(alphaColorId, materialColorNodeIdentifier, this.appInfo.getScenario().getBlue(), this.appInfo.getScenario().getRed());
		    	colorInterpolatorId.setSchedulingBounds(boundsColor);
				//Create the branchgroup for the identifier
		    	BranchGroup bgPathId = new BranchGroup();			
		    	bgPathId.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);				
		    	bgPathId.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
		    	bgPathId.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);
		    	bgPathId.setCapability(BranchGroup.ALLOW_DETACH);
		    	//Transformation for the scale of the identifier
		    	Transform3D t3d1Id = new Transform3D();
		    	//Scale it to the origin
				t3d1Id.setScale(0.03);
				// With the rotated camera, the label is also turned about X by the same fixed
				// angle used for the radiation rings.
				if(this.appInfo.getScenario().getCameraBehavior().isRotated())
				{
					Transform3D t3d=new Transform3D();
			    	t3d.rotX(1.4959965696472113);
			    	t3d1Id.mul(t3d);
				}				
				TransformGroup tgPath1Id = new TransformGroup(t3d1Id);
		    	tgPath1Id.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		    	tgPath1Id.setCapability(TransformGroup.ALLOW_CHILDREN_EXTEND);			
		    	tgPath1Id.setCapability(TransformGroup.ALLOW_CHILDREN_READ);				
		    	tgPath1Id.setCapability(TransformGroup.ALLOW_CHILDREN_WRITE);
		    	tgPath1Id.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);			
			    //Font
				Font3D font3D=new Font3D(new java.awt.Font("Arial", Font.ITALIC,1), new FontExtrusion());
				Shape3D textShape = new Shape3D();
				textShape.setPickable(false);
				textShape.setCapability(Shape3D.ALLOW_GEOMETRY_READ);
				textShape.setCapability(Shape3D.ALLOW_GEOMETRY_WRITE);
				//Text necessary 		    		
		    	Text3D textGeometry = new Text3D(font3D,new String("Node "+nodeInfo.getIdNode()));		    	
		    	textGeometry.setAlignment(Text3D.ALIGN_CENTER);
		    	textShape.setGeometry(textGeometry);
		    	//Set appearence for the text
		    	textShape.setAppearance(appearanceColorNodeIdentifier);
		    	// Get the LocalToVWorld transform putting it in the Transform3D t3dPoint
				this.appInfo.getNodesList().get(nodeInfo.getIdNode()).getNodeTransformationBranch().getSphere().getShape().getLocalToVworld(t3dPoint);			
				//Put it in the sourcePoint
				t3dPoint.get(sourcePoint);    		
				//Transformation group for positioning the identifier
		    	Transform3D t3d2Id = new Transform3D();
		    	//Positioning point is on the border of the sphere
		    	if(this.appInfo.getScenario().getCameraBehavior().isRotated())
		    	{
		    		// The label sits just outside the sphere: a 250 m radius gives 0.25 + 0.001 =
		    		// 0.251 scene units. With the rotated camera the offset is along z only,
		    		// otherwise along y and z.
		    		t3d2Id.setTranslation(new Vector3f(sourcePoint.x,sourcePoint.y,sourcePoint.z + (appInfo.getSphereRadius() / 1000) + 0.001f));
		    	}
		    	else
		    	{
		    		t3d2Id.setTranslation(new Vector3f(sourcePoint.x,sourcePoint.y+ (appInfo.getSphereRadius() / 1000) + 0.001f,sourcePoint.z+ (appInfo.getSphereRadius() / 1000) + 0.001f));
		    	}		    	
		    	TransformGroup tgPath2Id = new TransformGroup(t3d2Id);
		    	tgPath2Id.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		    	tgPath2Id.setCapability(TransformGroup.ALLOW_CHILDREN_EXTEND);
		    	tgPath2Id.setCapability(TransformGroup.ALLOW_CHILDREN_READ);
		    	tgPath2Id.setCapability(TransformGroup.ALLOW_CHILDREN_WRITE);
		    	tgPath2Id.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);		    
		    	//Behaviour that removes the identifier after a while
		    	PathBehaviour pathBehaviourId = new PathBehaviour(bgPathId,750);		    	    		
		    	//Insert the shape with its positioning and scaling		 
		    	tgPath1Id.addChild(textShape);		    	
		    	//Insert the color modification capability of the "message"
		    	tgPath1Id.addChild(colorInterpolatorId);
		    	//Start the colorInterpolator clock
		    	colorInterpolatorId.getAlpha().setStartTime(System.currentTimeMillis());
		    	//Insert the scaled identifier to the transgroup			
		    	tgPath2Id.addChild(tgPath1Id);
		    	//Insert the behaviour that removes the identifier
		    	tgPath2Id.addChild(pathBehaviourId);
		    	//The identifier with all its capabilities into the branchgroup that holds the identifier
		    	bgPathId.addChild(tgPath2Id);
		    	//Insert the new branch group as a live child of the branchgroup that holds the node identifiers
		    	this.appInfo.getScenario().getBgNodeIdentifiers().addChild(bgPathId);    			        		
        	}
        }        
    }
    //Shows a temporary identifier on a node taking part in a message path
    public void createNodeIdentifier(int idNode)
    {    	
		//Only when the identifier of the node is not already shown
		if((this.appInfo.getNodesList().get(idNode).getNodeTransformationBranch().isSelected() && this.appInfo.getWindow().getRbNoneNodeIdentifiers().isSelected())||
		   (!this.appInfo.getNodesList().get(idNode).getNodeTransformationBranch().isSelected() && !this.appInfo.getWindow().getRbAllNodeIdentifiers().isSelected()))
        {
    		//Alpha for the color modification "message"
	    	Alpha alphaColorId = new Alpha(-1, Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE,  0, 0, 300, 0, 100,  300, 0, 100);
	    	// This builds the same temporary label as createNodeIdentifierWhenClicked, showing
	    	// only the id, for the two ends of a message path. The same rule about hidden
	    	// permanent labels applies.
	    	ColorInterpolator colorInterpolatorId = new ColorInterpolator(alphaColorId, materialColorNodeIdentifier, this.appInfo.getScenario().getBlue(), this.appInfo.getScenario().getRed());
	    	colorInterpolatorId.setSchedulingBounds(boundsColor);
			//Create the branchgroup for the identifier
	    	BranchGroup bgPathId = new BranchGroup();			
	    	bgPathId.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);				
	    	bgPathId.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
	    	bgPathId.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);
	    	bgPathId.setCapability(BranchGroup.ALLOW_DETACH);
	    	//Transformation for the scale of the identifier
	    	Transform3D t3d1Id = new Transform3D();
	    	//Scale it to the origin
			t3d1Id.setScale(0.03);
			if(this.appInfo.getScenario().getCameraBehavior().isRotated())
			{
				Transform3D t3d=new Transform3D();
		    	t3d.rotX(1.4959965696472113);
		    	t3d1Id.mul(t3d);
			}				
			TransformGroup tgPath1Id = new TransformGroup(t3d1Id);
	    	tgPath1Id.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
	    	tgPath1Id.setCapability(TransformGroup.ALLOW_CHILDREN_EXTEND);			
	    	tgPath1Id.setCapability(TransformGroup.ALLOW_CHILDREN_READ);				
	    	tgPath1Id.setCapability(TransformGroup.ALLOW_CHILDREN_WRITE);
	    	tgPath1Id.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);			
		    //Font
			Font3D font3D=new Font3D(new java.awt.Font("Arial", Font.ITALIC,1), new FontExtrusion());
			Shape3D textShape = new Shape3D();
			textShape.setPickable(false);
			textShape.setCapability(Shape3D.ALLOW_GEOMETRY_READ);
			textShape.setCapability(Shape3D.ALLOW_GEOMETRY_WRITE);
			//Text necessary 		    		
	    	Text3D textGeometry = new Text3D(font3D,""+this.appInfo.getNodesList().get(idNode).getIdNode());		    	
	    	textGeometry.setAlignment(Text3D.ALIGN_CENTER);
	    	textShape.setGeometry(textGeometry);
	    	//Set appearence for the text
	    	textShape.setAppearance(appearanceColorNodeIdentifier);
	    	// Get the LocalToVWorld transform putting it in the Transform3D t3dPoint
			this.appInfo.getNodesList().get(this.appInfo.getNodesList().get(idNode).getIdNode()).getNodeTransformationBranch().getSphere().getShape().getLocalToVworld(t3dPoint);			
			//Put it in the sourcePoint
			t3dPoint.get(sourcePoint);    		
			//Transformation group for positioning the identifier
	    	Transform3D t3d2Id = new Transform3D();
	    	//Positioning point is on the border of the sphere
	    	if(this.appInfo.getScenario().getCameraBehavior().isRotated())
	    	{
	    		t3d2Id.setTranslation(new Vector3f(sourcePoint.x,sourcePoint.y,sourcePoint.z + (appInfo.getSphereRadius() / 1000) + 0.001f));
	    	}
	    	else
	    	{
	    		t3d2Id.setTranslation(new Vector3f(sourcePoint.x,sourcePoint.y+ (appInfo.getSphereRadius() / 1000) + 0.001f,sourcePoint.z+ (appInfo.getSphereRadius() / 1000) + 0.001f));
	    	}		    	
	    	TransformGroup tgPath2Id = new TransformGroup(t3d2Id);
	    	tgPath2Id.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
	    	tgPath2Id.setCapability(TransformGroup.ALLOW_CHILDREN_EXTEND);
	    	tgPath2Id.setCapability(TransformGroup.ALLOW_CHILDREN_READ);
	    	tgPath2Id.setCapability(TransformGroup.ALLOW_CHILDREN_WRITE);
	    	tgPath2Id.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);		    
	    	//Behaviour that removes the identifier after a while
	    	PathBehaviour pathBehaviourId = new PathBehaviour(bgPathId,750);		    	    		
	    	//Insert the shape with its positioning and scaling		 
	    	tgPath1Id.addChild(textShape);		    	
	    	//Insert the color modification capability of the "message"
	    	tgPath1Id.addChild(colorInterpolatorId);
	    	//Start the colorInterpolator clock
	    	colorInterpolatorId.getAlpha().setStartTime(System.currentTimeMillis());
	    	//Insert the scaled identifier to the transgroup			
	    	tgPath2Id.addChild(tgPath1Id);
	    	//Insert the behaviour that removes the identifier
	    	tgPath2Id.addChild(pathBehaviourId);
	    	//The identifier with all its capabilities into the branchgroup that holds the identifier
	    	bgPathId.addChild(tgPath2Id);
	    	//Insert the new branch group as a live child of the branchgroup that holds the node identifiers
	    	this.appInfo.getScenario().getBgNodeIdentifiers().addChild(bgPathId);    		
		}
    }
    /**
     * Builds a closed ring of the given radius in the XY plane. The 256 vertices sit at angles
     * 2πi/255, so vertex 255 lands on vertex 0 and closes the strip. The colour runs from
     * (0,255,255) at the first vertex to (255,255,0) at the last.
     */
    private Geometry circleGeometry(double radius)
    {
    	double a;
    	double x,y;
    
    	Point3d[] coords = new Point3d[256];
    	Color3f[] colors = new Color3f[256];
    
    	for (int i=0; i<=255; i++)
    	{
    		a = 2 * Math.PI * i / 255.0;
    		x = radius * Math.cos(a);
    		y = radius * Math.sin(a);
    		coords[i] = new Point3d(x, y, 0.0);
    		colors[i] = new Color3f(new Color(i, 255, 255-i));
    	}
    
    	// A single strip holds all 256 vertices.
    	LineStripArray lineGeometry = new LineStripArray(256, GeometryArray.COORDINATES | GeometryArray.COLOR_3, new int[] {256} );
    
    	lineGeometry.setCoordinates(0,coords);
    	lineGeometry.setColors(0,colors);
    	
    	return lineGeometry;
    }
    /**
     * Adds three short-lived rings around node idNode, each in its own BranchGroup under the
     * node's radiation group so each can be dropped separately. Ring radii are the sphere radius
     * divided by 1000 plus 0.015, 0.025 and 0.035, so 250 m gives 0.265, 0.275 and 0.285.
     */
    public void createRadiation(int idNode)
    {    	     		
		//Create the branchgroups for the three circles
    	BranchGroup bgPathId1 = new BranchGroup();			
    	bgPathId1.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);				
    	bgPathId1.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
    	bgPathId1.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);
    	bgPathId1.setCapability(BranchGroup.ALLOW_DETACH);
		BranchGroup bgPathId2 = new BranchGroup();			
		bgPathId2.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);				
		bgPathId2.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
		bgPathId2.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);
		bgPathId2.setCapability(BranchGroup.ALLOW_DETACH);
		BranchGroup bgPathId3 = new BranchGroup();			
		bgPathId3.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);				
		bgPathId3.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
		bgPathId3.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);
		bgPathId3.setCapability(BranchGroup.ALLOW_DETACH);		
    	//Rotation of the circles
    	Transform3D t3d1Id = new Transform3D();    	
		if(this.appInfo.getScenario().getCameraBehavior().isRotated())
		{
			Transform3D t3d=new Transform3D();
	    	t3d.rotX(1.4959965696472113);
	    	t3d1Id.mul(t3d);
		}
		//tg's for the circles with rotation
		TransformGroup tgPath11Id = new TransformGroup(t3d1Id);
		tgPath11Id.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		tgPath11Id.setCapability(TransformGroup.ALLOW_CHILDREN_EXTEND);			
		tgPath11Id.setCapability(TransformGroup.ALLOW_CHILDREN_READ);				
		tgPath11Id.setCapability(TransformGroup.ALLOW_CHILDREN_WRITE);
		tgPath11Id.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
		TransformGroup tgPath12Id = new TransformGroup(t3d1Id);
		tgPath12Id.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		tgPath12Id.setCapability(TransformGroup.ALLOW_CHILDREN_EXTEND);			
		tgPath12Id.setCapability(TransformGroup.ALLOW_CHILDREN_READ);				
		tgPath12Id.setCapability(TransformGroup.ALLOW_CHILDREN_WRITE);
		tgPath12Id.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
		TransformGroup tgPath13Id = new TransformGroup(t3d1Id);
		tgPath13Id.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		tgPath13Id.setCapability(TransformGroup.ALLOW_CHILDREN_EXTEND);			
		tgPath13Id.setCapability(TransformGroup.ALLOW_CHILDREN_READ);				
		tgPath13Id.setCapability(TransformGroup.ALLOW_CHILDREN_WRITE);
		tgPath13Id.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);					    
		
		//3 circles
		Shape3D shape1 = new Shape3D();
		shape1.setGeometry(circleGeometry(appInfo.getSphereRadius()/1000.0+0.015));
		shape1.setPickable(false);
		Appearance lineApp = new Appearance();
		LineAttributes lineLA = new LineAttributes();
		lineLA.setLineWidth(0.01f);
		lineApp.setLineAttributes(lineLA);	
		shape1.setAppearance(lineApp);		 
		Shape3D shape2 = new Shape3D();
		shape2.setGeometry(circleGeometry(appInfo.getSphereRadius()/1000.0+0.025));
		shape2.setPickable(false);
		shape2.setAppearance(lineApp);		 
		Shape3D shape3 = new Shape3D();
		shape3.setGeometry(circleGeometry(appInfo.getSphereRadius()/1000.0+0.035));		
		shape3.setPickable(false);
		shape3.setAppearance(lineApp);

		// Get the LocalToVWorld transform putting it in the Transform3D t3dPoint
		this.appInfo.getNodesList().get(this.appInfo.getNodesList().get(idNode).getIdNode()).getNodeTransformationBranch().getSphere().getShape().getLocalToVworld(t3dPoint);			
		//Put it in the sourcePoint
		t3dPoint.get(sourcePoint);    		
		//Transformation group for positioning the circles
    	Transform3D t3d2Id = new Transform3D();
    	//tg's for the circles
    	TransformGroup tgPath21Id = new TransformGroup(t3d2Id);
    	// t3d2Id stays the identity, so the rings sit at the origin of the node's radiation group.
    	tgPath21Id.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
    	tgPath21Id.setCapability(TransformGroup.ALLOW_CHILDREN_EXTEND);
    	tgPath21Id.setCapability(TransformGroup.ALLOW_CHILDREN_READ);
    	tgPath21Id.setCapability(TransformGroup.ALLOW_CHILDREN_WRITE);
    	tgPath21Id.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);		    
    	TransformGroup tgPath22Id = new TransformGroup(t3d2Id);
    	tgPath22Id.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
    	tgPath22Id.setCapability(TransformGroup.ALLOW_CHILDREN_EXTEND);
    	tgPath22Id.setCapability(TransformGroup.ALLOW_CHILDREN_READ);
    	tgPath22Id.setCapability(TransformGroup.ALLOW_CHILDREN_WRITE);
    	tgPath22Id.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);		    
    	TransformGroup tgPath23Id = new TransformGroup(t3d2Id);
    	tgPath23Id.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
    	tgPath23Id.setCapability(TransformGroup.ALLOW_CHILDREN_EXTEND);
    	tgPath23Id.setCapability(TransformGroup.ALLOW_CHILDREN_READ);
    	tgPath23Id.setCapability(TransformGroup.ALLOW_CHILDREN_WRITE);
    	tgPath23Id.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);		    
		//Behaviours removing each of the 3 circles after a different time
    	PathBehaviour pathBehaviourRadiation1 = new PathBehaviour(bgPathId1,500);
    	// PathBehaviour gets 500 for the inner ring and 400 and 300 for the outer two.
    	PathBehaviour pathBehaviourRadiation2 = new PathBehaviour(bgPathId2,400);
    	PathBehaviour pathBehaviourRadiation3 = new PathBehaviour(bgPathId3,300);		    	    	

    	//Attach the 3 circles
    	tgPath11Id.addChild(shape1);    		
    	tgPath12Id.addChild(shape2);    		
    	tgPath13Id.addChild(shape3);    		
	    //Rotated circles into the positioning groups		    	
    	tgPath21Id.addChild(tgPath11Id);		    	
    	tgPath22Id.addChild(tgPath12Id);		    	
    	tgPath23Id.addChild(tgPath13Id);		    	
		//Insert the behaviours that remove the circles			
    	tgPath21Id.addChild(pathBehaviourRadiation1);
    	tgPath22Id.addChild(pathBehaviourRadiation2);
    	tgPath23Id.addChild(pathBehaviourRadiation3);

    	bgPathId1.addChild(tgPath21Id);    	
    	bgPathId2.addChild(tgPath22Id);
    	bgPathId3.addChild(tgPath23Id);
    	
    	this.appInfo.getNodesList().get(idNode).getNodeTransformationBranch().getBgRadiation().addChild(bgPathId1);
    	this.appInfo.getNodesList().get(idNode).getNodeTransformationBranch().getBgRadiation().addChild(bgPathId2);
    	this.appInfo.getNodesList().get(idNode).getNodeTransformationBranch().getBgRadiation().addChild(bgPathId3);
    }
    //Clears the last forward related to every node
    public void removeLastForwardSentToEveryNode()
    {    	    	
	   	// Clears every stored forward, so no later message can pair with a forward recorded before
	   	// this point.
	   	Iterator it = this.appInfo.getNodesList().iterator();
	    while (it.hasNext())
	    {
	    	((NodeInformation)it.next()).setLastForwardRelatedToIt(null);
	    }
    }
}
