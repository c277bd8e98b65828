package modelPackage;

import com.sun.j3d.utils.geometry.Sphere;
import com.sun.j3d.utils.image.TextureLoader;
import com.sun.j3d.utils.picking.PickCanvas;
import com.sun.j3d.utils.universe.PlatformGeometry;
import com.sun.j3d.utils.universe.SimpleUniverse;

import controllerPackage.CameraBehaviourController;

import java.awt.Font;
import java.awt.GraphicsConfiguration;
import java.util.Enumeration;
import java.util.Iterator;

import javax.media.j3d.Alpha;
import javax.media.j3d.AmbientLight;
import javax.media.j3d.Appearance;
import javax.media.j3d.Background;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.ColoringAttributes;
import javax.media.j3d.DirectionalLight;
import javax.media.j3d.Font3D;
import javax.media.j3d.FontExtrusion;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.Leaf;
import javax.media.j3d.LineArray;
import javax.media.j3d.LineAttributes;
import javax.media.j3d.Material;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.RotationInterpolator;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Text3D;
import javax.media.j3d.Texture;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.TransparencyAttributes;
import javax.media.j3d.View;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

import viewPackage.ApplicationWindow;

/**
 * This class implements a 3D scenario in which other objects, such as terrain,
 * nodes, coverage areas and halos are drawn. It makes use of Java 3D, so all those
 * visible objects drawn in the scenario are in fact branch groups in a scene graph
 * that is managed by a <code>SimpleUniverse</code> object, and represents a 3D world.
 */
public class Scenario {

	//Attributes
	private ApplicationInformation appInfo;

	private ApplicationWindow window;

	private Color3f white;
	private Color3f blue;
	private Color3f red;
	private Color3f black;
	private Color3f grey;
	private Color3f green;

	/**
	 *  The root of the scene graph. This is the highest branch group in the tree hierarchy
	 *that possesses all the geometric objects.
	 */
	private BranchGroup objRoot;

	private Canvas3D canvas3D;
	private SimpleUniverse simpleUniverse;
	private PickCanvas pickCanvas;
	private CameraBehaviourController cameraBehavior;	//camera handling

	//coordinates
	private Shape3D linesShape;
	private BranchGroup coordinatesGroup;

	/**
	 * Stays at 3.0 until connect replaces it with a computed value of at least 1.
	 */
	private float initialZoom;	//Initial zoom (scenario)
	private int maxZoom;

	private Shape3D textShapeTime;
	private Font3D font3DTime;

	/**
	 * Stays false until createScenario has finished.
	 */
	private boolean created;	//indicates if 3D scenario was created

	//It is used in listNodesDrawingAndInitialPositioning()
	private BranchGroup bgTmp;
	private BranchGroup bgPaths;
	private BranchGroup bgNodeIdentifiers;
	/**
	 * These fields are overwritten on every pass of the node loop. After it ends they refer to the
	 * last node in the list.
	 */
	private NodeInformation nodeInfoTmp;
	private NodeTransformationBranch nodeTransfTmp;

	/**
	 * Creates a new empty <code>Scenario</code>, with no live
	 * nodes for the construction.
	 */
	public Scenario() {
	}

	/**
	 * Creates a new <code>Scenario</code> from the application's information.
	 * @param pAppInfo ApplicationInformation which contains all the application's information
	 */
	public Scenario(ApplicationInformation pAppInfo) {

		appInfo = pAppInfo;

		window = pAppInfo.getWindow();

		white = new Color3f(1.0f, 1.0f, 1.0f);
		blue = new Color3f(0.0f, 0.0f, 1.0f);
		red = new Color3f(1.0f, 0.0f, 0.0f);
		black = new Color3f(0.0f, 0.0f, 0.0f);
		grey = new Color3f(0.1f, 0.1f, 0.1f);
		green = new Color3f(0.0f, 0.9f, 0.0f);

		objRoot = null;

		canvas3D = null;
		simpleUniverse = null;
		pickCanvas = null;
		createCanvas3D();

		bgTmp = null;
		nodeInfoTmp = null;
		nodeTransfTmp = null;

		linesShape = null;

		coordinatesGroup = null;
		initialZoom = 3.0f;
		maxZoom = 100;

		//time text
		textShapeTime = new Shape3D();
		// Built once here and used by connect for the time text.
		font3DTime = new Font3D (new Font("Times", Font.BOLD, 3), null);

		created = false;

	}

	/**
	 * Initializes the 3D canvas where the scenario will be drawn.
	 */
	private void createCanvas3D(){
		// The canvas must exist before createScenario attaches the listeners to it.
		GraphicsConfiguration config = SimpleUniverse.getPreferredConfiguration();
		canvas3D = new Canvas3D(config);
	}

	/**
	 * Creates the 3D Scenario. It Is composed by lights, a background sphere, the
	 * scenario's limit lines, a green grid land, coordinates and branch groups for
	 * paths and node identifiers.
	 */
	public void createScenario(){

		//Keys and mouse prepared for listening
		canvas3D.addKeyListener(window.getListenerController());
		canvas3D.addMouseListener(window.getListenerController());


		// Must run first, because every following step adds children to objRoot.
		createSceneGraph();	//create the scene graph
		lightCreation();

		backgroundCreation();	//set a background sphere for the scenario
		linesCreation();	//Create black lines that represent the scenario's limits
		// A spacing of 0.1 units is 100 m, the same step used by the coordinate labels.
		landCreationAndChange(0.1f);	//Draw the green grid land scenario

		//coordinates grid
		createCoordinates();

		//Branch group for route Polylines
		createPathsBranchGroup();

		//Branch group for Node Identifiers
		createNodeIdentifiersBranchGroup();

		// Runs after every child has been added, because connect ends by making objRoot live. The
		// PickCanvas below needs the finished root.
		connect(canvas3D, objRoot);	//connect all the created Object3D elements

		//Picking Canvas
		pickCanvas = new PickCanvas(canvas3D, objRoot);
		pickCanvas.setMode(PickCanvas.GEOMETRY_INTERSECT_INFO);
		// The pick tolerance is measured in pixels around the cursor.
		pickCanvas.setTolerance(2.0f);

		// Set only after the whole build has finished, so a true value means the canvas, universe
		// and picking are all in place.
		created = true;	//Now the scenario was created!

	}


	/**
	 * All capabilities are set here, before the root goes live, since Java 3D refuses capability
	 * changes on live nodes. ALLOW_CHILDREN_EXTEND and ALLOW_CHILDREN_WRITE let the grid and node
	 * groups be added or removed after connect.
	 */
	private void createSceneGraph() {

		// Root BranchGroup which all objects in the 3D world will be part of
		objRoot = new BranchGroup();

		// Capabilities must be set since children are added and removed at runtime
		objRoot.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
		objRoot.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		objRoot.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);
		objRoot.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
		objRoot.setCapability(BranchGroup.ALLOW_COLLISION_BOUNDS_READ);
		objRoot.setCapability(BranchGroup.ALLOW_COLLISION_BOUNDS_WRITE);
		objRoot.setCapability(BranchGroup.ALLOW_DETACH);

	}


	/**
	 * Sets the lights for the 3D scenario from API Java 3D
	 */
	private void lightCreation() {

		// Set up the ambient light
		AmbientLight lightA = new AmbientLight();
		// Only geometry within 100 units of the origin receives this light.
		lightA.setInfluencingBounds(new BoundingSphere(new Point3d(0., 0., 0.), 100.));
		objRoot.addChild(lightA);

		// Set up the directional lights
		DirectionalLight lightD1 = new DirectionalLight();
		lightD1.setInfluencingBounds(new BoundingSphere(new Point3d(0., 0., 0.), 100.));
		// After normalising, the direction is about (−0.707, 0, −0.707).
		Vector3f direction = new Vector3f(-1.0f, 0.0f, -1.0f);
		direction.normalize();
		lightD1.setDirection(direction);
		lightD1.setColor(new Color3f(1.0f, 1.0f, 1.0f));
		objRoot.addChild(lightD1);

	}


	/**
	 * Sets a background for the scenario. In this case it is a sphere textured
	 * with a grey image.
	 */
	private void backgroundCreation(){

		//creates a background
		Background background= new Background();
		// The background applies only while the viewer is within 1000 units of the origin.
		background.setApplicationBounds(new BoundingSphere(new Point3d(0.0, 0.0, 0.0), 1000.0));
		BranchGroup bgGeometry = new BranchGroup();
		Appearance app = new Appearance();
		ClassLoader cl = this.getClass().getClassLoader();
		Texture texture = new TextureLoader(cl.getResource("resources/grey.jpg"), window).getTexture();
		app.setTexture(texture);
		// The sphere is kept out of picking so it cannot hide the nodes.
		Sphere sphere = new Sphere(1.0f, Sphere.GENERATE_TEXTURE_COORDS | Sphere.GENERATE_NORMALS_INWARD, app);
		sphere.setPickable(false);
		bgGeometry.addChild(sphere);

		background.setGeometry(bgGeometry);
		objRoot.addChild(background);

	}


	/**
	 * Draws black lines that form a rectangle that represents the scenario's limits.
	 */
	private void linesCreation(){

		//calculate limit x, y (to draw)
		float xVirtualMax = (new Float(appInfo.getScenarioWidth())) /2000;
		// Half-extents are metres divided by 2000, with one unit equal to 1000 m and the rectangle
		// centred on the origin. A 4000 × 2000 m scenario gives corners at (±2, ±1).
		float yVirtualMax = (new Float(appInfo.getScenarioHeight())) /2000;

		//BranchGroup for limit lines
		BranchGroup lineGroup = new BranchGroup();
		lineGroup.setCapability(BranchGroup.ALLOW_DETACH);

		lineGroup.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
		lineGroup.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);

		// One appearance is shared by the four solid edges.
		Appearance app = new Appearance();
		ColoringAttributes ca = new ColoringAttributes(black, ColoringAttributes.SHADE_FLAT);
		app.setColoringAttributes(ca);

		//(1) upper-left and upper-right points
		Point3f[] plaPts = new Point3f[2];
		plaPts[0] = new Point3f(-xVirtualMax, yVirtualMax, 0.0f);
		plaPts[1] = new Point3f(xVirtualMax, yVirtualMax, 0.0f);

		LineArray pla = new LineArray(2, GeometryArray.COORDINATES);
		pla.setCoordinates(0, plaPts);
		Shape3D plShape = new Shape3D(pla, app);
		plShape.setPickable(false);
		lineGroup.addChild(plShape);

		//(2) upper-right and base-right points
		plaPts = new Point3f[2];
		plaPts[0] = new Point3f(xVirtualMax, yVirtualMax, 0.0f);
		plaPts[1] = new Point3f(xVirtualMax, -yVirtualMax, 0.0f);

		pla = new LineArray(2, GeometryArray.COORDINATES);
		pla.setCoordinates(0, plaPts);
		plShape = new Shape3D(pla, app);
		plShape.setPickable(false);
		lineGroup.addChild(plShape);

		//(3) base-right and base-left points
		plaPts = new Point3f[2];
		plaPts[0] = new Point3f(xVirtualMax, -yVirtualMax, 0.0f);
		plaPts[1] = new Point3f(-xVirtualMax, -yVirtualMax, 0.0f);

		pla = new LineArray(2, GeometryArray.COORDINATES);
		pla.setCoordinates(0, plaPts);
		plShape = new Shape3D(pla, app);
		plShape.setPickable(false);
		lineGroup.addChild(plShape);

		//(4) base-left and upper-left points
		plaPts = new Point3f[2];
		plaPts[0] = new Point3f(-xVirtualMax, -yVirtualMax, 0.0f);

		plaPts[1] = new Point3f(-xVirtualMax, yVirtualMax, 0.0f);

		pla = new LineArray(2, GeometryArray.COORDINATES);
		pla.setCoordinates(0, plaPts);
		plShape = new Shape3D(pla, app);
		plShape.setPickable(false);
		lineGroup.addChild(plShape);



		//(1) upper-left and upper-right points (dotDash)
		Point3f[] dotDashPts = new Point3f[2];
		// Each edge is drawn again over the same endpoints, 3 pixels wide with a dash-dot pattern,
		// in the same black.
		dotDashPts[0] = new Point3f(-xVirtualMax, yVirtualMax, 0.0f);
		dotDashPts[1] = new Point3f(xVirtualMax, yVirtualMax, 0.0f);

		LineArray dotDash = new LineArray(2, GeometryArray.COORDINATES);
		dotDash.setCoordinates(0, dotDashPts);

		LineAttributes dotDashLa = new LineAttributes();
		dotDashLa.setLineWidth(3.0f);
		dotDashLa.setLinePattern(LineAttributes.PATTERN_DASH_DOT);

		Appearance dotDashApp = new Appearance();
		dotDashApp.setLineAttributes(dotDashLa);
		dotDashApp.setColoringAttributes(ca);

		Shape3D dotDashShape = new Shape3D(dotDash, dotDashApp);
		dotDashShape.setPickable(false);
		lineGroup.addChild(dotDashShape);

		//(2) upper-right and base-right points (dotDash)
		dotDashPts = new Point3f[2];
		dotDashPts[0] = new Point3f(xVirtualMax, yVirtualMax, 0.0f);
		dotDashPts[1] = new Point3f(xVirtualMax, -yVirtualMax, 0.0f);

		dotDash = new LineArray(2, GeometryArray.COORDINATES);
		dotDash.setCoordinates(0, dotDashPts);

		dotDashLa = new LineAttributes();
		dotDashLa.setLineWidth(3.0f);
		dotDashLa.setLinePattern(LineAttributes.PATTERN_DASH_DOT);

		dotDashApp = new Appearance();
		dotDashApp.setLineAttributes(dotDashLa);
		dotDashApp.setColoringAttributes(ca);

		dotDashShape = new Shape3D(dotDash, dotDashApp);
		dotDashShape.setPickable(false);
		lineGroup.addChild(dotDashShape);


		//(3) base-right and base-left points (dotDash)
		dotDashPts = new Point3f[2];
		dotDashPts[0] = new Point3f(xVirtualMax, -yVirtualMax, 0.0f);
		dotDashPts[1] = new Point3f(-xVirtualMax, -yVirtualMax, 0.0f);

		dotDash = new LineArray(2, GeometryArray.COORDINATES);
		dotDash.setCoordinates(0, dotDashPts);

		dotDashLa = new LineAttributes();
		dotDashLa.setLineWidth(3.0f);
		dotDashLa.setLinePattern(LineAttributes.PATTERN_DASH_DOT);

		dotDashApp = new Appearance();
		dotDashApp.setLineAttributes(dotDashLa);
		dotDashApp.setColoringAttributes(ca);

		dotDashShape = new Shape3D(dotDash, dotDashApp);
		dotDashShape.setPickable(false);
		lineGroup.addChild(dotDashShape);

		//(4) base-left and upper-left points (dotDash)
		dotDashPts = new Point3f[2];
		dotDashPts[0] = new Point3f(-xVirtualMax, -yVirtualMax, 0.0f);
		dotDashPts[1] = new Point3f(-xVirtualMax, yVirtualMax, 0.0f);

		dotDash = new LineArray(2, GeometryArray.COORDINATES);
		dotDash.setCoordinates(0, dotDashPts);

		dotDashLa = new LineAttributes();
		dotDashLa.setLineWidth(3.0f);
		dotDashLa.setLinePattern(LineAttributes.PATTERN_DASH_DOT);

		dotDashApp = new Appearance();
		dotDashApp.setLineAttributes(dotDashLa);
		dotDashApp.setColoringAttributes(ca);

		dotDashShape = new Shape3D(dotDash, dotDashApp);
		dotDashShape.setPickable(false);
		lineGroup.addChild(dotDashShape);

		objRoot.addChild(lineGroup);

	}


	/**
	 * Builds the viewer in the 3D environment from the API Java 3D
	 * @param canvas3D canvas where is drawn the scenario
	 * @param scene scene graph that embeds all the scenario's objects
	 */
	private void connect(Canvas3D canvas3D, BranchGroup scene){

		simpleUniverse = new SimpleUniverse(canvas3D);

		// This will move the ViewPatform back a bit so the objects in the scene can be viewed.
		simpleUniverse.getViewingPlatform().setNominalViewingTransform();


		// Enable the local eye lighting for the viewer
		simpleUniverse.getViewer().getView().setLocalEyeLightingEnable(true);

		//Policy that is relative to the physical display environment that the view
		//will be rendered in. In this case the window's canvas.
		simpleUniverse.getViewer().getView().setWindowEyepointPolicy(View.RELATIVE_TO_WINDOW);

		// The zoom follows the larger scenario side. For example, 5000 m gives 16.5 and 50 m gives
		// 0.23.
		initialZoom = calculateInitialZoom();
		// Zoom is never allowed below 1. The slider maps zoom inversely: maximum = int(((4/3)·zoom
		// − 1)·20) and start value = |maximum − (zoom − 1)·20|. Zoom 16.5 gives 420 and 110; zoom
		// 1 gives 6 and 6.
		if (initialZoom < 1.0f){
			initialZoom = 1.0f;
		}

		//Calculates the value of zoom to maximum slider
		maxZoom = new Float( (((4.0f/3.0f)*initialZoom)-1)*20).intValue();
		//set max value of slider zoom
		appInfo.getWindow().getSliderZoom().setMaximum(maxZoom);

		//set initial value of slider zoom

		appInfo.getWindow().getSliderZoom().setValue(new Float( Math.abs((maxZoom-((initialZoom-1)*20)))).intValue());

		//Camera behavior (keys & mouse)
		cameraBehavior = new CameraBehaviourController(simpleUniverse, appInfo, initialZoom);

		// The behaviour must join objRoot before addBranchGraph at the end of this method makes
		// the graph live.
		objRoot.addChild(cameraBehavior);

		//time text
		PlatformGeometry pg = new PlatformGeometry();

		Transform3D textTransform = new Transform3D();
		// Font size 3 scaled by 0.03 gives small text. z = −10 places it in front of the platform,
		// toward the upper left.
		textTransform.setScale(0.03);
		textTransform.setTranslation(new Vector3f(-1.5f, 1.5f, -10.0f));


		// Create a Shape3D, to the hold the text geometry.
		textShapeTime.setCapability(Shape3D.ALLOW_GEOMETRY_READ);
		textShapeTime.setCapability(Shape3D.ALLOW_GEOMETRY_WRITE);

		// And create a Text3D object
		Text3D textGeometry = new Text3D(font3DTime, "");

		// This capability lets the string be replaced while the graph is live. Java 3D requires
		// capabilities to be set before that point.
		textGeometry.setCapability(Text3D.ALLOW_STRING_WRITE);
		// Finally, use the Text3D object on the Shape3D node.
		textGeometry.setString(" Current Time (seconds): 0.0");
		textShapeTime.setGeometry(textGeometry);

		// Create the Apearance
		Appearance appearance = new Appearance();

		// Create some colouring attributes, and set the colour
		ColoringAttributes colorAttribute = new ColoringAttributes();
		// The default Color3f is (0, 0, 0). With lighting disabled on the material, this colouring
		// colour is what is drawn.
		colorAttribute.setColor(new Color3f());
		appearance.setColoringAttributes(colorAttribute);

		//Create a material
		Material mat = new Material();
		mat.setLightingEnable(false);

		appearance.setMaterial(mat);

		// Set the apearance for the Shape3D node.
		textShapeTime.setAppearance(appearance);
		textShapeTime.setPickable(false);

		//transformGroup
		TransformGroup transformGroupText = new TransformGroup();
		transformGroupText.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);

		transformGroupText.setCapability(TransformGroup.ALLOW_CHILDREN_EXTEND);

		transformGroupText.setCapability(TransformGroup.ALLOW_CHILDREN_READ);
		transformGroupText.setCapability(TransformGroup.ALLOW_CHILDREN_WRITE);

		transformGroupText.setTransform(textTransform);

		transformGroupText.addChild(textShapeTime);

		pg.addChild(transformGroupText);
		// The time text hangs from the viewing platform rather than from objRoot, so it moves with
		// the camera. The scene itself is made live only after this, by addBranchGraph.
		simpleUniverse.getViewingPlatform().setPlatformGeometry(pg);

		//add branch graph
		simpleUniverse.addBranchGraph(scene);

	}

	/**
	 * Calculates the initial zoom for a 3D scenario given its width and height
	 * @return Initial zoom
	 */
	public float calculateInitialZoom(){

		float zoom=0;
		int metres=0;

		/*
		 *initial zoom: the larger scenario dimension (metres) is multiplied
		 *by a factor that depends on the range it falls into.
		 */
		if (appInfo.getScenarioHeight() >= appInfo.getScenarioWidth()){
			metres = appInfo.getScenarioHeight();
		}
		else{
			metres = appInfo.getScenarioWidth();
		}

		// The factor for each band is multiplied by the larger side in metres. Equal sides use the
		// height, and 0 m gives 0. Results below 1 are raised to 1 by connect.
		if (metres > 20000){
			zoom = (new Float(0.002f*metres));
		}
		else if ((metres <= 20000) && (metres > 19000)){
			zoom = (new Float(0.0025f*metres));
		}
		else if ((metres <= 19000) && (metres > 17000)){
			zoom = (new Float(0.0028f*metres));
		}
		else if ((metres <= 17000) && (metres > 16000)){
			zoom = (new Float(0.003f*metres));
		}
		else if ((metres <= 16000) && (metres > 10000)){
			zoom = (new Float(0.0033f*metres));
		}
		else if ((metres <= 10000) && (metres >= 3000)){
			zoom = (new Float(0.0033f*metres));
		}
		else if ((metres < 3000) && (metres >= 1800)){
			zoom = (new Float(0.0033f*metres));
		}
		else if ((metres < 1800) && (metres >= 1000)){
			zoom = (new Float(0.00345f*metres));
		}
		else if ((metres < 1000) && (metres >= 800)){
			zoom = (new Float(0.0036f*metres));
		}
		else if ((metres < 800) && (metres >= 600)){
			zoom = (new Float(0.0038f*metres));
		}
		else if ((metres < 600) && (metres >= 400)){
			zoom = (new Float(0.004f*metres));
		}
		else if ((metres < 400) && (metres >= 200)){
			zoom = (new Float(0.0044f*metres));
		}
		else if ((metres < 200) && (metres >= 100)){
			zoom = (new Float(0.0045f*metres));
		}
		else if (metres < 100){
			zoom = (new Float(0.0046f*metres));
		}

		return zoom;

	}

	/**
	 * Creates and positions all the nodes of the nodes list. Furthermore, the halo
	 * and coverage sphere are drawn.
	 */
	public void listNodesDrawingAndInitialPositioning(){

		// Each call adds a new node group to the root. Groups from earlier calls stay until
		// destroyScenario detaches them. An empty node list still adds one empty group.
		NodeTranslation nodeTranslationTmp = null;

		// BranchGroup which will "hold" the branch groups of all nodes

		BranchGroup branchGroupNodes = new BranchGroup();
		branchGroupNodes.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
		branchGroupNodes.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);
		branchGroupNodes.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
		branchGroupNodes.setCapability(BranchGroup.ALLOW_COLLISION_BOUNDS_READ);
		branchGroupNodes.setCapability(BranchGroup.ALLOW_COLLISION_BOUNDS_WRITE);
		branchGroupNodes.setCapability(BranchGroup.ALLOW_DETACH);

		//respective node's sphere
		BranchGroup bgSphere = null;	//branch group for a node
		BranchGroup bgHalo = null;	//branch group for halo
		BranchGroup bgRadiation = null;	//branch group for radiation

		//..sphere tmp
		Sphere sphereTmp = null;

		//..sphere coverage
		Sphere sphereCoverage = null;

		//..sphere halo
		Sphere sphereHalo = null;

		//..font's definition
		Font3D font3D = new Font3D(new Font("Arial", Font.ITALIC , 1), new FontExtrusion());
		Shape3D textShape = null;

		//..text transformation
		Transform3D textTransform = new Transform3D();
		textTransform.setScale(0.03);
		textTransform.setTranslation(new Vector3f(0.0f, 0.012f, 0.01f));

		//..transform group for text
		TransformGroup transformGroupText = null;


		// Per-node tree: bgTmp → group 1 (position). Group 1 holds the position interpolator in
		// bgInt, group 2, the label group and bgRadiation. Group 2 holds the sphere, coverage,
		// halo and spin. Only group 2 spins, so the label and radiation move with the node but do
		// not turn.
		Iterator it = appInfo.getNodesList().iterator();
		while(it.hasNext()){

			//bg for a node
			bgTmp = new BranchGroup();
			bgTmp.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
			bgTmp.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);
			bgTmp.setCapability(BranchGroup.ALLOW_CHILDREN_READ);

			//get the next nodeInfo
			nodeInfoTmp = (NodeInformation)it.next();

			//creates an object for the node change
			nodeTransfTmp = new NodeTransformationBranch();
			nodeTransfTmp.setSelected(false);
			nodeTransfTmp.setIdNode(nodeInfoTmp.getIdNode());

			//TransfromGroup for node shape

			nodeTransfTmp.setTransformGroup2(new TransformGroup());
			nodeTransfTmp.getTransformGroup2().setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
			nodeTransfTmp.getTransformGroup2().setCapability(TransformGroup.ALLOW_CHILDREN_EXTEND);
			nodeTransfTmp.getTransformGroup2().setCapability(TransformGroup.ALLOW_CHILDREN_READ);
			nodeTransfTmp.getTransformGroup2().setCapability(TransformGroup.ALLOW_CHILDREN_WRITE);


			//TransfromGroup for node position
			nodeTransfTmp.setTransformGroup1(new TransformGroup());
			nodeTransfTmp.getTransformGroup1().setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
			nodeTransfTmp.getTransformGroup1().setCapability(TransformGroup.ALLOW_CHILDREN_EXTEND);
			nodeTransfTmp.getTransformGroup1().setCapability(TransformGroup.ALLOW_CHILDREN_READ);
			nodeTransfTmp.getTransformGroup1().setCapability(TransformGroup.ALLOW_CHILDREN_WRITE);

			//Node's initial position
			nodeTranslationTmp = new NodeTranslation(nodeInfoTmp.getInitialPosition(),
					nodeInfoTmp.getInitialPosition(), nodeTransfTmp.getTransformGroup1(),
					appInfo.getScenarioWidth(), appInfo.getScenarioHeight());
			nodeTransfTmp.setNodeTranslation(nodeTranslationTmp);



			//bg for internal translation
			BranchGroup bgInt = new BranchGroup();
			bgInt.setCapability(BranchGroup.ALLOW_DETACH);
			bgInt.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE );
			bgInt.setCapability(BranchGroup.ALLOW_CHILDREN_READ );

			bgInt.addChild(nodeTranslationTmp.getPosInterpolator());
			nodeTransfTmp.getTransformGroup1().addChild(bgInt);

			/*
			 * draw node (sphere)
			 */
			//sphere creation
			float sphereRadiusNormalized = appInfo.getSphereRadius() /1000.0f;	//sphere radius normalized to scenario units
			// Radii divide by 1000, the same one-unit-per-1000 m scale as the rectangle and grid.
			// A 50 m radius becomes 0.05.
			sphereTmp = new Sphere(sphereRadiusNormalized,
					Sphere.GENERATE_NORMALS, 15,
					createMaterialAppearance(blue, white, 8.0f));

			// The shape itself is named with the bare node id, while the Sphere group gets the
			// "Node " prefix below.
			sphereTmp.getShape().setName(Integer.toString(nodeTransfTmp.getIdNode()));

			sphereTmp.setName("Node "+nodeInfoTmp.getIdNode());

			nodeTransfTmp.setSphere(sphereTmp);


			// The coverage sphere is not pickable, so picks inside it can reach the node sphere.
			sphereCoverage = new Sphere(appInfo.getCoverageRadius() / 1000.0f,
					Sphere.GENERATE_NORMALS,
					100, createCoverageAppearance( 1.0f));

			//set the sphere's name
			sphereCoverage.setName("Coverage "+nodeInfoTmp.getIdNode());
			sphereCoverage.setPickable(false);

			//set sphere in object
			nodeTransfTmp.setSphereCoverage(sphereCoverage);

			//bg for the initial instantiation
			bgSphere = new BranchGroup();
			bgSphere.setCapability(BranchGroup.ALLOW_DETACH);
			bgSphere.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE );
			bgSphere.setCapability(BranchGroup.ALLOW_CHILDREN_READ );

			bgSphere.addChild(sphereTmp);

			//halo creation

			sphereHalo = new Sphere(sphereRadiusNormalized*1.5f,
					Sphere.GENERATE_NORMALS,
					20, createHaloAppearance(1.0f));

			// The halo is 1.5 times the node radius; a node of 0.05 gets a halo of 0.075.
			sphereHalo.setPickable(false);

			nodeTransfTmp.setSphereHalo(sphereHalo);

			bgHalo = new BranchGroup();
			//create the capabilities
			bgHalo.setCapability(BranchGroup.ALLOW_DETACH);
			bgHalo.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE );
			bgHalo.setCapability(BranchGroup.ALLOW_CHILDREN_READ );
			bgHalo.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
			bgHalo.setCapability(TransformGroup.ALLOW_CHILDREN_EXTEND);

			//add halo's geometry to the BG
			bgHalo.addChild(sphereHalo);

			//add bgSphere, sphere coverage and halo to the node TransformGroup
			nodeTransfTmp.getTransformGroup2().addChild(bgSphere);
			nodeTransfTmp.getTransformGroup2().addChild(sphereCoverage);
			nodeTransfTmp.getTransformGroup2().addChild(bgHalo);
			nodeTransfTmp.getTransformGroup2().addChild(makeSpin(nodeTransfTmp.getTransformGroup2()));


			//add group with sphere to the set
			nodeTransfTmp.getTransformGroup1().addChild(nodeTransfTmp.getTransformGroup2());


			//create label's text

			textShape = textCreation(font3D);
			//transformGroup
			transformGroupText = new TransformGroup();

			transformGroupText.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
			transformGroupText.setCapability(TransformGroup.ALLOW_CHILDREN_EXTEND);
			transformGroupText.setCapability(TransformGroup.ALLOW_CHILDREN_READ);
			transformGroupText.setCapability(TransformGroup.ALLOW_CHILDREN_WRITE);
			transformGroupText.setTransform(textTransform);
			transformGroupText.addChild(textShape);

			//add text to transformGroup
			nodeTransfTmp.setTextShape(textShape);
			nodeTransfTmp.setTransformGroupText(transformGroupText);

			//transformGroup for text is added to BranchGroup
			nodeTransfTmp.getTransformGroup1().addChild(transformGroupText);

			//radiation is drawn later into this branch group
			bgRadiation = new BranchGroup();
			bgRadiation.setCapability(BranchGroup.ALLOW_DETACH);
			bgRadiation.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE );
			bgRadiation.setCapability(BranchGroup.ALLOW_CHILDREN_READ );

			bgRadiation.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
			bgRadiation.setCapability(TransformGroup.ALLOW_CHILDREN_EXTEND);
			nodeTransfTmp.setBgRadiation(bgRadiation);


			nodeTransfTmp.getTransformGroup1().addChild(bgRadiation);


			//add the new nodeTransf to nodesBranchGroupTmp
			nodeInfoTmp.setNodeTransformationBranch(nodeTransfTmp);

			//add node to Branch group
			bgTmp.addChild(nodeTransfTmp.getTransformGroup1());
			// Each node gets its own BranchGroup, so it can be handled apart from the others.
			branchGroupNodes.addChild(bgTmp);

		}//end while

		//add bgNodes to root
		objRoot.addChild(branchGroupNodes);

	}

	/**
	 * The label starts with an empty string and centred alignment, so it sits centred above its
	 * node. The geometry and colour capabilities allow the text and colour to be changed on the
	 * live graph.
	 */
	private Shape3D textCreation(Font3D font3D){

		//text geometry
		Shape3D textShape = new Shape3D();
		textShape.setPickable(false);

		textShape.setCapability(Shape3D.ALLOW_GEOMETRY_READ);
		textShape.setCapability(Shape3D.ALLOW_GEOMETRY_WRITE);

		Text3D textGeometry = new Text3D(font3D, "");
		textGeometry.setAlignment(Text3D.ALIGN_CENTER);
		textShape.setGeometry(textGeometry);

		ColoringAttributes colorAttribute = new ColoringAttributes();

		//Color
		colorAttribute.setColor(grey);

		colorAttribute.setCapability(ColoringAttributes.ALLOW_COLOR_WRITE);
		colorAttribute.setCapability(ColoringAttributes.ALLOW_COLOR_READ);

		Appearance appearance = new Appearance();
		appearance.setCapability(Appearance.ALLOW_TRANSPARENCY_ATTRIBUTES_READ);
		appearance.setCapability(Appearance.ALLOW_TRANSPARENCY_ATTRIBUTES_WRITE);

		appearance.setColoringAttributes(colorAttribute);

		//Create a material
		Material mat = new Material();
		mat.setLightingEnable(false);
		appearance.setMaterial(mat);

		textShape.setAppearance(appearance);

		return textShape;
	}

	public void createPathsBranchGroup() {
		bgPaths = new BranchGroup();
		bgPaths.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		bgPaths.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
		bgPaths.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);
		bgPaths.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
		bgPaths.setCapability(BranchGroup.ALLOW_DETACH);

		objRoot.addChild(bgPaths);
	}

	public void createNodeIdentifiersBranchGroup() {
		bgNodeIdentifiers = new BranchGroup();
		bgNodeIdentifiers.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		bgNodeIdentifiers.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
		bgNodeIdentifiers.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);
		bgNodeIdentifiers.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
		bgNodeIdentifiers.setCapability(BranchGroup.ALLOW_DETACH);

		objRoot.addChild(bgNodeIdentifiers);
	}

	/**
	 * Provides an appearance for node's coverage spheres
	 * @param transparency transparency value for the sphere's material
	 * @return Node's coverage appearance
	 */
	public Appearance createCoverageAppearance( float transparency){
    	Appearance appear = new Appearance();

    	appear.setCapability(Appearance.ALLOW_MATERIAL_WRITE);
    	appear.setCapability(Appearance.ALLOW_MATERIAL_READ);

    	appear.setCapability(Appearance.ALLOW_TRANSPARENCY_ATTRIBUTES_READ);
    	appear.setCapability(Appearance.ALLOW_TRANSPARENCY_ATTRIBUTES_WRITE);

    	appear.setCapability(Appearance.ALLOW_POLYGON_ATTRIBUTES_READ);
    	appear.setCapability(Appearance.ALLOW_POLYGON_ATTRIBUTES_WRITE);

    	Material material = new Material();
    	material.setCapability(Material.ALLOW_COMPONENT_WRITE);
    	material.setCapability(Material.ALLOW_COMPONENT_READ);
    	appear.setMaterial(material);

    	//set the transparency for the shape
    	TransparencyAttributes transpAttr	= new TransparencyAttributes(TransparencyAttributes.BLENDED,
    			transparency,
    			TransparencyAttributes.BLEND_SRC_ALPHA,
    			TransparencyAttributes.BLEND_ONE);

    	// Callers pass 1.0, which in Java 3D is fully transparent, so the coverage sphere starts
    	// unseen.
    	appear.setTransparencyAttributes(transpAttr);

    	//set new polygon rendering mode in appearance
    	PolygonAttributes linedPa = new PolygonAttributes(PolygonAttributes.POLYGON_LINE, PolygonAttributes.CULL_BACK, 0 );
    	// The coverage sphere is drawn as a wireframe, with back faces culled.
    	appear.setPolygonAttributes(linedPa);

    	return appear;
    }

    /**
	 * Creates and returns appearance to a sphere's material.
	 * @param dColor diffuse color
	 * @param sColor specular color
	 * @param shine material's shine
	 * @return sphere's material
	 */
	public Appearance createMaterialAppearance(Color3f dColor, Color3f sColor, float shine){

		Appearance appear = new Appearance();

		appear.setCapability(Appearance.ALLOW_MATERIAL_WRITE);
		appear.setCapability(Appearance.ALLOW_MATERIAL_READ);

		Material material = new Material();

		material.setDiffuseColor(dColor);
		material.setSpecularColor(sColor);
		// Nodes are created with shininess 8, blue diffuse and white specular.
		material.setShininess(shine);
		appear.setMaterial(material);

		return appear;
	}

	/**
	 * Provides an appearance for node's halo spheres
	 * @param transparency transparency value for the sphere's material
	 * @return Node's halo appearance
	 */
    public Appearance createHaloAppearance( float transparency){

    	Appearance appear = new Appearance();

    	appear.setCapability(Appearance.ALLOW_MATERIAL_WRITE);
    	appear.setCapability(Appearance.ALLOW_MATERIAL_READ);

    	appear.setCapability(Appearance.ALLOW_TRANSPARENCY_ATTRIBUTES_READ);
    	appear.setCapability(Appearance.ALLOW_TRANSPARENCY_ATTRIBUTES_WRITE);

    	appear.setCapability(Appearance.ALLOW_POLYGON_ATTRIBUTES_READ);
    	appear.setCapability(Appearance.ALLOW_POLYGON_ATTRIBUTES_WRITE);

    	Material mat = new Material();

    	mat.setCapability(Material.ALLOW_COMPONENT_WRITE);
    	mat.setCapability(Material.ALLOW_COMPONENT_READ);

    	// 128 is the highest shininess Java 3D accepts.
    	mat.setShininess(128.0f);

    	appear.setMaterial(mat);

    	//the transparency for the shape
    	TransparencyAttributes transpAttr =
    		new TransparencyAttributes(TransparencyAttributes.BLENDED,
    				transparency,
    				TransparencyAttributes.BLEND_SRC_ALPHA,
    				TransparencyAttributes.BLEND_ONE);

    	transpAttr.setCapability(TransparencyAttributes.ALLOW_VALUE_WRITE);
    	transpAttr.setCapability(TransparencyAttributes.ALLOW_VALUE_READ);
    	appear.setTransparencyAttributes(transpAttr);

    	//set polygon rendering mode in appearance
    	PolygonAttributes linedPa = new PolygonAttributes(PolygonAttributes.POLYGON_POINT, PolygonAttributes.CULL_FRONT, 0 );
    	// The halo is drawn as points, with front faces culled, so only the far side's points
    	// show.
    	appear.setPolygonAttributes(linedPa);

    	return appear;

    }


	/**
	 * Provides a spinning behaviour for a node's sphere
	 * @param spinner Node's transform group which must have access properties
	 * of transformation
	 * @return RotationInterpolator rotation behaviour applied to a transform group
	 */
    private RotationInterpolator makeSpin(TransformGroup spinner){

    	// A loop count of −1 makes the Alpha repeat forever, so the group turns once every 5000
    	// ms. The interpolator is added under the same group it rotates, so the node sphere,
    	// coverage sphere and halo spin together.
    	RotationInterpolator rotator = new RotationInterpolator(
    			new Alpha(-1, 5000), spinner);

    	//defines the axis of rotation
    	rotator.setTransformAxis(rotateSphere());

    	//defines the scheduling bound for the rotation
    	BoundingSphere bounds = new BoundingSphere(new Point3d(0.0, 0.0, 0.0),100.1);

    	// The rotation only runs while the viewer's activation region meets this sphere of radius
    	// 100.1 around the local origin.
    	rotator.setSchedulingBounds(bounds);

    	return rotator;
    }

    /*
     * Orientation of the spinning axis used for node spheres.
     */
    private Transform3D rotateSphere(){

    	//aux. transforms
    	Transform3D rotate1 = new Transform3D();
    	Transform3D rotate2 = new Transform3D();
    	Transform3D rotate3 = new Transform3D();
    	double a = Math.PI/2;
    	rotate1.rotX(a);
    	rotate2.rotZ(Math.PI/3);
    	rotate3.rotY(Math.PI);
    	// The matrix product is rotX(π/2)·rotZ(π/3)·rotY(π). The interpolator spins about the Y
    	// axis of this frame. rotY(π) leaves Y unchanged, rotZ(π/3) turns it to (−0.866, 0.5, 0),
    	// and rotX(π/2) then gives a spin axis of (−0.866, 0, 0.5).
    	rotate1.mul(rotate2);
    	rotate1.mul(rotate3);
    	return rotate1;

    }

    /**
	 * Creates a regular grid of lines for the land scenario from API Java 3D
	 * @param offset separation between two adjacent lines of the land
	 */
    public void landCreationAndChange(float offset){

    	// A second call rebuilds the grid with a new spacing. The branch group that holds the
    	// previous grid is removed from the root first, so only one grid is shown.
    	if (linesShape != null){
    		objRoot.removeChild(linesShape.getParent());
    	}

		//calculate limit x, y (to draw)
		float xVirtualMax = (new Float(appInfo.getScenarioWidth())) /2000;
		float yVirtualMax = (new Float(appInfo.getScenarioHeight())) /2000;

		//BranchGroup for grid
		BranchGroup linesBranchGroup = new BranchGroup();
		linesBranchGroup.setCapability(BranchGroup.ALLOW_DETACH);

		linesBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
		linesBranchGroup.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);

		// The vertex count allows two lines per offset step in each direction, plus four, at two
		// vertices per line. For a 2000 × 1000 m scenario at offset 0.1: 2 × (int(2·20 + 2·10) +
		// 4) = 128 slots. The two loops below write two vertices per drawn line, at least one
		// line each however small the scenario.
		int geometryLength = 2 * ((new Float((2*(2*xVirtualMax/offset)) + 2*(2*yVirtualMax/offset))).intValue() + 4);

		int position = 0;

		LineArray landGeom = new LineArray(geometryLength, GeometryArray.COORDINATES | GeometryArray.COLOR_3);



		//vertical lines
		float x;
		// offset must be greater than zero. At zero or below, x never passes xVirtualMax and this
		// loop does not end.
		for (x = -xVirtualMax; x <= xVirtualMax; x = x + offset) {
			landGeom.setCoordinate(position + 0, new Point3f(x, yVirtualMax, 0.0f));
			landGeom.setCoordinate(position + 1, new Point3f(x, -yVirtualMax, 0.0f));
			position = position + 2;
		}


		//horizontal lines
		float y;
		for (y = -yVirtualMax; y <= yVirtualMax; y = y + offset) {
			landGeom.setCoordinate(position + 0, new Point3f(xVirtualMax, y, 0.0f));
			landGeom.setCoordinate(position + 1, new Point3f(-xVirtualMax, y, 0.0f));
			position = position + 2;
		}

		// The geometry was created with COLOR_3, so every vertex slot gets a colour, including any
		// slots the loops left unset.
		Color3f c = new Color3f(0.1f, 0.8f, 0.1f);
		for (int i = 0; i < geometryLength; i++)
			landGeom.setColor(i, c);

		// Kept in a field so the next call to this method can find the grid's parent group and
		// remove it.
		linesShape = new Shape3D(landGeom);
		linesShape.setPickable(false);
		linesBranchGroup.addChild(linesShape);

		//add branch group to root
    	objRoot.addChild(linesBranchGroup);

    }


    /**
     * Rotates horizontally the numbers which represent the x, y coordinates in the
     * scenario.
     * @param value rotation angle around the X axis, in radians
     */
    public void rotateCoordinates(double value){
    	// rotation of value radians around the X axis
		Transform3D t3d = new Transform3D();

		//verify all children from coordinatesGroup
		Enumeration children = coordinatesGroup.getAllChildren();
		Enumeration e = children;

		// coordinatesGroup must already exist, so createCoordinates has to have run. Reading each
		// transform relies on ALLOW_TRANSFORM_READ, set there.
		while(e.hasMoreElements()){
			Object element = e.nextElement();
			if (element instanceof TransformGroup){

				TransformGroup tg = (TransformGroup)element;

				Transform3D transformRotation = new Transform3D();
				((TransformGroup)element).getTransform(transformRotation);

				t3d.rotX(value);
				// Multiplying on the right applies the turn in each label's own frame, about its
				// own X axis through its position. The turn is added to earlier ones, so two calls
				// with the same angle turn the labels by twice that angle.
				transformRotation.mul(t3d);
				tg.setTransform(transformRotation);


			}
		}
    }

    /**
     * Draws the numbers which represents the position of nodes in the scenario.
     */
    @SuppressWarnings("deprecation")
	public void createCoordinates() {

    	// Same metres-to-units conversion as the limit lines and grid, so the labels line up with
    	// them.
    	float xVirtualMax = (new Float(appInfo.getScenarioWidth())) /2000;
		float yVirtualMax = (new Float(appInfo.getScenarioHeight())) /2000;

    	coordinatesGroup = new BranchGroup();
		coordinatesGroup.setCapability(BranchGroup.ALLOW_DETACH);
		coordinatesGroup.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
		coordinatesGroup.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);
		coordinatesGroup.setCapability(BranchGroup.ALLOW_DETACH);


		TransformGroup transformGroupText = null;
		//text geometry
		Shape3D textShape = null;
		Text3D textGeometry = null;

		ColoringAttributes colorAttribute = new ColoringAttributes(grey,
				ColoringAttributes.NICEST);

		PolygonAttributes polyAttrbutes = new PolygonAttributes();
		Appearance appearance = new Appearance();
		// The argument order is ambient, emissive, diffuse, specular, shininess.
		appearance.setMaterial(new Material(grey,grey,blue,black,1.0f ));
		appearance.setColoringAttributes(colorAttribute);
		// Culling is off, so labels stay visible from behind after rotateCoordinates turns them.
		polyAttrbutes.setCullFace(PolygonAttributes.CULL_NONE);

		appearance.setPolygonAttributes(polyAttrbutes);

		Font3D font3D = new Font3D(new Font("Times", Font.PLAIN, 1), new FontExtrusion());

		Transform3D textTransform = new Transform3D();
		// One Transform3D is reused for every label. This works because setTransform copies the
		// values into each group.
		textTransform.setScale(0.025);

		Integer coordinateX = 0;
		// X labels sit 0.063 below the lower edge, and Y labels sit 0.060 left of the left edge.
		float coordinateYf = -yVirtualMax - 0.063f;

	    // There is one label every 0.1 units, that is every 100 m, counting up from 0. A 2000 m
	    // wide scenario gets labels 0 to 2000 from the left edge to the right.
	    for (float x = -xVirtualMax; x <= xVirtualMax; x = x + 0.10f) {

	    	//(Coordinate X)
			textTransform.setTranslation(new Vector3f(x,coordinateYf, -0.058f));
			transformGroupText = new TransformGroup();
			transformGroupText.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
			transformGroupText.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
			transformGroupText.setTransform(textTransform);
			textShape = new Shape3D();
			textShape.setPickable(false);

			textGeometry = new Text3D(font3D, coordinateX.toString());

			coordinateX = coordinateX + 100;
			textGeometry.setAlignment(Text3D.ALIGN_CENTER);
			textShape.setGeometry(textGeometry);
			textShape.setAppearance(appearance);
			transformGroupText.addChild(textShape);
			coordinatesGroup.addChild(transformGroupText);

	    }

	    Integer coordinateY = 0;
		float coordinateXf = -xVirtualMax - 0.060f;

		// Y labels start at the top edge with 0 and grow by 100 downward.
		for (float y = yVirtualMax; y >= -yVirtualMax; y = y - 0.10f) {

			//(Coordinate Y)
			textTransform.setTranslation(new Vector3f(coordinateXf, y,0.0f));


			transformGroupText = new TransformGroup();
			transformGroupText.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
			transformGroupText.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
			transformGroupText.setTransform(textTransform);
			textShape = new Shape3D();
			textShape.setPickable(false);

			textGeometry = new Text3D(font3D, coordinateY.toString());
			coordinateY = coordinateY + 100;
			textGeometry.setAlignment(Text3D.ALIGN_CENTER);
			textShape.setGeometry(textGeometry);
			textShape.setAppearance(appearance);
			transformGroupText.addChild(textShape);
			coordinatesGroup.addChild(transformGroupText);

	    }

		objRoot.addChild(coordinatesGroup);

	}


    /**
     * Destroys scenario's BranchGroups by detaching every BranchGroup that is a
     * direct child of the root, freeing the objects in memory and being a way to
     * start a new scenario.
     */
    @SuppressWarnings("deprecation")
	public void destroyScenario(){

    	// Does nothing if the scene graph was never built.
    	if (objRoot != null){

	    	Enumeration children = objRoot.getAllChildren();
			//verify all children from root if it is a BranchGroup
			Enumeration e = children;
			while(e.hasMoreElements()){
				Object element = e.nextElement();
				// Only BranchGroups that are direct children of the root are detached. Lights, the
				// background and the camera behaviour are leaves and stay attached. Every
				// BranchGroup this class adds to the root sets ALLOW_DETACH, which detach needs
				// once live.
				if (element instanceof TransformGroup){
				}
				else if (element instanceof Leaf){
				}
				else if (element instanceof BranchGroup){
					((BranchGroup)element).detach();
				}
	    	}
    	}

    }


	public Color3f getBlack() {
		return black;
	}

	public void setBlack(Color3f black) {
		this.black = black;
	}

	public Color3f getBlue() {
		return blue;
	}

	public void setBlue(Color3f blue) {
		this.blue = blue;
	}

	public Canvas3D getCanvas3D() {
		return canvas3D;
	}

	public void setCanvas3D(Canvas3D canvas3D) {
		this.canvas3D = canvas3D;
	}

	public Color3f getGreen() {
		return green;
	}

	public void setGreen(Color3f green) {
		this.green = green;
	}

	public Color3f getGrey() {
		return grey;
	}

	public void setGrey(Color3f grey) {
		this.grey = grey;
	}

	public BranchGroup getObjRoot() {
		return objRoot;
	}

	public void setObjRoot(BranchGroup objRoot) {
		this.objRoot = objRoot;
	}

	public PickCanvas getPickCanvas() {
		return pickCanvas;
	}

	public void setPickCanvas(PickCanvas pickCanvas) {
		this.pickCanvas = pickCanvas;
	}

	public Color3f getRed() {
		return red;
	}

	public void setRed(Color3f red) {
		this.red = red;
	}

	public SimpleUniverse getSimpleUniverse() {
		return simpleUniverse;
	}

	public void setSimpleUniverse(SimpleUniverse simpleUniverse) {
		this.simpleUniverse = simpleUniverse;
	}

	public Color3f getWhite() {
		return white;
	}

	public void setWhite(Color3f white) {
		this.white = white;
	}

	public CameraBehaviourController getCameraBehavior() {
		return cameraBehavior;
	}

	public void setCameraBehavior(CameraBehaviourController cameraBehavior) {
		this.cameraBehavior = cameraBehavior;
	}

	public BranchGroup getCoordinatesGroup() {
		return coordinatesGroup;
	}

	public void setCoordinatesGroup(BranchGroup coordinatesGroup) {
		this.coordinatesGroup = coordinatesGroup;
	}

	public int getMaxZoom() {
		return maxZoom;
	}

	public void setMaxZoom(int maxZoom) {
		this.maxZoom = maxZoom;
	}


	public Shape3D getTextShapeTime() {
		return textShapeTime;
	}

	public void setTextShapeTime(Shape3D textShapeTime) {
		this.textShapeTime = textShapeTime;
	}

	public Font3D getFont3DTime() {
		return font3DTime;
	}

	public void setFont3DTime(Font3D font3DTime) {
		this.font3DTime = font3DTime;
	}

	public BranchGroup getBgPaths() {
		return bgPaths;
	}

	public void setBgPaths(BranchGroup bgPaths) {
		this.bgPaths = bgPaths;
	}

	public BranchGroup getBgNodeIdentifiers() {
		return bgNodeIdentifiers;
	}

	public void setBgNodeIdentifiers(BranchGroup bgNodeIdentifiers) {
		this.bgNodeIdentifiers = bgNodeIdentifiers;
	}

	public boolean isCreated() {
		return created;
	}

	public void setCreated(boolean created) {
		this.created = created;
	}


}
