package controllerPackage;

import com.sun.j3d.utils.geometry.Primitive;
import com.sun.j3d.utils.picking.PickResult;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Iterator;

import javax.media.j3d.Shape3D;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import modelPackage.ApplicationInformation;
import modelPackage.NodeInformation;

import jalteLio.ExportToPdf;

import viewPackage.GotoWindow;
import viewPackage.SelectCacheNodeWindow;
import viewPackage.SplashWindowLoading;

/**
 * Class used to handle the events created by the buttons, sliders, spinners, etc... of the
 * main window of net-viz. In addition, this controller handles also the mouse listener for the nodes. 
 */
public class ActionKeyMouseListenerController implements ActionListener, KeyListener, MouseListener, ItemListener, ChangeListener
{
	/**
	 * Every handler dereferences this without a check; with the no-argument constructor,
	 * setAppInfo must be called before any event arrives.
	 */
	private ApplicationInformation appInfo;
	
	/* Controls that the application was busy because the updating is currently running and that it
	 * cannot be stopped */
	private boolean updating;
	
	/* Used to track when the current position of camera was changed by APGIC or by user */
	private int lastValueZoomWhenRotated;
	
	/* One reference to the Sphere currently selected (only using mouse), to handle pop-up menus */
	private Shape3D shapeSelected;
	
	/* Constructor */
	public ActionKeyMouseListenerController() {};
	
	/**
	 * Constructor of the class receiving the necessary information (all from the application, but
	 * only used here the visualization or scenario controller for most of the cases) to perform 
	 * the initializations.
	 * 
	 * @param pAppInfo	The reference for the application information
	 */
	public ActionKeyMouseListenerController(ApplicationInformation pAppInfo) 
	{
		appInfo = pAppInfo;
		// Starts idle, with zoom baseline 0 and no node selected, matching a slider at its lowest
		// value.
		updating = false;
		lastValueZoomWhenRotated = 0;
		shapeSelected = null;
	}
	
	
	/**
	 * Listen for the common events of the components of the main window and call the
	 * specific methods in the controller appropriate methods to do the rendering.
	 * 
	 * Used to process the menu events and to know whether the user clicked a button.
	 * 
	 * @param e The ActionEvent
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void actionPerformed(ActionEvent e) 
	{
		// These methods must have a 'lock' in the current instance of the VisualizationController
		// to prevent synchronization between two different threads
		 
		synchronized(appInfo.getVisualizationController())
		{
			// Only process if not in 'clear' state (with no file loaded)
			if( !appInfo.isClearInfo() )
			{
				// If 'clear' button pressed
				if( e.getSource() == appInfo.getWindow().getClearButton() )
				{
					appInfo.getWindow().clearAll();
				}
				// If 'rotate' button pressed
				else if( e.getSource() == appInfo.getWindow().getRotateButton() )
				{
					// The rotate button goes through the same key-handling path as the arrow
					// buttons, using VK_0 as its key code.
					appInfo.getScenario().getCameraBehavior().processUpDownRightLeftKeyPressed(KeyEvent.VK_0);
				}
				// If 'zoom in' button pressed
				else if( e.getSource() == appInfo.getWindow().getZoomIn() )
				{
					// Button and menu zoom keep the slider within 0 to getMaxZoom(); each press
					// moves it by exactly one step.
					if( appInfo.getWindow().getSliderZoom().getValue() < appInfo.getScenario().getMaxZoom() )
					{	
						// To set a non automatic value and call the listener to set the zoom
						int lastValue = appInfo.getWindow().getSliderZoom().getValue();
						// JSlider fires stateChanged synchronously here, but a programmatic
						// setValue does not set valueIsAdjusting, so the zoom slider branch of
						// stateChanged ignores it and the camera is moved explicitly on the next
						// line.
						appInfo.getWindow().getSliderZoom().setValue(appInfo.getWindow().getSliderZoom().getValue()+1);
						// Really calls the camera
						appInfo.getScenario().getCameraBehavior().
							processZoomInOut(appInfo.getWindow().getSliderZoom(),appInfo.getWindow().getSliderZoom().getValue(), lastValue);
						
						// Keeps the drag baseline in step with button zooms; e.g. slider 5, zoom
						// in: setValue(6), camera moved from 5 to 6, baseline becomes 6, so a
						// later drag to 8 zooms by 2, not 3.
						lastValueZoomWhenRotated = appInfo.getWindow().getSliderZoom().getValue();
					}
				}
				// If 'zoom out' button pressed
				else if( e.getSource() == appInfo.getWindow().getZoomOut() )
				{
					// Lower bound of the zoom range; at 0 a zoom-out press is ignored.
					if( appInfo.getWindow().getSliderZoom().getValue() > 0 )
					{
						int lastValue = appInfo.getWindow().getSliderZoom().getValue();
						appInfo.getWindow().getSliderZoom().setValue(appInfo.getWindow().getSliderZoom().getValue()-1);
						// Really calls the camera
						appInfo.getScenario().getCameraBehavior().
							processZoomInOut(appInfo.getWindow().getSliderZoom(),appInfo.getWindow().getSliderZoom().getValue(), lastValue);
						
						lastValueZoomWhenRotated = appInfo.getWindow().getSliderZoom().getValue();
					}
				}
				// If 'up' button pressed
				else if( e.getSource() == appInfo.getWindow().getUpButton() )
				{
					appInfo.getScenario().getCameraBehavior().processUpDownRightLeftKeyPressed(KeyEvent.VK_UP);
				}
				// If 'down' button pressed
				else if( e.getSource() == appInfo.getWindow().getDownButton() )
				{
					appInfo.getScenario().getCameraBehavior().processUpDownRightLeftKeyPressed(KeyEvent.VK_DOWN);
				}
				// If 'right' button pressed
				else if( e.getSource() == appInfo.getWindow().getRightButton() )
				{
					appInfo.getScenario().getCameraBehavior().processUpDownRightLeftKeyPressed(KeyEvent.VK_RIGHT);
				}
				// If 'left' button pressed
				else if( e.getSource() == appInfo.getWindow().getLeftButton() )
				{
					appInfo.getScenario().getCameraBehavior().processUpDownRightLeftKeyPressed(KeyEvent.VK_LEFT);
				}
				// If 'step forward' button pressed
				else if( e.getSource() == appInfo.getWindow().getStepForward() )
				{
					appInfo.getVisualizationController().stepForwardPressed();
				}
				// If 'step backward' button pressed
				else if( e.getSource() == appInfo.getWindow().getStepBackward() )
				{
					appInfo.getVisualizationController().stepBackwardPressed();
				}
				// If 'play/pause' button pressed
				else if( e.getSource() == appInfo.getWindow().getPlayPause() )
				{
					// Prevent the case when the controller is still busy (inside the method) because
					// the updating is currently running, when it doesn't accept to stop the update
					if ( !updating )
					{
						// The monitor taken above is reentrant, so it only keeps other threads
						// out; this flag is what drops a play/pause event reaching this method
						// again on the same thread while playPausePressed is still running.
						updating = true;
						appInfo.getVisualizationController().playPausePressed();
						updating = false;
					}
				}
				// If 'stop' button pressed
				else if( e.getSource() == appInfo.getWindow().getStop() )
				{
					appInfo.getVisualizationController().stopPressed();
				}
				else if( e.getSource() == appInfo.getTimer() )
				{
					// Timer ticks take the same lock as user actions, so a playback step never
					// runs at the same time as a button, slider or mouse handler.
					appInfo.getVisualizationController().timerTriggered();
				}
				// Menus
				else if( e.getSource() instanceof JMenuItem )
				{
					// Stays false unless a file open reports success, so only the open commands
					// set or test it.
					boolean status=false;		// Flag for error
					String command = e.getActionCommand();

					// 'Open File'
					if( command.equals(" .txt file ") ) 
					{
						status=appInfo.getFileController().openFile("txt");
						if( !status ) 
						{
							JOptionPane.showMessageDialog(null, "Error opening file txt!","File Open Error",JOptionPane.ERROR_MESSAGE);
						}
					}
					// 'Open File'
					else if( command.equals(" .pos file ") ) 
					{
						status=appInfo.getFileController().openFile("pos");
						if( !status ) 
						{
							JOptionPane.showMessageDialog(null, "Error opening pos file!","File Open Error",JOptionPane.ERROR_MESSAGE);
						}
					}
					// 'Quit' in open file menu
					else if( command.equals(" Quit ") ) 
					{
						appInfo.getWindow().dispose();
						// The window is disposed first, then the whole JVM is ended.
						System.exit(0);
					}
					// About APGIC
					else if( command.equals(" About ") ) 
					{
						// Create a Frame for Java
						JFrame aboutFrame = new JFrame(" About ");
						ClassLoader cl = this.getClass().getClassLoader();
						ImageIcon icon = new ImageIcon(cl.getResource("resources/about.png"));
						JLabel background=new JLabel();
						background.setIcon(new ImageIcon(icon.getImage().getScaledInstance
								(768, 330, java.awt.Image.SCALE_SMOOTH)));
						aboutFrame.add(background);
						aboutFrame.setVisible(true);
						// Position aboutFrame in center of window
						Toolkit toolkit = Toolkit.getDefaultToolkit();
						Dimension screenSize = toolkit.getScreenSize();
						// The frame is 768 wide and 336 high, so half of each (384, 168) is
						// subtracted to center it; e.g. on 1920x1080 it is placed at (576, 372).
						aboutFrame.setSize( 768, 336 );
						aboutFrame.setLocation( screenSize.width/2 - 384, 
												screenSize.height/2 - 168 );
					}
					// 'Play/Pause' menu item
					else if( command.equals(" Play/Pause ") )
					{
						// doClick dispatches back into actionPerformed on this thread; the
						// reentrant monitor lets it through, so menu items share the button's
						// code, including the play/pause guard.
						appInfo.getWindow().getPlayPause().doClick();
					}
					// 'Stop' Menu item
					else if( command.equals(" Stop ") )
					{
						appInfo.getWindow().getStop().doClick();
					}
					// 'Step Backward' Menu item
					else if( command.equals(" Step Backward ") )
					{
						appInfo.getWindow().getStepBackward().doClick();
					}
					// 'Step Forward' Menu item
					else if( command.equals(" Step Forward ") )
					{
						appInfo.getWindow().getStepForward().doClick();
					}
					// 'Goto Instant' command from menu
					else if( command.equals(" Go to Instant (milisec) ") )
					{
						new GotoWindow(appInfo);
					}
					// 'Show Cache' command from menu
					else if( command.equals(" Show Cache for Node... ") )
					{
						new SelectCacheNodeWindow(appInfo,false);
					}
					// 'Show Cache' command from menu
					else if( command.equals(" Show Cache with Redirections Information for Node... ") )
					{
						new SelectCacheNodeWindow(appInfo,true);
					}
					// 'Go to Next Event' command from menu
					else if( command.equals(" Next Event ") )
					{
						appInfo.getVisualizationController().stepByStepEventsOnlySelected(true);
					}
					// 'Go to Previous Event' command from menu
					else if( command.equals(" Previous Event ") )
					{
						// Menu stepping always uses the selected-nodes variant, whatever the
						// events checkbox says.
						appInfo.getVisualizationController().stepByStepEventsOnlySelected(false);
					}
					// 'Up' camera command from menu
					else if( command.equals(" Up ") )
					{
						appInfo.getScenario().getCameraBehavior().processUpDownRightLeftKeyPressed(KeyEvent.VK_UP);
					}
					// 'Down' camera command from menu
					else if( command.equals(" Down ") )
					{
						appInfo.getScenario().getCameraBehavior().processUpDownRightLeftKeyPressed(KeyEvent.VK_DOWN);
					}
					// 'Right' camera command from menu
					else if( command.equals(" Right ") )
					{
						appInfo.getScenario().getCameraBehavior().processUpDownRightLeftKeyPressed(KeyEvent.VK_RIGHT);
					}
					// 'Left' camera command from menu
					else if( command.equals(" Left ") )
					{
						appInfo.getScenario().getCameraBehavior().processUpDownRightLeftKeyPressed(KeyEvent.VK_LEFT);
					}
					// 'In' camera command from menu
					else if( command.equals(" In ") )
					{
						if( appInfo.getWindow().getSliderZoom().getValue() < appInfo.getScenario().getMaxZoom() )
						{
							// To set a non automatic value and call the listener to set the zoom
							int lastValue = appInfo.getWindow().getSliderZoom().getValue();
							appInfo.getWindow().getSliderZoom().setValue(appInfo.getWindow().getSliderZoom().getValue()+1);
							appInfo.getScenario().getCameraBehavior().
								processZoomInOut(appInfo.getWindow().getSliderZoom(),appInfo.getWindow().getSliderZoom().getValue(), lastValue);
							
							lastValueZoomWhenRotated = appInfo.getWindow().getSliderZoom().getValue();
						}
					}
					// 'Out' camera command from menu
					else if( command.equals(" Out ") )
					{
						if( appInfo.getWindow().getSliderZoom().getValue() > 0 )
						{
							int lastValue = appInfo.getWindow().getSliderZoom().getValue();
							appInfo.getWindow().getSliderZoom().setValue(appInfo.getWindow().getSliderZoom().getValue()-1);
							appInfo.getScenario().getCameraBehavior().
								processZoomInOut(appInfo.getWindow().getSliderZoom(),appInfo.getWindow().getSliderZoom().getValue(), lastValue);
							
							lastValueZoomWhenRotated = appInfo.getWindow().getSliderZoom().getValue();
						}
					}
					// 'Rotate' camera command from menu
					else if( command.equals(" Rotate View ") )
					{
						appInfo.getScenario().getCameraBehavior().processUpDownRightLeftKeyPressed(KeyEvent.VK_0);
					}
					// 'Export' statistics report with changes at current instant of time
					else if( command.equals(" Create Statistics Report at current instant ") )
					{
						// Visualization already paused
						if( appInfo.isPaused() )
						{
							SplashWindowLoading splashTxt; 
							// Show progress bar
							splashTxt = new SplashWindowLoading( appInfo, "resources/createFile.png", " Creating and saving statistics.pdf file into disk... " +
											 " ", false, true,"");
							splashTxt.showSplash();
							// Paints the splash at once, because the export below runs on this
							// same thread and a queued repaint would not run until it finishes.
							splashTxt.update(splashTxt.getGraphics());

							ExportToPdf createPdf = new ExportToPdf(appInfo);
							createPdf.export();

							splashTxt.hideSplash();
						}
						else
						{	
							SplashWindowLoading splashTxt; 
							// Show progress bar
							splashTxt = new SplashWindowLoading( appInfo, "resources/createFile.png", " Creating and saving statistics.pdf file into disk... " +
											 " ", false, true,"");
							splashTxt.showSplash();
							splashTxt.update(splashTxt.getGraphics());

							// Pause simulation
							appInfo.getWindow().getPlayPause().doClick();
							// Export statistics to PDF
							ExportToPdf createPdf = new ExportToPdf(appInfo);
							createPdf.export();
							
							splashTxt.hideSplash();
						}
					}
					// 'Show Statistics' command from menu
					else if( command.equals(" Show Statistics ") )
					{
						// shapeSelected comes from the last canvas click; it is null when that
						// click hit no primitive or before any click, and then the command does
						// nothing.
						if ( shapeSelected != null )
							appInfo.getVisualizationController().showStatisticsWhenSphereClicked(shapeSelected);
					}
					// 'Show Cache' command from menu
					else if( command.equals(" Show Cache ") )
					{
						if ( shapeSelected != null )
							appInfo.getVisualizationController().showCacheWhenSphereClicked(shapeSelected);
					}
					// 'Show Cache' command from menu
					else if( command.equals(" Show Redirection Cache ") )
					{
						if ( shapeSelected != null )
							appInfo.getVisualizationController().showCacheRedirectionsWhenSphereClicked(shapeSelected);
					}
					// 'Show Coordinates' command from menu
					else if( command.equals(" Show Coordinates ") )
					{
						if ( shapeSelected != null )
							appInfo.getVisualizationController().showLocationOnScenarioWhenSphereClicked(shapeSelected);
					}
					// 'Show Node Identifier' directly on top of the node
					else if( command.equals(" Show Node Identifier ") )
					{
						if ( shapeSelected != null )
							appInfo.getScenarioController().createNodeIdentifierWhenClicked(shapeSelected);						
					}
					// 'Show Coverage for Node'
					else if( command.equals(" Show Coverage for Node ") )
					{
						if ( shapeSelected != null )
							appInfo.getScenarioController().coverageClicked(shapeSelected);
					}
				}
				// If from the scenario
				else if ( e.getSource() ==  appInfo.getWindow().getRbAllNodeIdentifiers() ||
						e.getSource() ==  appInfo.getWindow().getRbNoneNodeIdentifiers() ||
						e.getSource() ==  appInfo.getWindow().getRbSelectedNodeIdentifiers() )
				{
					// Any of the three identifier radio buttons triggers a full appearance
					// refresh; the choice itself is read from the buttons elsewhere.
					appInfo.getScenarioController().updateAllAppearances();				
				}
				// If custom time slider was triggered
				else if ( e.getSource() ==  appInfo.getWindow().getTimerSlider() )
				{
					appInfo.getVisualizationController().timerSliderTriggered();				
				}
				// If goto instant button was triggered
				else if ( e.getSource() ==  appInfo.getWindow().getGotoButton() )
				{
					appInfo.getVisualizationController().gotoInstant(appInfo.getWindow().getGotoTxt());
				}
				// If next event button was triggered
				else if ( e.getSource() ==  appInfo.getWindow().getNextEventButton() )
				{
					// With the events checkbox set, stepping visits every event; otherwise only
					// events of the selected nodes.
					if ( appInfo.getWindow().getCheckEvent().isSelected() )
					{
						appInfo.getVisualizationController().stepByStepEvents(true);										
					}
					else
					{
						appInfo.getVisualizationController().stepByStepEventsOnlySelected(true);										
					}
				}
				// If previous event button was triggered
				else if ( e.getSource() ==  appInfo.getWindow().getPreviousEventButton() )
				{
					if ( appInfo.getWindow().getCheckEvent().isSelected() )
					{
						appInfo.getVisualizationController().stepByStepEvents(false);										
					}
					else
					{
						appInfo.getVisualizationController().stepByStepEventsOnlySelected(false);										
					}
				}
			} // End !appInfo.isClearInfo
			
		}
	}

	/** Nothing to do */
	public void keyPressed(KeyEvent e) {}
	/** Nothing to do */
	public void keyReleased(KeyEvent e) {}
	/** Nothing to do */
	public void keyTyped(KeyEvent e) {}
	
	
	/**
	 * Verify which node was clicked using the mouse (if right or left button pressed) and call the
	 * selection of the nodes in the scenario.
	 * 
	 * @param e The MouseEvent
	 */
	public void mouseClicked(MouseEvent e)
	{
		// These methods must have a 'lock' in the current instance of the VisualizationController
		// to prevent synchronization between two different threads
		 
		synchronized(appInfo.getVisualizationController())
		{	
			// Only process if not in 'clear' state (with no file loaded)
			if( !appInfo.isClearInfo() )
			{	
				// If clicked on the scenario
				if( e.getSource().equals(appInfo.getScenario().getCanvas3D())  )
				{
					appInfo.getScenario().getPickCanvas().setShapeLocation(e);
					PickResult result = appInfo.getScenario().getPickCanvas().pickClosest();
					if ( result != null ) 
					{
						// p is null when the closest picked object is not part of a Primitive;
						// only primitives count as nodes.
						Primitive p = (Primitive) result.getNode(PickResult.PRIMITIVE);
						// Assigned before the primitive check so the else branch can reset it; a
						// click that picks nothing at all leaves the previous selection in place.
						shapeSelected = (Shape3D) result.getNode(PickResult.SHAPE3D);
				
						if ( p != null )
						{
							/* Shape3D : can also be GMShape3D */
							if ( shapeSelected != null && e.getButton() == MouseEvent.BUTTON1 )
							{
								appInfo.getScenarioController().sphereClicked(shapeSelected);
							}
							else if ( shapeSelected != null && e.getButton() == MouseEvent.BUTTON3 )
							{
								// Instead of generating a pop-menu here, show one menu already generated
								appInfo.getWindow().getPopup().show(e.getComponent(),e.getX(), e.getY());					
							}
						}
						else
							shapeSelected = null;
					}
				}
			} // End !appInfo.isClearInfo
			
		} // End synchronized
	}
	

	/** Nothing to do */
	public void mousePressed(MouseEvent e) {}
	/** Nothing to do */
	public void mouseReleased(MouseEvent e) {}
	/** Nothing to do */
	public void mouseEntered(MouseEvent e) {}
	/** Nothing to do */
	public void mouseExited(MouseEvent e) {}
	
	
	/**
	 * Called when a spinner is used to update its value. Update here the components related to
	 * such spinner. It can received a Spinner from a node, or a spinner for control about application
	 * simulation.
	 * 
	 * Called when a slider is used. Take action to adjust camera zoom.
	 * 
	 * @param e The ChangeEvent event
	 */
	public void stateChanged(ChangeEvent e) 
	{
		// These methods must have a 'lock' in the current instance of the VisualizationController
		// to prevent synchronization between two different threads
		 
		synchronized(appInfo.getVisualizationController())
		{
			// Only process if not in 'clear' state (with no file loaded)
			if( !appInfo.isClearInfo() )
			{		
				// If from the scenario
				if ( e.getSource() == appInfo.getWindow().getSpinnerNodeSize() )
				{
					// Reads the value through toString so any numeric spinner model value can be
					// parsed into a float.
					float value = Float.parseFloat(appInfo.getWindow().getSpinnerNodeSize().getValue().toString());
					/* Use all nodes by default */
					appInfo.getScenarioController().changeSpheresRadius(value);
					
				}
				// If from the controls
				else if( e.getSource() == appInfo.getWindow().getSpinnerSpeed() ) 
				{
					appInfo.getVisualizationController().speedChanged();
				}
				// If slide is adjusted
				else if( e.getSource() == appInfo.getWindow().getSliderTime() ) 
				{
					// The event source is passed on as the JSlider, since only the time slider
					// reaches this branch.
					appInfo.getVisualizationController().sliderAdjusted((JSlider)e.getSource());
				}
				// If from the zoom slider
				else if ( e.getSource() == appInfo.getWindow().getSliderZoom() )
				{
					if( appInfo.getWindow().getSliderZoom().getValueIsAdjusting() )
					{
						// Only user drags reach the camera; the delta is taken from the last value
						// handled, whether it came from a button, a menu item or an earlier drag
						// event.
						appInfo.getScenario().getCameraBehavior().processZoomInOut(e.getSource(),appInfo.getWindow().getSliderZoom().getValue(), lastValueZoomWhenRotated);
						lastValueZoomWhenRotated = appInfo.getWindow().getSliderZoom().getValue();
					}
				}
			} // End !appInfo.isClearInfo
			
		} // End synchronized
	}

	public void itemStateChanged(ItemEvent e) 
	{
	   if(!appInfo.isClearInfo())
	   {
		   // Clicked on events-checkbox
		   if(e.getSource() == appInfo.getWindow().getCheckEvent())
		   {
			   if(e.getStateChange() == ItemEvent.SELECTED)
			   {
				   appInfo.getWindow().getNextEventButton().setEnabled(true);
				   appInfo.getWindow().getPreviousEventButton().setEnabled(true);				   
			   }
			   else if(e.getStateChange() == ItemEvent.DESELECTED)
			   {
				   // Verify if at least one node is selected
				   boolean all=true;
				   // all stays true when no node is selected, including an empty node list; only
				   // then are the event buttons disabled.
				   Iterator it = appInfo.getNodesList().iterator();
				   while(it.hasNext())
				   {
					   NodeInformation node = (NodeInformation) it.next();
					   if(node.getNodeTransformationBranch().isSelected())
					   {
						   all=false;
						   break;
					   }
				   }
				   if(all && !appInfo.getWindow().getCheckEvent().isSelected())
				   {
					   appInfo.getWindow().getNextEventButton().setEnabled(false);
					   appInfo.getWindow().getPreviousEventButton().setEnabled(false);				   
				   }
			   }
		   }
		   else // Clicked on any other checkbox (node)
		   {
			   // Every item source other than the events checkbox is treated as a node checkbox.
			   appInfo.getScenarioController().checkPressed(e);
		   }
	   } // End !appInfo.isClearInfo
		

	}
	/**
	 * @return The current application information
	 */
	public ApplicationInformation getAppInfo() {
		return appInfo;
	}
	/**
	 * Set this new value for the application information
	 * 
	 * @param appInfo The new values for application information
	 */
	public void setAppInfo(ApplicationInformation appInfo) {
		this.appInfo = appInfo;
	}
	
}
