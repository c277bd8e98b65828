package viewPackage;

import controllerPackage.ActionKeyMouseListenerController;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyEvent;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.ScrollPaneConstants;
import javax.swing.SpinnerListModel;
import javax.swing.Timer;
import javax.swing.ToolTipManager;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.text.DefaultCaret;

import modelPackage.ApplicationInformation;
import modelPackage.NodeInformation;

import jalteLio.BackgroundPanel;
import jalteLio.JTextFieldLimit;

/**
 * Class used to create the visualization tool user interface
 */
public class ApplicationWindow extends JFrame {
	
	
	
	
	//****************
	// Variables
	//****************
	
	//Timers
	
	//Timer used by the slider
	private Timer timerSlider;
	
	
	
	
	//Buttons
		
	//Play/Pause Button
	private JButton playPause;
	
	//Stop Button
	private JButton stop;
	
	//Step Forward Button
	private JButton stepForward;
	
	//Step Backward Button
	private JButton stepBackward;
	
	//Up Button
	private JButton upButton;
	
	//Down Button
	private JButton downButton;
	
	//Right Button
	private JButton rightButton;
	
	//Left Button
	private JButton leftButton;
	
	//Zoom In Button
	private JButton zoomIn;
	
	//Zoom Out Button
	private JButton zoomOut;
	
	//Clear Button
	private JButton clearButton;
	
	//Previous Event Button
	private JButton previousEventButton;
	
	//Next Event Button
	private JButton nextEventButton;
	
	//Go to instant Button
	private JButton gotoButton;
	
	
	
	
	//Radio buttons
		
	//None NodeIdentifiers Radio Button
	private JRadioButton rbNoneNodeIdentifiers;
	
	//Selected Nodes NodeIdentifiers Radio Button
	private JRadioButton rbSelectedNodeIdentifiers;
	
	//All Nodes NodeIdentifiers Radio Button
	private JRadioButton rbAllNodeIdentifiers;
	
	//Rotate Button (NOT A RADIO BUTTON, BUT IT'S ON/OFF BEHAVIOR IS PROTOTYPED AS SO)
	private JToggleButton rotateButton;
	
	
	
	
	//TextFields
		
	//Step text field
	private JTextField stepTxt;
	
	//Goto text field
	private JTextField gotoTxt;
	
	
	
	
	//Labels
		
	//Step label
	private JLabel stepLabel;
	
	//GoTo label
	private JLabel labelGoto;
	
	//Slider label
	private JLabel sliderLabel;
	
	//File loading Label
	private JLabel labelLoad;
	
	
	
	
	//FileChooser
	private JFileChooser fileChooser;
	
	
	
	
	//Menus
	
	//File Menu
	private JMenu menu1;
	
	//File/Load Submenu
	private JMenu submenu1;
	
	//Navigation Menu
	private JMenu menu2;
	
	//Statistics Menu
	private JMenu menu3;
	
	//View Menu
	private JMenu menu4;
	
	//Move Menu
	private JMenu submenu41;
	
	//Zoom Menu
	private JMenu submenu42;
	
	//Help Menu
	private JMenu menu5;
	
	//Cache Status Menu
	private JMenu menu6;
	
	//Go Event to Event (Submenu of Navigation Menu)
	private JMenu submenu2;
	
	
	
	//Popup menu
	private JPopupMenu popup;
	
	//Popup menu Items	
	private JMenuItem menuItemPopup;
	
	//Menu Bar
	private JMenuBar menuBar;
	
	
	
	//Menu Items
		
	//File->Load->.txt file Menu Item
	private JMenuItem menuItem1Open1;
	
	//File->Load->.pos file Menu Item
	private JMenuItem menuItem1Open2;
	
	//File->Quit Menu Item
	private JMenuItem menuItem1Close;
	
	//Help->About Menu Item
	private JMenuItem menuItem5About;
	
	//Statistics->Create Statistics Report Menu Item
	private JMenuItem menuItem3StatisticsReport;
	
	//Navigation->Play/Pause Menu Item
	private JMenuItem menuItem2PlayPause;
	
	//Navigation->Stop Menu Item
	private JMenuItem menuItem2Stop;
	
	//Navigation->Step Backward Menu Item
	private JMenuItem menuItem2StepBackward;
	
	//Navigation->Step Forward Menu Item
	private JMenuItem menuItem2StepForward;
	
	//Navigation->Go to Instant Menu Item
	private JMenuItem menuItem2Goto;
	
	//Navigation->Go Event to Event->Next Event Menu Item
	private JMenuItem menuItem2NextEvent;
	
	//Navigation->Go Event to Event->Previous Event Menu Item
	private JMenuItem menuItem2LastEvent;
	
	//View->Move->Up Menu Item
	private JMenuItem menuItem4MoveUp;
	
	//View->Move->Down Menu Item
	private JMenuItem menuItem4MoveDown;
	
	//View->Move->Right Menu Item
	private JMenuItem menuItem4MoveRight;
	
	//View->Move->Left Menu Item
	private JMenuItem menuItem4MoveLeft;
	
	//View->Zoom->In Menu Item
	private JMenuItem menuItem4ZoomIn;
	
	//View->Zoom->Out Menu Item
	private JMenuItem menuItem4ZoomOut;
	
	//View->Rotate View Menu Item
	private JMenuItem menuItem4RotateView;
	
	//CacheStatus->ShowCache for Node
	private JMenuItem menuItem6ShowCache;
	
	//CacheStatus->ShowCacheRedirections for Node
	private JMenuItem menuItem6ShowCacheRedirections;
	
	
	
	
	//Application Information
	private ApplicationInformation appInfo;
	
	//Controller responsible for all the actions
	private ActionKeyMouseListenerController listenerController;
	
	//Description area
	private JTextArea description;
	
	//Border Title
	private TitledBorder title;
	
	//Spinners	
	
	//Speed Spinner
	private JSpinner spinnerSpeed;
	
	//Node Size Spinner
	private JSpinner spinnerNodeSize;
	
	
	
	
	//ScrollPanes
	private JScrollPane scrollCheckBoxList, scrollCheckBoxListCoverages;
	
	
	
	
	//Panels
	
	//Panel responsible for holding the checkboxes (NORTH-EAST)
	private JPanel panelEastNorth;
	
	//Panel responsible for holding the slider
	private JPanel panelSlider;
	
	//Panel responsible for holding numerous components (SOUTH)
	private JPanel panelSouth;
	
	//Right panel panel (EAST)
	private JPanel panelEast;
	
	//Panel holding all the node checkboxes
	private JPanel panelCheckBoxList;
	
	//Panel holding all the coverage checkboxes
	private JPanel panelCheckBoxListCoverages;
	
	//Canvas where the visualization is placed (CENTER)
	private JPanel panelCanvas;
	
	
	
	
	//Sliders
	
	//Slider responsible for the time 
	private JSlider sliderTime;
	
	//Slider used to change scenario scale (zoom)
	private JSlider sliderZoom;
	
	
	
	
	//CheckBoxes
	
	//Text file loaded check box
	private JCheckBox fileTxtCheckBox;
	
	//Position file loaded check box
	private JCheckBox filePosCheckBox;
	
	//Node/s to run by event/s
	private JCheckBox checkEvent;	
	
	//Select all nodes check box (last one created by loadCheckBoxes)
	private JCheckBox jCheckBoxAll;
	
	public SplashWindowLoading splashTxt;
	
		
		
		
		
	//********************************
	// Constructor ApplicationWindow
	//********************************	

	/** 
	 * Creates the window that has all the components seen by the user. It consists of the
	 * visualization animation canvas, numerous buttons and checkboxes, menus and information areas.
	 */
	public ApplicationWindow()
	{
		//Set the window title
		super(" - Network Visualization Tool - ");
	
		//Set the default light weight popup menu flag
		JPopupMenu.setDefaultLightWeightPopupEnabled(false);		
		
		//Instantiate the Application Information
		appInfo = new ApplicationInformation(this);
		
		//Create Listener
		listenerController = new ActionKeyMouseListenerController(appInfo);
				
		//Create the timer responsible for updating the slider time component
		timerSlider=new Timer(10, listenerController);
		
		//Stop the timer
		timerSlider.stop();
		
		//Set the window title
		this.setTitle(" - - Network Visualization Tool - - ");
		
		//Load and set Logo
		ClassLoader cl = this.getClass().getClassLoader();
		// For a missing resource getResource returns null, and ImageIcon then throws
		// NullPointerException. The window cannot be built without resources/logo.png on the class
		// path. The same holds for every icon path loaded in this class.
		ImageIcon windowIcon = new ImageIcon(cl.getResource("resources/logo.png"));
		this.setIconImage(windowIcon.getImage().getScaledInstance(100, 100,
				Image.SCALE_SMOOTH));
		
		//Make the window centered in the user's screen
		int windowWidth, windowHeight, screenWidth, screenHeight;
		Toolkit kit;
		Dimension screenSize;

		kit = Toolkit.getDefaultToolkit(); // Define toolkit
		screenSize = kit.getScreenSize(); // Get screen resolution
		screenHeight = screenSize.height; // Height of the screen
		screenWidth = screenSize.width; // Width of the screen
		windowHeight = 672; // Height of the application window
		windowWidth = 1000; // Width of the application window
		// A screen smaller than 1000x672 in either direction gets the window at its top-left
		// corner; otherwise the window is centered. For a 1920x1080 screen: x = 960 - 500 = 460, y
		// = 540 - 336 = 204.
		if(screenHeight < windowHeight || screenWidth < windowWidth)
			this.setBounds(0, 0, windowWidth, windowHeight); // Set window
		else
			this.setBounds((screenWidth/2)-(windowWidth/2), 
					(screenHeight/2)-(windowHeight/2),
					windowWidth, windowHeight);

		//Creates and places the initial components in determined places.
		this.createAndPlaceComponents();

	}

	
	
	
	
	//********************************
	// Method createAndPlaceComponents
	//********************************	

	/** 
	 * Creates and place the components in their respective places.
	 */
	private void createAndPlaceComponents()
	{
		//Menu created for popup		
		popup = new JPopupMenu();
		
		//Menu Item for statistics
		menuItemPopup = new JMenuItem( " Show Statistics ");
		// A JMenuItem without an explicit action command reports its text. listenerController
		// therefore receives " Show Statistics " with the spaces, and changing any label here
		// changes the command it receives.
		menuItemPopup.addActionListener(listenerController);
		popup.add(menuItemPopup);
		
		//Menu Item for cache status
		menuItemPopup = new JMenuItem( " Show Cache ");
		// menuItemPopup is reused for each item, so the field ends up holding only the last one, "
		// Show Coverage for Node ".
		menuItemPopup.addActionListener(listenerController);
		popup.add(menuItemPopup);
		
		//Menu Item for cache with redirections status
		menuItemPopup = new JMenuItem( " Show Redirection Cache ");
		menuItemPopup.addActionListener(listenerController);
		popup.add(menuItemPopup);
		
		//Menu Item for coordinates
		menuItemPopup = new JMenuItem( " Show Coordinates ");
		menuItemPopup.addActionListener(listenerController);
		popup.add(menuItemPopup);
		
		//Menu Item for node identifier
		menuItemPopup = new JMenuItem( " Show Node Identifier ");
		menuItemPopup.addActionListener(listenerController);
		popup.add(menuItemPopup);
		
		//Menu Item for coverages
		menuItemPopup = new JMenuItem( " Show Coverage for Node ");
		menuItemPopup.addActionListener(listenerController);
		popup.add(menuItemPopup);
		
		
		
		
		
		//Creates a FileChooser
		fileChooser = new JFileChooser();
		
		//Creates the given menu bar for the application with accelerator keys		
		menuBar = new JMenuBar();
		
		menu1 = new JMenu("File"); //Creating the File menu
		menu1.setMnemonic(KeyEvent.VK_F);
		
		submenu1 = this.makeSubMenu(" Load ","resources/filefolder.png"); //Creating a Load menu as a submenu of File
		submenu1.setMnemonic(KeyEvent.VK_L);
		
		// Created directly instead of through makeMenuItem because these items have no icon, so
		// the listener is added by hand.
		menuItem1Open1 = new JMenuItem(" .txt file " );//Creating the Menu Item for .txt file
		menuItem1Open1.addActionListener(listenerController);
		submenu1.add(menuItem1Open1);
		
		menuItem1Open2 = new JMenuItem(" .pos file " );//Creating the Menu Item for .pos file
		menuItem1Open2.addActionListener(listenerController);
		submenu1.add(menuItem1Open2);
		
		menu1.add(submenu1);
		
		menu1.addSeparator();
		
		menu1.add(menuItem1Close = this.makeMenuItem(" Quit ", "resources/Close.png") );//Creating the Menu Item for quit
		menuItem1Close.setMnemonic(KeyEvent.VK_Q);
		
		menuBar.add(menu1); //Add the File menu
		
		menu2 = new JMenu(" Navigation "); //Creating the Navigation menu
		menu2.setMnemonic(KeyEvent.VK_N);
		
		menu2.add(menuItem2PlayPause=this.makeMenuItem(" Play/Pause ", "resources/PlayPause.png") ); //Creating Play menu item
		menuItem2PlayPause.setMnemonic(KeyEvent.VK_P);
		
		menu2.add(menuItem2Stop=this.makeMenuItem(" Stop ", "resources/StopNormalBlue.png" ) );//Creating Stop menu item
		menuItem2Stop.setMnemonic(KeyEvent.VK_S);
		
		menu2.add(menuItem2StepBackward=this.makeMenuItem(" Step Backward ", "resources/StepBackwardNormalBlue.png" ) );//Creating Step Backward menu item
		menuItem2StepBackward.setMnemonic(KeyEvent.VK_B);
		
		menu2.add(menuItem2StepForward=this.makeMenuItem(" Step Forward ", "resources/StepForwardNormalBlue.png" ) );//Creating Step Forward menu item
		menuItem2StepForward.setMnemonic(KeyEvent.VK_F);
		
		menu2.add(menuItem2Goto=this.makeMenuItem(" Go to Instant (milisec) ", "resources/Go.png" ) );//Creating Go to Instant menu item
		menuItem2Goto.setMnemonic(KeyEvent.VK_G);
		
		menu2.addSeparator();
		
		submenu2 = new JMenu(" Go Event to Event for Selected Nodes   ");//Creating the Go Event to Event submenu of Navigation
		submenu2.setMnemonic(KeyEvent.VK_E);
		submenu2.addActionListener(listenerController);
		
		submenu2.add(menuItem2NextEvent=this.makeMenuItem(" Next Event ", "resources/StepForwardRed.png" ) );//Creating Next Event menu item
		menuItem2NextEvent.setMnemonic(KeyEvent.VK_X);
			
		submenu2.add(menuItem2LastEvent=this.makeMenuItem(" Previous Event ", "resources/StepBackwardRed.png" ) );//Creating Previous Event menu item
		menuItem2LastEvent.setMnemonic(KeyEvent.VK_V);
		
		menu2.add(submenu2);
		
		// enableComponents turns this menu back on, together with Statistics, View and Cache
		// Status. File and Help are never disabled.
		menu2.setEnabled(false); //No documentation is loaded, then this menu is disabled.
		
		menuBar.add(menu2); 	//Add the Navigation menu

		menu4 = new JMenu(" View "); //Creating the points of view menu
		menu4.setMnemonic(KeyEvent.VK_V);

		submenu41 = new JMenu(" Move "); //Creating a Move menu as a submenu of View
		submenu41.setMnemonic(KeyEvent.VK_M);
		submenu41.addActionListener(listenerController);
		
		submenu41.add(menuItem4MoveUp=this.makeMenuItem(" Up ", "resources/up.png" ) );//Creating Up menu item
		menuItem4MoveUp.setMnemonic(KeyEvent.VK_U);
		
		submenu41.add(menuItem4MoveDown=this.makeMenuItem(" Down ", "resources/down.png" ) );//Creating Down menu item
		menuItem4MoveDown.setMnemonic(KeyEvent.VK_D);
		
		submenu41.add(menuItem4MoveRight=this.makeMenuItem(" Right ", "resources/right.png" ) );//Creating Right menu item
		menuItem4MoveRight.setMnemonic(KeyEvent.VK_R);
		
		submenu41.add(menuItem4MoveLeft=this.makeMenuItem(" Left ", "resources/left.png" ) );//Creating Left menu item
		menuItem4MoveLeft.setMnemonic(KeyEvent.VK_L);
		
		menu4.add(submenu41);
		
		menu4.addSeparator();
		
		submenu42 = new JMenu(" Zoom "); //Creating a Zoom menu as a submenu of View
		submenu42.setMnemonic(KeyEvent.VK_Z);
		
		submenu42.add(menuItem4ZoomIn=this.makeMenuItem(" In ", "resources/ZoomIn.png" ) );//Creating Zoom In menu item
		menuItem4ZoomIn.setMnemonic(KeyEvent.VK_I);
		
		submenu42.add(menuItem4ZoomOut=this.makeMenuItem(" Out ", "resources/ZoomOut.png" ) );//Creating Zoom Out menu item
		menuItem4ZoomOut.setMnemonic(KeyEvent.VK_O);
		
		menu4.add(submenu42);
		
		menu4.addSeparator();
		
		menu4.add(menuItem4RotateView=this.makeMenuItem(" Rotate View ", "resources/ojo.png" ) );//Creating Rotate View menu item
		menuItem4RotateView.setMnemonic(KeyEvent.VK_I);
		
		menu4.setEnabled(false); //No documentation is loaded yet, then the menu is disabled.
		
		menuBar.add(menu4); 	//Add the View menu

		menu3 = new JMenu(" Statistics "); //Creating the Statistics menu
		menu3.setMnemonic(KeyEvent.VK_S);

		menu3.add(menuItem3StatisticsReport=this.makeMenuItem(" Create Statistics Report at current instant ", "resources/createFile.png" ) );//Creating Create Statistics Report menu item
		menuItem3StatisticsReport.setMnemonic(KeyEvent.VK_R);
		
		menuBar.add(menu3); 	//Add the Statistics menu
		
		menu3.setEnabled(false); //No documentation is loaded yet, then the menu is disabled.

		menu6 = new JMenu(" Cache Status "); //Creating the Cache Status menu
		menu6.setMnemonic(KeyEvent.VK_S);
		
		menu6.add(menuItem6ShowCache=this.makeMenuItem(" Show Cache for Node... ", "resources/table.png" ) );//Creating Show Cache menu item
		menuItem6ShowCache.setMnemonic(KeyEvent.VK_C);
		
		menu6.add(menuItem6ShowCacheRedirections = this.makeMenuItem(" Show Cache with Redirections Information for Node... ", "resources/table.png" ) );//Creating Show Cache with Redirections menu item
		menuItem6ShowCacheRedirections.setMnemonic(KeyEvent.VK_R);
		
		menu6.setEnabled(false); //No documentation is loaded yet, then the menu is disabled.
		
		menuBar.add(menu6); 	//Add the Cache Status menu
		
		menu5 = new JMenu(" Help "); //Creating the Help menu
		menu5.setMnemonic(KeyEvent.VK_H);

		menu5.add(menuItem5About=this.makeMenuItem(" About ", "resources/logo.png" ) );//Creating Menu Item
		menuItem5About.setMnemonic(KeyEvent.VK_A);

		menuBar.add(menu5); //Add the Help menu

		this.setJMenuBar(menuBar); //Set the JMenuBar as a en element of the application
		
		//Creates bevelled (border style) for components compositions
		Border raisedbevel = BorderFactory.createRaisedBevelBorder();
		Border loweredbevel = BorderFactory.createLoweredBevelBorder();
		Border empty = BorderFactory.createEmptyBorder(10, 10, 10, 10);
		
		//Grid Layout for the right panel of the window
		GridLayout gridEast = new GridLayout(2, 1, 10, 10);
		// The width relies on setBounds having run in the constructor before
		// createAndPlaceComponents. With a 1000x672 frame this gives 1000 / 3 = 333 pixels wide
		// and 672 high. Before setBounds, getWidth() and getHeight() return 0.
		panelEast = new BackgroundPanel("resources/background4.jpg");
		panelEast.setPreferredSize(new Dimension(
				this.getWidth() / 3, this.getHeight()));
		// Two rows of equal height: the check-box grid on top and the description below.
		panelEast.setLayout(gridEast);
		panelEast.setOpaque(false);		

		//Grid Layout for the right panel (North) of the window
		GridLayout gridEastNorth = new GridLayout(2, 2, 10, 10);
		// A 2x2 grid filled row by row: events and spinners, then go-to and identifiers, then the
		// node list and the coverage list.
		panelEastNorth = new JPanel(gridEastNorth);
		panelEastNorth.setOpaque(false);

		//Grid Layout for the right panel (South) of the window
		GridLayout gridEastSouth = new GridLayout(1, 1, 10, 10);
		JPanel panelEastSouth = new JPanel(gridEastSouth);
		panelEastSouth.setOpaque(false);

		//Create grid layout for show node identifiers panel
		GridLayout gridShowNodes = new GridLayout(3, 1);
		JPanel panelShowNodeIdentifiers = new JPanel(gridShowNodes);
		
		//Create radio buttons for node identifiers
		ButtonGroup bgNodeIdentifiers = new ButtonGroup();
		rbNoneNodeIdentifiers = new JRadioButton(" None ");
		rbNoneNodeIdentifiers.setMnemonic(KeyEvent.VK_I);
		// The action command differs from the visible label: listenerController receives " In None
		// of the Nodes ", not " None ".
		rbNoneNodeIdentifiers.setActionCommand(" In None of the Nodes ");
		rbNoneNodeIdentifiers.setEnabled(false);
		rbSelectedNodeIdentifiers = new JRadioButton(" Only Selected ");
		rbSelectedNodeIdentifiers.setMnemonic(KeyEvent.VK_S);
		rbSelectedNodeIdentifiers.setActionCommand(" Only in Selected Nodes ");
		rbSelectedNodeIdentifiers.setEnabled(false);
		rbAllNodeIdentifiers = new JRadioButton(" All ");
		rbAllNodeIdentifiers.setMnemonic(KeyEvent.VK_L);
		rbAllNodeIdentifiers.setActionCommand(" In All of the Nodes ");
		rbAllNodeIdentifiers.setEnabled(false);
		bgNodeIdentifiers.add(rbNoneNodeIdentifiers);
		// None starts selected, and startComponents selects it again on reset.
		bgNodeIdentifiers.setSelected(rbNoneNodeIdentifiers.getModel(), true);
		rbNoneNodeIdentifiers.setOpaque(false);
		panelShowNodeIdentifiers.add(rbNoneNodeIdentifiers);
		bgNodeIdentifiers.add(rbSelectedNodeIdentifiers);
		rbSelectedNodeIdentifiers.setOpaque(false);
		panelShowNodeIdentifiers.add(rbSelectedNodeIdentifiers);
		bgNodeIdentifiers.add(rbAllNodeIdentifiers);
		rbAllNodeIdentifiers.setOpaque(false);
		panelShowNodeIdentifiers.add(rbAllNodeIdentifiers);
		title = BorderFactory.createTitledBorder(loweredbevel, " Node Identifiers ");
		title.setTitleJustification(TitledBorder.CENTER);
		panelShowNodeIdentifiers.setBorder(title);
		panelShowNodeIdentifiers.setOpaque(false);
		
		title = BorderFactory.createTitledBorder(loweredbevel, " Coverages ");
		title.setTitleJustification(TitledBorder.CENTER);
		
		//Panel animate by events
		JPanel panelRunEvents = new JPanel(new BorderLayout());
		panelRunEvents.setOpaque(false);
		title = BorderFactory.createTitledBorder(loweredbevel, " Run By Events ");
		title.setTitleJustification(TitledBorder.CENTER);
		panelRunEvents.setBorder(title);
		
		//Previous event button
		previousEventButton = this.createNorthPanelButton("resources/StepBackwardRed.png");
		previousEventButton.setOpaque(false);
		previousEventButton.setEnabled(false); // First cannot have any step backward.
		previousEventButton.setToolTipText(" Previous Event ");
		panelRunEvents.add(previousEventButton, BorderLayout.WEST);
		
		//Next event button
		nextEventButton = this.createNorthPanelButton("resources/StepForwardRed.png");
		nextEventButton.setOpaque(false);
		nextEventButton.setEnabled(false); // Flag which indicates that the documentation is loaded and the animation can initialize
		nextEventButton.setToolTipText(" Next Event ");
		panelRunEvents.add(nextEventButton, BorderLayout.CENTER);
		
		//Check box activate animate event to event for all nodes of selected
		checkEvent = new JCheckBox(" All Nodes ",false);
		checkEvent.setOpaque(false);
		checkEvent.setEnabled(false);
		panelRunEvents.add(checkEvent, BorderLayout.EAST);
		
		// Create Goto panel
		JPanel panelGoto = new JPanel(new BorderLayout());
		panelGoto.setOpaque(false);
		title = BorderFactory.createTitledBorder(loweredbevel, " Go to Instant ");
		title.setTitleJustification(TitledBorder.CENTER);
		panelGoto.setBorder(title);
		
		//Label for goto text field
		labelGoto = new JLabel(" (ms) ");
		labelGoto.setOpaque(false);
		labelGoto.setEnabled(false); //First there is no need to jump to a certain point
		panelGoto.add(labelGoto, BorderLayout.WEST);	
		
		gotoTxt = new JTextField("" );
		gotoTxt.setMaximumSize(new Dimension(180, 10));
		gotoTxt.setPreferredSize(new Dimension(180, 10));
		gotoTxt.setAutoscrolls(true);
		gotoTxt.setHorizontalAlignment(JTextField.CENTER);
		gotoTxt.setOpaque(false);
		gotoTxt.setEnabled(false); //First it isn't possible to determine the step to advance/backward
		panelGoto.add(gotoTxt, BorderLayout.CENTER);
		
		//Goto button
		gotoButton = this.createNorthPanelButton("resources/Go.png");
		gotoButton.setOpaque(false);
		gotoButton.setEnabled(false); // Flag which indicates that the documentation is loaded and the animation can initialize
		gotoButton.setToolTipText(" Go to instant " );
		panelGoto.add(gotoButton, BorderLayout.EAST);
		
		// Create Grid to hold the speed panel and node spinner
		GridLayout gridSpinners = new GridLayout(1, 2, 0, 0);
		JPanel panelSpinners = new JPanel(gridSpinners);
		panelSpinners.setOpaque(false);
		
		//Node Size spinner
		Object[] numberList = null;
		// SpinnerListModel holds these as strings, so getValue() returns a String that the
		// listener has to parse. setValue accepts only an entry of this list; anything else throws
		// IllegalArgumentException.
		numberList = new String[] { "1", "2", "5", "10", "15", "20", "25", "30", "35" };
		SpinnerListModel smNodeSize = new SpinnerListModel(numberList);
		spinnerNodeSize = new JSpinner(smNodeSize);
		spinnerNodeSize.setValue("10");
		spinnerNodeSize.setPreferredSize(new Dimension(55, 25));
		spinnerNodeSize.setEnabled(false); //First it isn't possible to change the default size of the nodes
		
		//Create panel to hold node size components
		JPanel panelSpinnerNodeSize = new JPanel();
		panelSpinnerNodeSize.setOpaque(false);
		title = BorderFactory.createTitledBorder(loweredbevel, " Node Size");
		title.setTitleJustification(TitledBorder.CENTER);
		panelSpinnerNodeSize.setBorder(title);
		panelSpinnerNodeSize.add(spinnerNodeSize);
		
		//Speed spinner
		numberList = new String[] { "0.1", "0.5", "1", "2", "5", "10" };
		SpinnerListModel smSpeed = new SpinnerListModel(numberList);
		spinnerSpeed = new JSpinner(smSpeed);
		spinnerSpeed.setValue("1");
		spinnerSpeed.setPreferredSize(new Dimension(55, 25));
		spinnerSpeed.setEnabled(false); //First it isn't possible to change the default speed
		
		//Create panel to hold speed components
		JPanel panelSpinnerSpeed = new JPanel();
		panelSpinnerSpeed.setOpaque(false);
		title = BorderFactory.createTitledBorder(loweredbevel, " Speed ");
		title.setTitleJustification(TitledBorder.CENTER);
		panelSpinnerSpeed.setBorder(title);
		panelSpinnerSpeed.add(spinnerSpeed);
		
		//Add the panes to the grid layout
		panelSpinners.add(panelSpinnerSpeed);
		panelSpinners.add(panelSpinnerNodeSize);
		
		//Creates a panel to hold all the new panels (north-west panel)
		JPanel panelNorth11 = new JPanel(new BorderLayout());
		panelNorth11.setOpaque(false);
		panelNorth11.add(panelRunEvents, BorderLayout.NORTH);
		panelNorth11.add(panelSpinners, BorderLayout.CENTER);
		
		//Adding the above panel to the grid layout of the panel containing all the check boxes (north-east panel)
		panelEastNorth.add(panelNorth11);
		
		//Creates the panel holding the go to instant and node identifiers panels
		JPanel panelNorth12 = new JPanel(new BorderLayout());
		panelNorth12.setOpaque(false);
		panelNorth12.add(panelGoto, BorderLayout.NORTH);
		panelNorth12.add(panelShowNodeIdentifiers, BorderLayout.CENTER);
		panelEastNorth.add(panelNorth12);
		
		//Create check boxes list	
		GridLayout gridCheckBoxList = new GridLayout(0, 1); // Layout for check boxes
		panelCheckBoxList = new JPanel(gridCheckBoxList); // Creates the panel
		scrollCheckBoxList = new JScrollPane(panelCheckBoxList); // Creates the scroll pane
		scrollCheckBoxList.setBorder(raisedbevel);
		scrollCheckBoxList.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		scrollCheckBoxList.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		scrollCheckBoxList.getVerticalScrollBar().setUnitIncrement(20);
		scrollCheckBoxList.getVerticalScrollBar()
				.addAdjustmentListener(new AdjustmentListener() {		
					public void adjustmentValueChanged(AdjustmentEvent e) {
						//Do nothing
					};
		});

		scrollCheckBoxList.setOpaque(false);
		scrollCheckBoxList.getViewport().setOpaque(false);
		title = BorderFactory.createTitledBorder(loweredbevel, "  Select nodes  ");
		title.setTitleJustification(TitledBorder.CENTER);
		scrollCheckBoxList.setBorder(title);
		
		
		
		
		
		// ////////////////////////////////////////////////
		// Create check boxes list for coverage

		// Grid Layout for check boxes
		GridLayout gridCoveragesList = new GridLayout(0, 1);
		
		// Create the check boxes panel for coverage
		panelCheckBoxListCoverages = new JPanel(gridCoveragesList);
		
		// Create scroll pane for the check boxes panel
		scrollCheckBoxListCoverages = new JScrollPane(panelCheckBoxListCoverages);
		scrollCheckBoxListCoverages.setBorder(raisedbevel);
		scrollCheckBoxListCoverages.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		scrollCheckBoxListCoverages.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		scrollCheckBoxListCoverages.getVerticalScrollBar().setUnitIncrement(20);
		scrollCheckBoxListCoverages.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener() {
			
			public void adjustmentValueChanged(AdjustmentEvent e) {
				// Do nothing
			};	
		});
		
		scrollCheckBoxListCoverages.setOpaque(false);

		scrollCheckBoxListCoverages.getViewport().setOpaque(false);
		title = BorderFactory.createTitledBorder(loweredbevel, "  Show coverages  ");
		title.setTitleJustification(TitledBorder.CENTER);	
		scrollCheckBoxListCoverages.setBorder(title);
		
		// ///////////////////////////////////////////
		
		// Add the scrolls containing the check boxes
		panelEastNorth.add(scrollCheckBoxList);
		panelCheckBoxList.setOpaque(false);
		panelEastNorth.add(scrollCheckBoxListCoverages);
		panelCheckBoxListCoverages.setOpaque(false);
		
		// Creates the description area
		description = new JTextArea();
		DefaultCaret caret = (DefaultCaret)description.getCaret();
		// ALWAYS_UPDATE moves the caret on document changes made from any thread, not just the
		// event dispatch thread, so text appended to the description scrolls into view.
		caret.setUpdatePolicy(DefaultCaret.ALWAYS_UPDATE);
		description.setRows(10);
		description.setOpaque(false);
		description.setEditable(false); //The user can't edit the descriptions
		description.setEnabled(false); //No documentation is loaded and hence the description area is disabled
		description.setBorder(empty);
		description.setMargin(new Insets(5, 5, 5, 5));
		description.setLineWrap(true);
		description.setWrapStyleWord(true);
		description.setText(" USEFUL INFORMATION: NODE ACTIVITY \n"); // Intial text
		Font font = new Font(description.getFont().getName(), Font.BOLD, description.getFont().getSize());
		description.setFont(font);
		
		// Adds scroll to description area
		JScrollPane scrollDescription = new JScrollPane(description);
		scrollDescription.setBorder(raisedbevel);
		scrollDescription.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		scrollDescription.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener() {
			
			// Moves the focus to the last part of the scroll
			public void adjustmentValueChanged(AdjustmentEvent e) {
				// Runs on every change of the vertical scrollbar, whether it comes from appended
				// text or from the user, and puts the caret back at the end of the document.
				description.setCaretPosition(description.getDocument().getLength());
			};
		});
		scrollDescription.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS); // Vertical scroll bar always shown
		scrollDescription.setOpaque(false);
		scrollDescription.getViewport().setOpaque(false);
		title = BorderFactory.createTitledBorder(loweredbevel, " Description ");
		title.setTitleJustification(TitledBorder.CENTER);
		scrollDescription.setBorder(title);
		
		// Heavyweight tooltips, like the heavyweight popup menus chosen in the constructor, can
		// show over a heavyweight component such as the canvas in the center. Lightweight ones are
		// painted beneath heavyweight components.
		ToolTipManager.sharedInstance().setLightWeightPopupEnabled(false);
		
		// Move the caret to the end of the description
		description.setCaretPosition(description.getDocument().getLength());
		
		// Assigning the description component a new place in the grid layout
		panelEastSouth.add(scrollDescription); //Add the description area

		// Create grid layout for west panel
		GridLayout gridWest = new GridLayout(3, 1, 10, 10);
		JPanel panelWest = new JPanel(gridWest);
		// Like the east panel, this height comes from the 672-pixel frame already sized in the
		// constructor.
		panelWest.setPreferredSize(new Dimension(80, this.getHeight()));
		panelWest.setOpaque(false);				

		// Creating the zoom controls panel
		JPanel panelWestNorth = new JPanel();
		title = BorderFactory.createTitledBorder(loweredbevel, " Zoom ");
		title.setTitleJustification(TitledBorder.CENTER);
		panelWestNorth.setBorder(title);
		
		//Zoom in button (north-west panel)
		zoomIn = this.createArrowButton("resources/ZoomIn.png");
		zoomIn.setOpaque(false);
		zoomIn.setEnabled(false); // In the beginning, no Zoom In allowed.
		zoomIn.setToolTipText(" Zoom In " );
		
		//Zoom out button (north-west panel)
		zoomOut = this.createArrowButton("resources/ZoomOut.png");
		zoomOut.setOpaque(false);
		zoomOut.setEnabled(false); // In the beginning, no Zoom Out allowed
		zoomOut.setToolTipText(" Zoom Out ");
		
		// Add the Zoom in Button
		panelWestNorth.add(zoomIn);
		
		//Creates Zoom change slider
		sliderZoom = new JSlider(JSlider.VERTICAL, 0, 100, 0);
		sliderZoom.setPreferredSize(new Dimension(60, 100));
		// A minor spacing of 1 over 0..100 paints a tick at every value, 101 in all; a major
		// spacing of 0 paints none.
		sliderZoom.setMajorTickSpacing(0);
		sliderZoom.setOpaque(false);
		sliderZoom.setMinorTickSpacing(1);
		sliderZoom.setPaintTicks(true);
		sliderZoom.setPaintLabels(false);
		sliderZoom.setToolTipText("Zoom");
		sliderZoom.setEnabled(false);
		
		//Assing the slider to the zoom panel
		panelWestNorth.add(sliderZoom);
		
		//Add the Zoom out button
		panelWestNorth.add(zoomOut);
		
		//Add the zoom panel to the left side
		panelWest.add(panelWestNorth);
			
		
		//*************************************************
		
		
		// Create the buttons to control the view panel;
		JPanel panelWestCenter = new JPanel();
		title = BorderFactory.createTitledBorder(loweredbevel, " View ");
		title.setTitleJustification(TitledBorder.CENTER);
		panelWestCenter.setBorder(title);
		
		// Panel to place the arrow buttons
		JPanel panelArrowButtons = new JPanel(new GridLayout(4, 3));
		panelArrowButtons.setOpaque(false);
		panelArrowButtons.setPreferredSize(new Dimension(80, 80));

		// Creating the buttons
		upButton = this.createArrowButton("resources/up.png");
		upButton.setEnabled(false);
		upButton.setToolTipText(" Move Up ");
		downButton = this.createArrowButton("resources/down.png");
		downButton.setEnabled(false);
		downButton.setToolTipText(" Move Down ");
		rightButton = this.createArrowButton("resources/right.png");
		rightButton.setEnabled(false);
		rightButton.setToolTipText(" Move Right ");
		leftButton = this.createArrowButton("resources/left.png");
		leftButton.setEnabled(false);
		leftButton.setToolTipText(" Move Left ");

		// Add the buttons to the panel
		panelArrowButtons.add(new JLabel());
		panelArrowButtons.add(upButton);
		panelArrowButtons.add(new JLabel());
		panelArrowButtons.add(leftButton);
		panelArrowButtons.add(new JLabel());
		panelArrowButtons.add(rightButton);
		panelArrowButtons.add(new JLabel());
		panelArrowButtons.add(downButton);
		panelArrowButtons.add(new JLabel());

		// Add the direction buttons panel to the west center panel
		panelWestCenter.add(panelArrowButtons);

		// Creates rotate button
		rotateButton = new JToggleButton();
		rotateButton.setToolTipText(" Rotate View " );
		rotateButton.setPreferredSize(new Dimension(70, 40));
		rotateButton.setEnabled(false); // Flag which indicates that the documentation is loaded and the animation can initialize
		rotateButton.setOpaque(true);
		rotateButton.setMargin(new Insets(0, 0, 0, 0));

		ClassLoader cl = this.getClass().getClassLoader();
		ImageIcon imageIcon = new ImageIcon( cl.getResource("resources/eye.png"));
		imageIcon.setImage(imageIcon.getImage().getScaledInstance(70, 40,
				Image.SCALE_SMOOTH));
		// The icon is scaled to 70x40, the button's preferred size, and the zero margin lets it
		// fill the button.
		rotateButton.setIcon(imageIcon);

		// Add the rotate button to the view panel
		panelWestCenter.add(rotateButton);

		// Add the arrow buttons panel to the west panel
		panelWest.add(panelWestCenter);
		
		// Create a panel to hold the file loading information
		JPanel fileLoadPanel = new JPanel(new GridLayout(4, 1));
		fileLoadPanel.setOpaque(false);
		// Four rows in insertion order: the label, the .txt box, the .pos box and Clear All.
		fileLoadPanel.setPreferredSize(new Dimension(70, 150));
		title = BorderFactory.createTitledBorder(loweredbevel, " File Status ");
		title.setTitleJustification(TitledBorder.CENTER);
		fileLoadPanel.setBorder(title);
		
		// Create a label to display whether the file was loaded succesfully or not
		labelLoad = new JLabel(" Loaded ");
		labelLoad.setOpaque(false);
	
		// Create check boxes to indicate what kind of files where loaded
		fileTxtCheckBox = new JCheckBox(".txt");
		fileTxtCheckBox.setSelected(false);
		fileTxtCheckBox.setOpaque(false);
		fileTxtCheckBox.setEnabled(false); //The file has not yet been loaded
		filePosCheckBox = new JCheckBox(".pos");
		filePosCheckBox.setSelected(false);
		filePosCheckBox.setOpaque(false);
		filePosCheckBox.setEnabled(false); //The file has not yet been loaded
	
		// Creates the clear button, with all before contained in RAM is
		// deleted, and all images also.
		clearButton = new JButton("Clear All");
		clearButton.setMargin(new Insets(0, 0, 0, 0));
		clearButton.setOpaque(false);

		// Adds the components to the panel
		fileLoadPanel.add(labelLoad);
		clearButton.setToolTipText(" Clear All and Start" );
		fileLoadPanel.add(fileTxtCheckBox);
		fileLoadPanel.add(filePosCheckBox);
		fileLoadPanel.add(clearButton);

		// Add this new attribute panel to the west panel
		panelWest.add(fileLoadPanel);

		// Assign to the JFrame components the westPanel
		this.add(BorderLayout.WEST, panelWest);

		// ///////////////////////////////////////////
		// Add the groups of panels
		panelEast.add(panelEastNorth);
		panelEast.add(panelEastSouth);		

		// ///////////////////////////////////////////
		// Time slider creation
		sliderTime = new JSlider(JSlider.HORIZONTAL, 0, 1, 0);
		sliderTime.setPreferredSize(new Dimension(480, 53));
		sliderTime.setMajorTickSpacing(0);
		sliderTime.setMinorTickSpacing(0);
		sliderTime.setPaintTicks(false);
		sliderTime.setPaintLabels(false);
		sliderTime.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
		// The tooltip is a snapshot, "0" here; changeSliderTime sets it again from the value at
		// that time.
		sliderTime.setToolTipText("" + sliderTime.getValue()	);
		sliderTime.setEnabled(false); // Flag which indicates that the documentation is
									// loaded and the animation can initialize
		// Time label creation
		sliderLabel = new JLabel(" Miliseconds", JLabel.CENTER);
		sliderLabel.setOpaque(false);
		sliderLabel.setBackground(Color.WHITE);
		sliderLabel.setPreferredSize(new Dimension(80, 50));
		sliderLabel.setEnabled(false); // Flag which indicates that the documentation is loaded and
									// the animation can initialize
		// The container to hold both the slider and the label
		panelSlider = new JPanel();
		JLabel emptyLabel = new JLabel();
		emptyLabel.setPreferredSize(new Dimension(80, 50));

		// ///////////////////////////////////////////
		// Panel containing all the other components to show takes size of the
		// window in South
		panelSouth = new JPanel(new BorderLayout());
		panelSouth.setOpaque(false);
		// ///////////////////////////////////////////

		// Create the SouthEast of the main window (panelButtons)
		JPanel panelButtons = new JPanel();
		panelButtons.setOpaque(false);
		

		// ///////////////////////////////////////////
		// Creating Visualization Panel
		panelCanvas = new JPanel();
		panelCanvas.setLayout(new BorderLayout());
		panelCanvas.setOpaque(false);
		title = BorderFactory.createTitledBorder(loweredbevel, " MANET Animation ");
		title.setTitleJustification(TitledBorder.CENTER);
		panelCanvas.setBorder(title);
		// The double cast compiles whatever getCanvas3D() is declared to return. At run time it
		// throws ClassCastException unless the object is a java.awt.Component.
		panelCanvas.add(BorderLayout.CENTER,
				(Component) (Object) appInfo.getScenario().getCanvas3D());
		this.add(BorderLayout.CENTER, panelCanvas);

		// ///////////////////////////////////////////
		
		//Add the logo and slider time components to the slider panel
		JLabel logo = new JLabel();
		// Reuses the class loader taken for the rotate icon above. This is the same logo the
		// constructor scales to 100x100 for the window icon, here at 45x50.
		ImageIcon logoIcon = new ImageIcon(cl.getResource("resources/logo.png"));
		logoIcon.setImage(logoIcon.getImage().getScaledInstance(45, 50, Image.SCALE_SMOOTH));
		logo.setIcon(logoIcon);
		panelSlider.add(logo);
		panelSlider.add(sliderTime);
		panelSlider.add(sliderLabel);
		panelSouth.add(BorderLayout.CENTER, panelSlider);
		
		// TextField to jump a determined amount of time
		stepTxt = new JTextField("", 8);
		stepTxt.setSize(5, 8);
		stepTxt.setAutoscrolls(false);
		// setDocument replaces the field's document, dropping the text given to the constructor,
		// which is empty here.
		stepTxt.setDocument(new JTextFieldLimit(9)); // Once again a limit since
													// the time to advance no
													// more than 9 characters
		stepTxt.setHorizontalAlignment(JTextField.CENTER);
		stepTxt.setOpaque(false);
		stepTxt.setEnabled(false); // First it isn't possible to determine the
									// step to advance/backward

		// Label for the step text field
		stepLabel = new JLabel(" ms. ");
		stepLabel.setOpaque(false);
		stepLabel.setEnabled(false); // First there is no need to advance/rewind
									// in steps for the animation

		// Create the buttons used in the south center panel
		// Play button
		playPause = this.createButton("resources/PlayDisabled.png" );
		playPause.setEnabled(false); // First there is no need to see the play
									// icon
		// Stop button
		stop = this.createButton("resources/StopDisabled.png");
		stop.setEnabled(false); // First there is no need to see the stop icon

		// Step forward button
		stepForward = this.createButton("resources/StepForwardDisabled.png" );
		stepForward.setEnabled(false); // First there is no need to see the step
									// forward icon

		// Step backward button
		stepBackward = this.createButton("resources/StepBackwardDisabled.png");
		stepBackward.setEnabled(false); // First there is no need to see the step
										// backward icon

		// /Create tooltips for the animation control components
		stepTxt.setToolTipText(" Run By " +stepTxt.getText()+ " Steps ");
		stepForward.setToolTipText(stepTxt.getText()+ " forward " );
		stepBackward.setToolTipText(stepTxt.getText()+ " backward " );
		playPause.setToolTipText(" Play/Pause Animation " );
		stop.setToolTipText(" Stop Animation ");
		
		//Add the buttons to a panel
		panelButtons.add(stepBackward);
		panelButtons.add(stepTxt);
		panelButtons.add(stepLabel);
		panelButtons.add(stepForward);
		panelButtons.add(playPause);
		panelButtons.add(stop);
		
		//Add the buttons to the main panel (SOUTH)
		panelSouth.add(BorderLayout.EAST, panelButtons);
		
		// Add South panel to the application
		this.add(BorderLayout.SOUTH, panelSouth);

		// Add the right panel
		this.add(BorderLayout.EAST, panelEast);
		// Listeners are attached last because every component they go on must already exist; a
		// field still null here would throw NullPointerException.
		this.addListenersToComponents();
	}

	
	

	//********************************
	// Method makeMenuItem
	//********************************	

	private JMenuItem makeMenuItem(String name, String imagePath)
	{
		
		ClassLoader cl = this.getClass().getClassLoader();
		Image icon = new ImageIcon(cl.getResource(imagePath)).getImage().getScaledInstance( 20, 20, Image.SCALE_SMOOTH);
		// Like the popup items, these have no explicit action command, so the listener receives
		// the name string exactly as passed, spaces included. The listener is attached here, so
		// adding it again at a call site would make the item notify it twice.
		JMenuItem m = new JMenuItem(name, new ImageIcon(icon));
		m.addActionListener(listenerController);
		return m;
	}
	
	
	
	

	//********************************
	// Method makeSubMenu
	//********************************	

	private JMenu makeSubMenu(String name, String imagePath)
	{
		
		ClassLoader cl = this.getClass().getClassLoader();
		Image icon = new ImageIcon(cl.getResource(imagePath)).getImage().getScaledInstance( 20, 20, Image.SCALE_SMOOTH);
		JMenu m = new JMenu(name);
		m.setIcon(new ImageIcon(icon));
		m.addActionListener(listenerController);
		return m;
	}
	
	
	
	
	//********************************
	// Method createButton
	//********************************	

	/** 
	 * Used to create a button. This button is invisible, only its image is seen, in this case, an icon.
	 * @param path Path where which containes the image to set to the button
	 * @return button The button that will be the representative container of its image 
	 */
	private JButton createButton(String path)
	{
		// No preferred size is set, so the button's size follows the 48x48 icon with its zero
		// border and margin.
		JButton button = new JButton();
		button.setOpaque(false);
		button.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		button.setBackground(Color.WHITE);
		button.setMargin(new Insets(0, 0, 0, 0));

		//Load and set the icon
		ClassLoader cl = this.getClass().getClassLoader();		
		ImageIcon icon = new ImageIcon( cl.getResource(path));
		icon.setImage(icon.getImage().getScaledInstance(48, 48,
				Image.SCALE_SMOOTH));
		
		button.setIcon(icon);

		return button;
	}
	
	
	
	
	//********************************
	// Method createArrowButton
	//********************************	

	/** 
	 * Same as the create button method, however this is a little bit smaller.
	 * @param path Path where which containes the image to set to the button
	 * @return button The button that will be the representative container of its image 
	 */
	private JButton createArrowButton(String path)
	{
		JButton button = new JButton();
		// A 20x20 preferred size matches the 20x20 icon, leaving no space around it.
		button.setPreferredSize(new Dimension(20, 20));
		button.setOpaque(false);
		button.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		button.setBackground(Color.WHITE);
		button.setMargin(new Insets(0, 0, 0, 0));

		ClassLoader cl = this.getClass().getClassLoader();		
		ImageIcon icon = new ImageIcon(cl.getResource(path));
		icon.setImage(icon.getImage().getScaledInstance(20, 20,
				Image.SCALE_SMOOTH));

		button.setIcon(icon);

		return button;
	}
	
	
	
	
	
	//********************************
	// Method createNorthPanelButton
	//********************************	

	/** 
	 * Same as the create arrow button method, however this one is used to create the buttons
	 * that are placed in northern panel.
	 * @param path Path where which containes the image to set to the button
	 * @return button The button that will be the representative container of its image 
	 */
	private JButton createNorthPanelButton(String path)
	{
		JButton button = new JButton();
		// A 28x28 button around a 25x25 icon leaves 3 pixels of slack in each direction.
		button.setPreferredSize(new Dimension(28, 28));
		button.setOpaque(false);
		button.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		button.setBackground(Color.WHITE);
		button.setMargin(new Insets(0, 0, 0, 0));

		ClassLoader cl = this.getClass().getClassLoader();		
		ImageIcon icon = new ImageIcon(cl.getResource(path));
		icon.setImage(icon.getImage().getScaledInstance( 25, 25,
				Image.SCALE_SMOOTH));

		button.setIcon(icon);

		return button;
	}

	
	
	

	//****************************
	// Method lightButtons
	//****************************	

	/**
	 * Sets the normal (blue) icons on the animation control buttons.
	 */	
	public void lightButtons()
	{
			
		// enableComponents only changes enabled state. The normal icons that replace the *Disabled
		// ones set in createAndPlaceComponents come from this method. Nothing in this class
		// switches them back, and startComponents keeps them.
		ClassLoader cl = this.getClass().getClassLoader();
		ImageIcon icon =  new ImageIcon(cl.getResource("resources/PlayNormalBlue.png"));
		icon.setImage(icon.getImage().getScaledInstance( 48, 48, Image.SCALE_SMOOTH));
		playPause.setIcon(icon);
		icon =  new ImageIcon(cl.getResource("resources/StopNormalBlue.png"));
		icon.setImage(icon.getImage().getScaledInstance( 48, 48, Image.SCALE_SMOOTH));
		stop.setIcon(icon);
		icon =  new ImageIcon(cl.getResource("resources/StepBackwardNormalBlue.png"));
		icon.setImage(icon.getImage().getScaledInstance( 48, 48, Image.SCALE_SMOOTH));
		stepBackward.setIcon(icon);
		icon =  new ImageIcon(cl.getResource("resources/StepForwardNormalBlue.png"));
		icon.setImage(icon.getImage().getScaledInstance( 48, 48, Image.SCALE_SMOOTH));
		stepForward.setIcon(icon);
	}
	
	
	
	
	//****************************
	// Method enableComponents
	//****************************	

	/**
	 * Enables all the components when everything has been loaded succesfuly
	 */	
	public void enableComponents()
	{
		// Enables the animation controls, but not nextEventButton or previousEventButton, which
		// disableComponents does turn off. Those two, the File menu, the Help menu and clearButton
		// are left as they are here.
		menu2.setEnabled(true);
		menu3.setEnabled(true);
		menu4.setEnabled(true);
		menu6.setEnabled(true);
		playPause.setEnabled(true);
		stop.setEnabled(true);
		stepBackward.setEnabled(true);
		stepForward.setEnabled(true);
		stepTxt.setEnabled(true);
		stepLabel.setEnabled(true);
		checkEvent.setEnabled(true);
		gotoTxt.setEnabled(true);
		gotoButton.setEnabled(true);
		labelGoto.setEnabled(true);
		// Resetting the text discards any activity lines shown before the load.
		description.setText(" USEFUL INFORMATION: NODE ACTIVITY \n"); // Intial text
		description.setEnabled(true);
		spinnerNodeSize.setEnabled(true);
		spinnerSpeed.setEnabled(true);
		rbNoneNodeIdentifiers.setEnabled(true);
		rbSelectedNodeIdentifiers.setEnabled(true);
		rbAllNodeIdentifiers.setEnabled(true);
		sliderTime.setEnabled(true);
		sliderLabel.setEnabled(true);
		upButton.setEnabled(true);
		downButton.setEnabled(true);
		rightButton.setEnabled(true);
		leftButton.setEnabled(true);
		sliderZoom.setEnabled(true);
		zoomIn.setEnabled(true);
		zoomOut.setEnabled(true);
		rotateButton.setEnabled(true);
	}
	
	
	
	

	//****************************
	// Method disableComponents
	//****************************	

	/**
	 * Disable all the components when something has been loaded or the clear all is hit
	 */	
	public void disableComponents()
	{
		// clearButton, the File menu and the Help menu are not touched, so loading, quitting and
		// clearing remain available.
		menu2.setEnabled(false);
		menu3.setEnabled(false);
		menu4.setEnabled(false);
		menu6.setEnabled(false);
		playPause.setEnabled(false);
		stop.setEnabled(false);
		stepBackward.setEnabled(false);
		stepForward.setEnabled(false);
		stepTxt.setEnabled(false);
		stepLabel.setEnabled(false);
		checkEvent.setEnabled(false);
		gotoTxt.setEnabled(false);
		gotoButton.setEnabled(false);
		labelGoto.setEnabled(false);
		nextEventButton.setEnabled(false);
		previousEventButton.setEnabled(false);
		description.setText(" USEFUL INFORMATION: NODE ACTIVITY \n"); // Intial text
		description.setEnabled(false);
		spinnerNodeSize.setEnabled(false);
		spinnerSpeed.setEnabled(false);
		rbNoneNodeIdentifiers.setEnabled(false);
		rbSelectedNodeIdentifiers.setEnabled(false);
		rbAllNodeIdentifiers.setEnabled(false);
		sliderTime.setEnabled(false);
		sliderLabel.setEnabled(false);
		upButton.setEnabled(false);
		downButton.setEnabled(false);
		rightButton.setEnabled(false);
		leftButton.setEnabled(false);
		sliderZoom.setEnabled(false);
		zoomIn.setEnabled(false);
		zoomOut.setEnabled(false);
		rotateButton.setEnabled(false);
	}
	
	
	
	
	//****************************
	// Method changeSliderTime
	//****************************	
	
	/** 
	 * Used to change the time shown in the slider 
	 * @param time The time in seconds; the slider works in miliseconds
	 */	
	public void changeSliderTime(int time)
	{		
		sliderTime.setEnabled(true);
		// time is in seconds and the slider range becomes 0..time*1000 ms. For time = 60: maximum
		// 60000, major ticks every 15000, minor every 3000. For time = 1: major every 250, minor
		// every 50. time must stay at or below 2147483 so that time*1000 fits in an int. time = 0
		// gives a 0..0 range and tick spacing 0, which paints no ticks.
		sliderTime.setMaximum(time*1000);
		sliderTime.setPreferredSize(new Dimension(480, 53));
		sliderTime.setMajorTickSpacing(time*1000 / 4);
		sliderTime.setMinorTickSpacing(time*1000 / 20);
		sliderTime.setPaintTicks(true);
		sliderTime.setPaintLabels(true);
		// The tooltip records the value at this moment; this method does not update it as the
		// slider moves.
		sliderTime.setToolTipText("" +sliderTime.getValue()		);
	}
	
	
	
	
	//****************************
	// Method loadCheckBoxes
	//****************************	

	/** 
	 * Used to load checkboxes according to the nodes in the documentation
	 */		
	public void loadCheckBoxes()
	{		
		// Both lists show the same node names and send item events to the same listenerController.
		// The component name, "Node" here and "Coverage" below, marks which list a box belongs to.
		// Each list starts with its own Select All box.
		jCheckBoxAll = new JCheckBox("Select All Nodes...");
		jCheckBoxAll.setSelected(false);
		jCheckBoxAll.addItemListener(listenerController);
		jCheckBoxAll.setOpaque(false);
		jCheckBoxAll.setName("Node");
		panelCheckBoxList.add(jCheckBoxAll);		
		
		// Rows follow the iteration order of getNodesList(), and an empty list yields just the
		// Select All box. Each element is cast to NodeInformation, so any other type throws
		// ClassCastException. This method only appends to the two panels; startComponents is what
		// empties them.
		Iterator it = appInfo.getNodesList().iterator();
		while (it.hasNext())
		{
			NodeInformation nodeTmp = (NodeInformation) it.next();
			
			JCheckBox jCheckBoxTmp = new JCheckBox(nodeTmp.getName());
			jCheckBoxTmp.setSelected(false);
			jCheckBoxTmp.addItemListener(listenerController);
			jCheckBoxTmp.setOpaque(false);
			jCheckBoxTmp.setName("Node");
			panelCheckBoxList.add(jCheckBoxTmp);
		}
		
		// Add the checkboxes for coverages
		jCheckBoxAll = new JCheckBox("Select All Nodes...");
		jCheckBoxAll.setSelected(false);
		jCheckBoxAll.addItemListener(listenerController);
		jCheckBoxAll.setOpaque(false);
		jCheckBoxAll.setName("Coverage");
		panelCheckBoxListCoverages.add(jCheckBoxAll);
		
		Iterator it1 = appInfo.getNodesList().iterator();
		while (it1.hasNext()) {
			
			NodeInformation nodeTmp = (NodeInformation) it1.next();

			JCheckBox jCheckBoxTmp = new JCheckBox(nodeTmp.getName());
			jCheckBoxTmp.setSelected(false);
			jCheckBoxTmp.addItemListener(listenerController);
			jCheckBoxTmp.setOpaque(false);
			jCheckBoxTmp.setName("Coverage");
			panelCheckBoxListCoverages.add(jCheckBoxTmp);
		}

		// The GridLayout(0, 1) panels grow with each box added, and revalidation lets the scroll
		// panes lay out the new rows.
		panelEastNorth.revalidate();
	}
	
	
	
	
	//****************************
	// Method addListenersToComponents
	//****************************	

	/**
	 * Add listener to the majority of components created for the interface
	 */		
	private void addListenersToComponents()
	{
		//Buttons
		stop.addActionListener(listenerController);
		// The buttons, radio buttons, spinners and sliders here all share listenerController. Menu
		// items and check boxes get it where they are created, and startComponents attaches it to
		// each new sliderTime itself.
		playPause.addActionListener(listenerController);
		stepForward.addActionListener(listenerController);
		stepBackward.addActionListener(listenerController);
		gotoButton.addActionListener(listenerController);
		nextEventButton.addActionListener(listenerController);
		previousEventButton.addActionListener(listenerController);
		
		//Radio Buttons
		rbNoneNodeIdentifiers.addActionListener(listenerController);
		rbSelectedNodeIdentifiers.addActionListener(listenerController);
		rbAllNodeIdentifiers.addActionListener(listenerController);
		
		//Spinners
		spinnerSpeed.addChangeListener(listenerController);
		spinnerNodeSize.addChangeListener(listenerController);
		
		//Sliders
		sliderTime.addChangeListener(listenerController);
		
		//Buttons
		upButton.addActionListener(listenerController);
		downButton.addActionListener(listenerController);
		rightButton.addActionListener(listenerController);
		leftButton.addActionListener(listenerController);
		
		//Sliders
		sliderZoom.addChangeListener(listenerController);
		
		//Buttons
		zoomIn.addActionListener(listenerController);
		zoomOut.addActionListener(listenerController);
		rotateButton.addActionListener(listenerController);
		clearButton.addActionListener(listenerController);	
		checkEvent.addItemListener(listenerController);
	}
	
	
	
	
	/**
	 * Resets the window to its first-load state; clearAll calls it after resetting the
	 * visualization controller. It replaces timerSlider with a new stopped Timer that fires every
	 * 1000 ms, where the constructor used 10 ms. It also replaces sliderTime with a new JSlider.
	 * Code holding references from getTimerSlider() or getSliderTime() must fetch them again,
	 * because the window no longer uses the old objects. The node and coverage check boxes are
	 * removed, so loadCheckBoxes must run again after the next load.
	 */
	public void startComponents() {

		// Create timer
		timerSlider = new Timer(1000, listenerController);
		timerSlider.stop();

		// Add the new scenario to the window.
		panelCanvas.removeAll();
		// Takes whatever canvas the scenario returns now. The removeAll above keeps the previous
		// canvas from staying in the panel as a second child.
		panelCanvas.add(BorderLayout.CENTER,
				(Component) (Object) appInfo.getScenario().getCanvas3D());

		// Clear Check Boxes
		filePosCheckBox.setSelected(false);
		fileTxtCheckBox.setSelected(false);
		checkEvent.setSelected(false);
		// The old slider still has listenerController attached, so this fires a change event
		// unless its value was already 0. That happens before the slider is removed below.
		sliderTime.setValue(0);
		// Also reaches listenerController's change handler unless the zoom was already 0.
		sliderZoom.setValue(0);

		// Restore default values spinners
		spinnerNodeSize.setValue("10");
		// Values must be strings from the spinner lists, "10" and "1" here, or SpinnerListModel
		// throws IllegalArgumentException. Each change fires the spinner's change listener.
		spinnerSpeed.setValue("1");
		
		// Restore default value of intstant to jump
		stepTxt.setText("");
		gotoTxt.setText("");

		// Select the "None" radio button
		rbNoneNodeIdentifiers.setSelected(true);

		// Deselect the rotate button
		rotateButton.setSelected(false);

		// Create initial text
		description.setText(" USEFUL INFORMATION: NODE ACTIVITY \n");

		// Remove all the element of the check boxes list
		panelCheckBoxList.removeAll();
		// Both lists are emptied so loadCheckBoxes, which only appends, starts with no rows. Until
		// then jCheckBoxAll still points at the removed coverage box.
		panelCheckBoxListCoverages.removeAll();

		// Revalidate panel that holds the list of node checkboxes
		panelEastNorth.revalidate();

		// Remove old slider
		panelSlider.remove(sliderTime);

		// Revalidate panel that holds slider and logo icon
		panelSlider.revalidate();

		// Create a new slider
		sliderTime = new JSlider(JSlider.HORIZONTAL, 0, 1, 0);
		// Same settings as the constructor: range 0..1, no ticks, disabled. changeSliderTime sets
		// the real range on the next load.
		sliderTime.setPreferredSize(new Dimension(480, 53));
		sliderTime.setMajorTickSpacing(0);
		sliderTime.setMinorTickSpacing(0);
		sliderTime.setPaintTicks(false);
		sliderTime.setPaintLabels(false);
		sliderTime.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
		sliderTime.setToolTipText("" + sliderTime.getValue());
		sliderTime.setEnabled(false); // Flag which indicates that the
										// documentation is loaded and the
										// animation can initialize

		// Add the listener to the new slider
		sliderTime.addChangeListener(listenerController);

		// Remove the label so it is placed again after the new slider
		panelSlider.remove(sliderLabel);

		// Add the slider and the label to the slider panel
		panelSlider.add(sliderTime);
		// panelSlider uses the default FlowLayout, which places children in insertion order.
		// Re-adding the label after the new slider keeps the row as logo, slider, label.
		panelSlider.add(sliderLabel);

		// Revalidate the panel that holds the slider and the logo
		panelSlider.revalidate();
	}
	
	
	
	

	//****************************
	// Method clearAll
	//****************************	
	
	/** 
	 * Clears all the loaded information, restores the components to their default state and calls the garbage collector.
	 */	
	public void clearAll() {

		// Set flag to indicate that all the files will cleared
		appInfo.setClearInfo(true);

		// Disable all the components
		disableComponents();

		// Clear the branch groups
		appInfo.getScenario().destroyScenario();

		// Clear all the variables
		appInfo.initAllVariables();

		// Update the Application Information reference in the listener controller
		listenerController.setAppInfo(appInfo);
		
		// Set the new reference of the Application Information in the
		// visualization controller
		appInfo.getVisualizationController().setAppInfo(appInfo);

		// Initialize all the variables from Visualization Controller

		// Set the boolean variable that indicates if the timer is currently
		// adjusting or not
		appInfo.getVisualizationController().setAdjustingTimer(false);

		// Set the real instant
		appInfo.getVisualizationController().setRealInstant(0L);

		// Set the boolean variable that indicates if the slider is currently
		// adjusting or not
		appInfo.getVisualizationController().setAdjustingSlider(false);

		// Set the boolean variable that indicates if the timer is currently
		// adjusting or not
		appInfo.getVisualizationController().setAdjustingTimer(false);

		// Set the boolean variable that indicates if the spinner is currently
		// adjusting or not
		appInfo.getVisualizationController().setAdjustingSpeed(false);

		// Set it to false when previously it was the last instant
		appInfo.getVisualizationController().setAnimationEnded(false);

		// Set the status of the last event set it to "no" (false)
		appInfo.getVisualizationController().setLastEvent(false);

		// Set the minimum delay between instants
		appInfo.getVisualizationController().setMinimumDelay(10);

		// Set the minimum difference between instants
		appInfo.getVisualizationController().setMinimumDifference(10);

		// Restore values of components to default
		startComponents();

		// Set the flag for clear all information to false
		appInfo.setClearInfo(false);

		// Call the garbage collector
		System.gc();
	}

	
	
	
	//********************************
	// Getters and Setters Methods
	//********************************	
	
	/** 
	 * Get/Set Methods 
	 */	
	public ApplicationInformation getAppInfo() {
		return appInfo;
	}

	public void setAppInfo(ApplicationInformation appInfo) {
		// Only this window's field changes. listenerController keeps the reference it was built
		// with until its own setAppInfo is called.
		this.appInfo = appInfo;
	}

	public JFileChooser getFileChooser() {
		return fileChooser;
	}

	public void setFileChooser(JFileChooser fileChooser) {
		this.fileChooser = fileChooser;
	}

	public Timer getTimerSlider() {
		return timerSlider;
	}

	/**
	 * Only the field changes. startComponents later replaces it with a new Timer, so a timer set
	 * here lasts until the next clearAll.
	 */
	public void setTimerSlider(Timer timer) {
		this.timerSlider = timer;
	}

	public ActionKeyMouseListenerController getListenerController() {
		return listenerController;
	}

	public void setListenerController(
			ActionKeyMouseListenerController listenerController) {
		this.listenerController = listenerController;
	}

	public JTextArea getDescription() {
		return description;
	}

	public void setDescription(JTextArea description) {
		this.description = description;
	}

	public JButton getStepBackward() {
		return stepBackward;
	}

	public void setStepBackward(JButton stepBackward) {
		this.stepBackward = stepBackward;
	}

	public JButton getStepForward() {
		return stepForward;
	}

	public void setStepForward(JButton stepForward) {
		this.stepForward = stepForward;
	}

	public JTextField getStepTxt() {
		return stepTxt;
	}

	public void setStepTxt(JTextField stepTxt) {
		this.stepTxt = stepTxt;
	}

	public JButton getStop() {
		return stop;
	}

	public void setStop(JButton stop) {
		this.stop = stop;
	}

	public JButton getPlayPause() {
		return playPause;
	}

	public void setPlayPause(JButton playPause) {
		this.playPause = playPause;
	}

	public JSpinner getSpinnerNodeSize() {
		return spinnerNodeSize;
	}

	public void setSpinnerNodeSize(JSpinner spinnerNodeSize) {
		this.spinnerNodeSize = spinnerNodeSize;
	}

	public JSpinner getSpinnerSpeed() {
		return spinnerSpeed;
	}

	public void setSpinnerSpeed(JSpinner spinnerSpeed) {
		this.spinnerSpeed = spinnerSpeed;
	}

	public JRadioButton getRbAllNodeIdentifiers() {
		return rbAllNodeIdentifiers;
	}

	public void setRbAllNodeIdentifiers(JRadioButton rbAllNodeIdentifiers) {
		this.rbAllNodeIdentifiers = rbAllNodeIdentifiers;
	}

	public JRadioButton getRbNoneNodeIdentifiers() {
		return rbNoneNodeIdentifiers;
	}

	public void setRbNoneNodeIdentifiers(JRadioButton rbNoneNodeIdentifiers) {
		this.rbNoneNodeIdentifiers = rbNoneNodeIdentifiers;
	}

	public JRadioButton getRbSelectedNodeIdentifiers() {
		return rbSelectedNodeIdentifiers;
	}

	public void setRbSelectedNodeIdentifiers(
			JRadioButton rbSelectedNodeIdentifiers) {
		this.rbSelectedNodeIdentifiers = rbSelectedNodeIdentifiers;
	}

	public JCheckBox getjCheckBoxAll() {
		return jCheckBoxAll;
	}

	public void setjCheckBoxAll(JCheckBox jCheckBoxAll) {
		this.jCheckBoxAll = jCheckBoxAll;
	}

	public JScrollPane getScrollCheckBoxList() {
		return scrollCheckBoxList;
	}

	public void setScrollCheckBoxList(JScrollPane scrollCheckBoxList) {
		this.scrollCheckBoxList = scrollCheckBoxList;
	}

	public JPanel getPanelCheckBoxList() {
		return panelCheckBoxList;
	}

	public void setPanelCheckBoxList(JPanel panelCheckBoxList) {
		this.panelCheckBoxList = panelCheckBoxList;
	}

	public JPanel getPanelCheckBoxListCoverages() {
		return panelCheckBoxListCoverages;
	}

	public void setPanelCheckBoxListCoverages(JPanel panelCheckBoxListCoverages) {
		this.panelCheckBoxListCoverages = panelCheckBoxListCoverages;
	}

	public JPanel getPanelCanvas() {
		return panelCanvas;
	}

	public void setPanelCanvas(JPanel panelCanvas) {
		this.panelCanvas = panelCanvas;
	}

	public JSlider getSliderTime() {
		return sliderTime;
	}

	/**
	 * Only the field changes; the slider shown in panelSlider stays the one placed there.
	 * startComponents removes from panelSlider whichever slider this field holds at that moment.
	 */
	public void setSliderTime(JSlider slider) {
		this.sliderTime = slider;
	}

	public JButton getDownButton() {
		return downButton;
	}

	public void setDownButton(JButton downButton) {
		this.downButton = downButton;
	}

	public JButton getLeftButton() {
		return leftButton;
	}

	public void setLeftButton(JButton leftButton) {
		this.leftButton = leftButton;
	}

	public JButton getRightButton() {
		return rightButton;
	}

	public void setRightButton(JButton rightButton) {
		this.rightButton = rightButton;
	}

	public JButton getUpButton() {
		return upButton;
	}

	public void setUpButton(JButton upButton) {
		this.upButton = upButton;
	}

	public JSlider getSliderZoom() {
		return sliderZoom;
	}

	public void setSliderZoom(JSlider sliderZoom) {
		this.sliderZoom = sliderZoom;
	}

	public JButton getZoomIn() {
		return zoomIn;
	}

	public void setZoomIn(JButton zoomIn) {
		this.zoomIn = zoomIn;
	}

	public JButton getZoomOut() {
		return zoomOut;
	}

	public void setZoomOut(JButton zoomOut) {
		this.zoomOut = zoomOut;
	}

	public JToggleButton getRotateButton() {
		return rotateButton;
	}

	public void setRotateButton(JToggleButton rotateButton) {
		this.rotateButton = rotateButton;
	}

	public JButton getClearButton() {
		return clearButton;
	}

	public void setClearButton(JButton clearButton) {
		this.clearButton = clearButton;
	}

	public JCheckBox getFilePosCheckBox() {
		return filePosCheckBox;
	}

	public void setFilePosCheckBox(JCheckBox filePosCheckBox) {
		this.filePosCheckBox = filePosCheckBox;
	}

	public JCheckBox getFileTxtCheckBox() {
		return fileTxtCheckBox;
	}

	public void setFileTxtCheckBox(JCheckBox fileTxtCheckBox) {
		this.fileTxtCheckBox = fileTxtCheckBox;
	}

	public JButton getGotoButton() {
		return gotoButton;
	}

	public void setGotoButton(JButton gotoButton) {
		this.gotoButton = gotoButton;
	}

	public JTextField getGotoTxt() {
		return gotoTxt;
	}

	public void setGotoTxt(JTextField gotoTxt) {
		this.gotoTxt = gotoTxt;
	}

	public JButton getNextEventButton() {
		return nextEventButton;
	}

	public void setNextEventButton(JButton nextEventButton) {
		this.nextEventButton = nextEventButton;
	}

	public JButton getPreviousEventButton() {
		return previousEventButton;
	}

	public void setPreviousEventButton(JButton previousEventButton) {
		this.previousEventButton = previousEventButton;
	}

	public JCheckBox getCheckEvent() {
		return checkEvent;
	}

	public void setCheckEvent(JCheckBox checkEvent) {
		this.checkEvent = checkEvent;
	}

	public JPopupMenu getPopup() {
		return popup;
	}

	public void setPopup(JPopupMenu popup) {
		this.popup = popup;
	}

}
