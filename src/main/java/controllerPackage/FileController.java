/*
 * Loads the two input files of a node simulation, a positioning script (.pos) and a simulation
 * trace (.txt), and turns them into shared state in ApplicationInformation. openFile shows a file
 * chooser, passes the chosen file to readFilePositioning or readFileSimulation, and then compares
 * the node counts and durations those readers left in this object's fields. The readers fill
 * appInfo with the node list, initial positions, movement events and messaging events. Any parse
 * failure sets the shared error flag, which stops reading at the next line and makes openFile
 * press the window's Clear button. The scenario is first built when a .pos file passes its checks,
 * and a .txt file accepted after that rebuilds the event array of the existing scenario instead of
 * creating a new one.
 */
package controllerPackage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.vecmath.Vector3f;

import modelPackage.ApplicationInformation;
import modelPackage.MessageGroup1;
import modelPackage.MessageGroup10;
import modelPackage.MessageGroup11;
import modelPackage.MessageGroup12;
import modelPackage.MessageGroup13;
import modelPackage.MessageGroup14;
import modelPackage.MessageGroup15;
import modelPackage.MessageGroup16;
import modelPackage.MessageGroup17;
import modelPackage.MessageGroup18;
import modelPackage.MessageGroup2;
import modelPackage.MessageGroup3;
import modelPackage.MessageGroup4;
import modelPackage.MessageGroup5;
import modelPackage.MessageGroup6;
import modelPackage.MessageGroup7;
import modelPackage.MessageGroup8;
import modelPackage.MessageGroup9;
import modelPackage.MessageGroup9.Method;
import modelPackage.NodeEventsMessaging;
import modelPackage.NodeEventsMessaging.Description;
import modelPackage.NodeEventsMessaging.Layer;
import modelPackage.NodeEventsPositioning;
import modelPackage.NodeInformation;

import jalteLio.JTextFieldLimit;

import viewPackage.SplashWindowLoading;

/**
 * One instance keeps the counts and durations of both files between calls to openFile, so
 * whichever file is opened second is checked against the values the first one left here. Both
 * readers write into the same error field and into the same appInfo, so they must not run at the
 * same time. clearVariables resets names, durations and the error flag, but not the node counts,
 * before a new pair of files is loaded.
 */
public class FileController {
	
	/**
	 * The file last approved in the chooser; both readers open this field rather than taking a
	 * parameter, so openFile assigns it before calling either of them.
	 */
	private File file;
	/**
	 * Shared application state that receives every parsed value and gives access to the window,
	 * the scenario, the node list and the event lists. The no-argument constructor leaves it null,
	 * so openFile can only be used on such an instance after setAppInfo.
	 */
	private ApplicationInformation appInfo;
	/**
	 * Node count taken from the '# nodes: ' line of the .pos file. openFile requires it to be
	 * above zero, and equal to numNodesSimulation once the trace is loaded; setdest and set lines
	 * with an id at or above it are rejected.
	 */
	private int numNodesPositioning;
	/**
	 * Node count taken from the 'num_nodes is set' line of the trace; every node, peer, source,
	 * destination and affected-node id parsed from the trace must be below it, or the load stops
	 * with a message.
	 */
	private int numNodesSimulation;
	/**
	 * Chooser description of the loaded trace, shown by the window through getSimulationFile;
	 * empty until a .txt file is accepted and again after clearVariables.
	 */
	private String simulationFile;
	/**
	 * Chooser description of the loaded .pos file, empty until one is accepted and again after
	 * clearVariables.
	 */
	private String positioningFile;
	/**
	 * Whole-number durations read from the 'simulation duration:' line of each file. The scenario
	 * is only built when they are equal and above zero, and the agreed value becomes appInfo's
	 * simulation duration.
	 */
	private int durationPositioning;
	private int durationSimulation;
	/**
	 * Raised by either reader on the first malformed line; the read loops test it before each
	 * line, so reading stops right after that line. It is not lowered when a read begins, so it
	 * must already be false; openFile lowers it after pressing Clear.
	 */
	private boolean error;
		
	/**
	 * Leaves every field at its Java default: null appInfo, file and names, zero counts and
	 * durations, and no error. Only the getters and setters are usable until setAppInfo supplies
	 * the shared state.
	 */
	public FileController () {
	}
	
	/**
	 * Starts with an empty file, empty names, zero durations and no error, so the first openFile
	 * call finds nothing loaded in this object; the node counts stay at their default of zero.
	 */
	public FileController (ApplicationInformation pAppInfo) {
		file = new File("");
		appInfo = pAppInfo;		
		simulationFile = new String("");
		positioningFile = new String("");
		error = false;
		durationPositioning = 0;
		durationSimulation = 0;
	}
	
	/**
	 * Lets the user pick one input file, loads it, then checks the pair and builds or rebuilds the
	 * scenario once both files agree. It returns true on Cancel, after a successful read, and also
	 * when the file is only reported as already loaded or as having a wrong extension, because
	 * fileString then keeps its empty start value. It returns false when a reader fails with an
	 * IOException or the dialog ends in any other way.
	 */
	public boolean openFile (String fileExtension) {
		int result;		
		
		// An argument of "txt" or "pos" installs a fresh chooser with the matching extension
		// filter on the window. Any other argument skips both blocks and the dialog below reuses
		// whatever chooser the window already holds.
		if (fileExtension.compareTo("txt") == 0) {
			JFileChooser fileChooser = new JFileChooser();
			fileChooser.setDialogTitle("Open Txt File");
			fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
			// Browsing starts in the working directory of the process each time, because a new
			// chooser is built for every call with "txt" or "pos".
			fileChooser.setCurrentDirectory(new File("."));
			appInfo.getWindow().setFileChooser(fileChooser);
			FileNameExtensionFilter filter = new FileNameExtensionFilter(".txt Files", "txt");
			appInfo.getWindow().getFileChooser().setFileFilter(filter);
		}
		else {
			if (fileExtension.compareTo("pos") == 0) {
				JFileChooser fileChooser = new JFileChooser();
				fileChooser.setDialogTitle("Open Pos File");
				fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
				fileChooser.setCurrentDirectory(new File("."));
				appInfo.getWindow().setFileChooser(fileChooser);
				FileNameExtensionFilter filter = new FileNameExtensionFilter(".pos Files", "pos");
				appInfo.getWindow().getFileChooser().setFileFilter(filter);
			}
		}
		
		// The dialog is modal and blocks until the user approves, cancels or the chooser reports
		// an error; the result decides the three exits below.
		result = appInfo.getWindow().getFileChooser().showOpenDialog(appInfo.getWindow());
		
		/* user clicked Cancel button on dialog */
		if (result == JFileChooser.CANCEL_OPTION) {
			// Backing out of the dialog is reported as success, so the caller sees no failure and
			// no state has changed.
			return true;
		}
		
		if (result == JFileChooser.APPROVE_OPTION) {			
			// Starts non-null and is only replaced by a reader's return value, so the final check
			// reports false only for a read that returned null after an IOException.
			String fileString = new String ();
			file = appInfo.getWindow().getFileChooser().getSelectedFile();
			
			/* If the file is a TXT file to analyze */
			if (file.getName().endsWith("txt")) {
				// A trace is read at most once: the loaded flag is raised before reading and
				// nothing in this class lowers it again, so a second .txt is refused until the
				// flag is reset by other code.
				if (appInfo.isFileSimulationRead()) {
					JOptionPane.showMessageDialog(null, " File .txt already loaded ", " Notification ", JOptionPane.INFORMATION_MESSAGE);
				}
				else {
					// The flag is raised before parsing, so it is already set when the pair checks
					// below run, even when the parse itself failed.
					appInfo.setFileSimulationRead(true);
					simulationFile = appInfo.getWindow().getFileChooser().getDescription(file);
					appInfo.getWindow().getFileTxtCheckBox().setSelected(true);
					// Shows the file name while the trace is parsed; the last two flags differ
					// from those of the scenario splashes created further down.
					SplashWindowLoading splashTxt = new SplashWindowLoading (appInfo, "resources/logo.png", "  " + 
							appInfo.getWindow().getFileChooser().getDescription(file) + "...  ", false, true, " Loading ");
					splashTxt.showSplash();
					// Painting through the splash's own Graphics makes it visible at once, since
					// the read below runs on this same call and blocks until it has finished.
					splashTxt.update(splashTxt.getGraphics());
					// Fills numNodesSimulation, durationSimulation, the coverage radius and
					// appInfo's messaging list, or raises error and stops at the first bad line.
					fileString = readFileSimulation ();
					splashTxt.hideSplash();
					// Acts only when the .pos file is also loaded and the trace parsed cleanly.
					// With the trace alone and no error, nothing more happens, and the scenario is
					// built later by the .pos branch.
					if (appInfo.isFilePositioningRead() && appInfo.isFileSimulationRead() && !error) {
						// Example: 5 nodes and a duration of 300 in both files pass. 5 against 6
						// nodes, 300 against 200, or 0 in both files fail, and the else branch
						// reports only the first of these checks that fails.
						if (numNodesPositioning == numNodesSimulation && durationSimulation == durationPositioning && durationSimulation > 0) {
							// The trace's duration replaces the value the .pos branch stored; both
							// are equal at this point, so the slider range does not change.
							appInfo.setSimulationDuration (durationSimulation);
							// Width and height come from the 'max x:' and 'max y:' line of the
							// .pos file, which is already loaded here, so a zero means that file
							// lacked a usable value.
							if (appInfo.getSimulationDuration() > 0 && appInfo.getScenarioHeight() > 0 && appInfo.getScenarioWidth() > 0) {
								// When the .pos branch already built the scenario, playback is
								// stopped first so the event array can be rebuilt while nothing is
								// playing.
								if (appInfo.getScenario().isCreated()) {
									appInfo.getVisualizationController().stopPressed();
								}							
								appInfo.setFirstPlay(true);
								// The splash text only tells the user whether an existing scenario
								// is being reset or a new one built; the work below is the same
								// check-by-check sequence either way.
								SplashWindowLoading splashCreating = null;
								if (appInfo.getScenario().isCreated()) {
									splashCreating = new SplashWindowLoading (appInfo, "resources/logo.png", " Reseting Scenario... ", false, false, " Loading ");
								} else {
									splashCreating = new SplashWindowLoading (appInfo, "resources/logo.png", " Creating Scenario... ", false, false, " Loading ");
								}
								splashCreating.showSplash();
								splashCreating.update(splashCreating.getGraphics());
								/* Modification to slider since the last simulation duration */
								if (!appInfo.getScenario().isCreated()) {
									// Sets the time slider's range from the accepted duration
									// before any events are loaded against it.
									appInfo.getWindow().changeSliderTime (appInfo.getSimulationDuration());
								}
								if (!appInfo.getScenario().isCreated()) {
									// Caps the go-to field at the digit count of the duration
									// times 1000: a duration of 300 gives 300000, so six
									// characters are allowed.
									appInfo.getWindow().getGotoTxt().setDocument (new JTextFieldLimit(Integer.toString(appInfo.getSimulationDuration()*1000).length()));
								}
								if (!appInfo.getScenario().isCreated()) {
									// The step field gets the same cap as the go-to field,
									// computed from the same duration.
									appInfo.getWindow().getStepTxt().setDocument (new JTextFieldLimit(Integer.toString(appInfo.getSimulationDuration()*1000).length()));
								}
								if (!appInfo.getScenario().isCreated()) {
									appInfo.getScenario().createScenario();
								}								
								// Runs on both paths, after the scenario exists, so the node event
								// array is created anew for every accepted trace.
								appInfo.createNodeEventsArray();
								splashCreating.hideSplash();
								if (!appInfo.getScenario().isCreated()) {
									// Places the nodes at the initial positions that the .pos
									// reader stored in the node list.
									appInfo.getScenario().listNodesDrawingAndInitialPositioning();
								}								
								if (!appInfo.getScenario().isCreated()) {
									// These three window updates depend on data that is now
									// loaded, so they run only after the scenario and the event
									// array exist.
									appInfo.getWindow().loadCheckBoxes();			// Stats Checkboxes
									appInfo.getWindow().lightButtons();				// Depending onthe information available...									
									appInfo.getWindow().enableComponents();
								}
								// Asks the JVM to collect garbage after the heavy parsing and
								// creation work; it is only a request and may have no effect.
								System.gc();
								if (!appInfo.getScenario().isCreated()) {
									// This splash is created with its first flag set, unlike the
									// earlier ones, and is shown but not hidden by this method.
									splashCreating = new SplashWindowLoading (appInfo, "resources/logo.png", " Loading Scenario Events...  ", true, false, " Loading ");
								} else {
									splashCreating = new SplashWindowLoading (appInfo, "resources/logo.png", " Reloading Scenario Events...  ", true, false, " Loading ");									
								}
								splashCreating.showSplash();					
							}
							else {
								// Only the first invalid value is reported, in the order duration,
								// height, width; the Clear button is then pressed in all three
								// cases.
								if (appInfo.getSimulationDuration() <= 0) {
									JOptionPane.showMessageDialog(null, " Simulation Duration is wrong ", " Notification ", JOptionPane.INFORMATION_MESSAGE);
								}
								else {
									if (appInfo.getScenarioHeight() <= 0) {
										JOptionPane.showMessageDialog(null, " Scenario Height is wrong ", " Notification ", JOptionPane.INFORMATION_MESSAGE);									
									}
									else {
										if (appInfo.getScenarioWidth() <= 0) {
											JOptionPane.showMessageDialog(null, " Scenario Width is wrong ", " Notification ", JOptionPane.INFORMATION_MESSAGE);
										}
									}
								}
								// Pressing Clear in code runs the same reset the user would
								// trigger from the window, discarding the half-loaded pair.
								appInfo.getWindow().getClearButton().doClick();					
							}							
						}						
						else {
							// Mismatches are tested in a fixed order, node count first, then
							// duration, then positive duration, so only one message appears per
							// load and Clear is pressed once.
							if (numNodesPositioning != numNodesSimulation) {
								JOptionPane.showMessageDialog(null, " The number of nodes in both files does not match ", " Notification ", JOptionPane.INFORMATION_MESSAGE);
								appInfo.getWindow().getClearButton().doClick();
							}							
							else {
								if (durationPositioning != durationSimulation) {
									JOptionPane.showMessageDialog(null, " The duration of simulation in both files does not match ", " Notification ", JOptionPane.INFORMATION_MESSAGE);
									appInfo.getWindow().getClearButton().doClick();									
								}
								else {
									if (durationPositioning <= 0 || durationSimulation <= 0) {
										JOptionPane.showMessageDialog(null, " The duration of simulation must be greater than 0 ", " Notification ", JOptionPane.INFORMATION_MESSAGE);
										appInfo.getWindow().getClearButton().doClick();										
									}
								}				
							}
						}
					}
					else {
						// The reader already showed its own message; Clear is pressed and the flag
						// lowered so the next read can proceed. Without an error and without the
						// .pos file nothing is done here.
						if (error) {
							appInfo.getWindow().getClearButton().doClick();
							error = false;
						}						
					}
				}
			}
			else {
				// Positioning branch; it uses the same splash and once-only rule as the trace
				// branch, but can build the scenario without the trace.
				if (file.getName().endsWith(".pos")) {				
					// A .pos file is read at most once; its loaded flag is raised before reading
					// and is not lowered anywhere in this class.
					if (appInfo.isFilePositioningRead()) {
						JOptionPane.showMessageDialog(null, " File .pos already loaded ", " Notification ", JOptionPane.INFORMATION_MESSAGE);				
					}
					else {
						appInfo.setFilePositioningRead(true);
						positioningFile = appInfo.getWindow().getFileChooser().getDescription(file);
						appInfo.getWindow().getFilePosCheckBox().setSelected(true);
						SplashWindowLoading splashPos = new SplashWindowLoading (appInfo, "resources/logo.png", "  " + 
								appInfo.getWindow().getFileChooser().getDescription(file) + "...  ", false, true, " Loading ");
						splashPos.showSplash();
						splashPos.update(splashPos.getGraphics());
						// Fills the node count, duration, scenario width and height, the node list
						// with initial positions, and the positioning event list, or raises error.
						fileString = readFilePositioning ();
						splashPos.hideSplash();
						
						// The loaded flag was raised a few lines above, so this test in effect
						// depends only on the error flag.
						if (appInfo.isFilePositioningRead() && !error) {
							// Zero nodes, as when the file had no '# nodes: ' line, is rejected
							// before any comparison with the trace.
							if (numNodesPositioning > 0) {
								// Comparisons with the trace apply only when the trace was loaded
								// first; otherwise the .pos file alone decides the duration and
								// the scenario.
								if (appInfo.isFileSimulationRead() && numNodesPositioning != numNodesSimulation) {
									JOptionPane.showMessageDialog(null, " The number of nodes in both files does not match ", " Notification ", JOptionPane.INFORMATION_MESSAGE);							
									appInfo.getWindow().getClearButton().doClick();						
								}
								else {
									if (appInfo.isFileSimulationRead() && durationPositioning != durationSimulation) {
										JOptionPane.showMessageDialog(null, " The duration of simulation in both files does not match ", " Notification ", JOptionPane.INFORMATION_MESSAGE);
										appInfo.getWindow().getClearButton().doClick();											
									}
									else {
										// Without a trace this is the only duration source; a
										// trace accepted later must carry the same value, so it
										// replaces this one unchanged.
										appInfo.setSimulationDuration (durationPositioning);
										if (appInfo.getSimulationDuration() > 0 && appInfo.getScenarioHeight() > 0 && appInfo.getScenarioWidth() > 0) {
											// Unlike the trace branch, these steps run without an
											// isCreated guard, so this branch always builds the
											// scenario and its controls from scratch.
											appInfo.setFirstPlay(true);
											SplashWindowLoading splashCreating = new SplashWindowLoading (appInfo, "resources/logo.png", " Creating Scenario... ", false, false, " Loading ");
											splashCreating.showSplash();
											splashCreating.update(splashCreating.getGraphics());
											// Slider range and the go-to and step input caps
											// follow the duration, computed as in the trace
											// branch: 300 gives a six-character limit.
											appInfo.getWindow().changeSliderTime (appInfo.getSimulationDuration());
											appInfo.getWindow().getGotoTxt().setDocument (new JTextFieldLimit(Integer.toString(appInfo.getSimulationDuration()*1000).length()));
											appInfo.getWindow().getStepTxt().setDocument (new JTextFieldLimit(Integer.toString(appInfo.getSimulationDuration()*1000).length()));
											appInfo.getScenario().createScenario();
											// The event array is created after the scenario and
											// before the nodes are drawn at their initial
											// positions.
											appInfo.createNodeEventsArray();
											splashCreating.hideSplash();
											appInfo.getScenario().listNodesDrawingAndInitialPositioning();
											appInfo.getWindow().loadCheckBoxes();			// Stats Checkboxes
											appInfo.getWindow().lightButtons();				// Depending onthe information available...
											appInfo.getWindow().enableComponents();
											// Another request for garbage collection after the
											// scenario build; the JVM may ignore it.
											System.gc();
											// The final splash is shown with its first flag set
											// and left open, as in the trace branch.
											splashCreating = new SplashWindowLoading (appInfo, "resources/logo.png", " Loading Scenario Events...  ", true, false, " Loading ");
											splashCreating.showSplash();
										}
										else {
											// Same reporting order as in the trace branch:
											// duration, then height, then width, followed by
											// Clear.
											if (appInfo.getSimulationDuration() <= 0) {
												JOptionPane.showMessageDialog(null, " Simulation Duration is wrong ", " Notification ", JOptionPane.INFORMATION_MESSAGE);
											}
											else {
												if (appInfo.getScenarioHeight() <= 0) {
													JOptionPane.showMessageDialog(null, " Scenario Height is wrong ", " Notification ", JOptionPane.INFORMATION_MESSAGE);									
												}
												else {
													if (appInfo.getScenarioWidth() <= 0) {
														JOptionPane.showMessageDialog(null, " Scenario Width is wrong ", " Notification ", JOptionPane.INFORMATION_MESSAGE);
													}
												}
											}
											appInfo.getWindow().getClearButton().doClick();									
										}
									}
								}
							}							
							else {
								// A node count of zero or less is reported and the window cleared,
								// whether or not a trace was loaded.
								JOptionPane.showMessageDialog(null, " The number of nodes .pos file must be larger than 0 ", " Notification ", JOptionPane.INFORMATION_MESSAGE);
								appInfo.getWindow().getClearButton().doClick();						
							}
						}						
						else {
							// The reader already reported the bad line; Clear is pressed and the
							// error flag lowered so another file can be loaded.
							if (error) {
								appInfo.getWindow().getClearButton().doClick();
								error = false;
							}							
						}						
					}					
				}
				else {
					// Any other name is refused without reading; fileString stays empty, so the
					// method still returns true.
					JOptionPane.showMessageDialog(null, " Wrong file extension", " Notification ", JOptionPane.INFORMATION_MESSAGE);
				}				
			} 
		
			// Non-null covers a successful read and every path that read nothing; null comes only
			// from a reader that hit an IOException.
			if (fileString != null) {
				return true;
			}
			else {
				return false;
			}
		}
		// Reached when the dialog returns neither approval nor cancel, such as a chooser error.
		return false;
	}
	
	/**
	 * Parses the .pos script line by line, keeping its text and storing node count, scenario size,
	 * duration, initial positions and setdest moves into this object and appInfo. Each line goes
	 * to exactly one branch, chosen by a fixed order of substring tests, and lines matching none
	 * are kept in the text but otherwise ignored. Reading stops after the first line that raises
	 * error, and the text read so far, including that line, is still returned; an IOException
	 * returns null.
	 */
	private String readFilePositioning () {
		
		FileReader fileReader;
		BufferedReader bufferedReader;
		String line;
		// Counts lines from 1 so each message can quote the number and text of the offending line.
		long lineNumber = 0;
		String fileString = null;
		// Node id shared by the setdest and set branches; each of them sets it from the current
		// line's node token before using it.
		int numNode = 0;
		
		try {
			
			fileReader = new FileReader (file);
			bufferedReader = new BufferedReader (fileReader);
			StringBuffer fileBuffer = new StringBuffer ();			
			
			// The error test stops reading at the line after a failure, so one bad line produces
			// one message instead of a cascade.
			while (((line = bufferedReader.readLine()) != null) && !error) {
				// readLine strips line terminators, so the returned text always uses '\n' whatever
				// separators the file had.
				fileBuffer.append(line + "\n");
				lineNumber++;
				// Tested first, so a line holding both 'nodes: ' and 'max x:' is handled only
				// here. The line is split on commas and the node count comes from the piece that
				// contains '# nodes: '.
				if (line.contains("nodes: ")) {
					StringTokenizer stringTokenizer = new StringTokenizer (line, ",");					
					while (stringTokenizer.hasMoreTokens()) {
						String next = stringTokenizer.nextToken();
						if (next.contains("# nodes: ")) {
							try {
								// substring(9) skips exactly the nine characters of '# nodes: ',
								// so '# nodes: 50' gives 50; the piece must begin with that text,
								// otherwise parseInt fails and the line is reported.
								numNodesPositioning = Integer.parseInt (next.substring(9));
								appInfo.setNumNodes (numNodesPositioning);
								// The node list is built here from the count, so this line must
								// come before any '$node_(' set line, which looks nodes up in that
								// list by index.
								appInfo.setNodesList (appInfo.listNodesCreation(appInfo.getNumNodes()));
							}
							catch (NumberFormatException n) {
								System.out.println("Error in numNodesPositioning");
								error = true;
								JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :\"" + line + "\". " +
										"NumberFormatException Thrown while parsing number of nodes", " Notification ", JOptionPane.INFORMATION_MESSAGE);								
							}							
						}						
					}
				}
				else {
					// Movement lines such as '$ns_ at 2.0 "$node_(3) setdest 150.0 93.98 20.0"'
					// become NodeEventsPositioning entries, and seeing one marks appInfo as having
					// movement.
					if (line.contains("$node_(") && line.contains("setdest")) {
						appInfo.setMovement (true);
						String next = new String ();
						NodeEventsPositioning nodeEventsPositioningTmp = new NodeEventsPositioning ();
						StringTokenizer stringTokenizer = new StringTokenizer (line);
						/*
						 * Parsing the node identifier of a setdest movement
						 */
						while (stringTokenizer.hasMoreTokens()) {
							next = stringTokenizer.nextToken();
							// Only the quoted form is read: for '"$node_(3)', substring(8,
							// length-1) drops the quote, '$node_(' and the closing parenthesis,
							// leaving 3.
							if (next.contains("\"$node_(")) {
								try {
									numNode = Integer.parseInt (next.substring(8, next.length()-1));
								}
								catch (NumberFormatException n) {
									error = true;
									JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :\"" + line + "\". " +
											"NumberFormatException Thrown while parsing node identifier", " Notification ", JOptionPane.INFORMATION_MESSAGE);
								}
								nodeEventsPositioningTmp.setIdNode (numNode);								
							}
						}						
						
						// Ids at or above the declared count are rejected; since the count comes
						// from the '# nodes: ' line, that line must appear earlier, or the count
						// is still zero and every move fails.
						if (numNode < numNodesPositioning) {
							stringTokenizer = new StringTokenizer (line);							
							boolean first = true;
							boolean second = false;
							boolean third = false;
							boolean fourth = false;
							double x = 0.0;
							double y = 0.0;
							BigDecimal bigDecimal = null;
							// The first four tokens that contain a '.' are taken in order as
							// instant, x, y and speed, and other tokens are skipped. In the
							// example above, 2.0 becomes the instant, 150.0 x and 93.98 y, and
							// '20.0"' becomes speed 20.0 once its last character, the closing
							// quote, is cut.
							while (stringTokenizer.hasMoreTokens()) {
								next = stringTokenizer.nextToken();
								if (next.contains(".")) {
									if (first) {
										first = false;
										second = true;
										bigDecimal = new BigDecimal (next);
										nodeEventsPositioningTmp.setInstantOffset(bigDecimal.doubleValue());
									}
									else {
										if (second) {
											second = false;
											third = true;
											bigDecimal = new BigDecimal (next);
											x = bigDecimal.doubleValue();
										}
										else {
											if (third) {
												third = false;
												fourth = true;
												bigDecimal = new BigDecimal (next);
												y = bigDecimal.doubleValue();
											}
											else {
												if (fourth) {
													fourth = false;
													bigDecimal = new BigDecimal (next.substring(0, next.length()-1));
													nodeEventsPositioningTmp.setSpeed (bigDecimal.doubleValue());
												}
											}
										}
									}	
								}
							}
							
							// A flag still set means fewer than four dotted tokens were found; a
							// speed written as '20"' without a dot, for instance, leaves fourth
							// true and the line is reported.
							if (first || second || third || fourth) {
								error = true;
								JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :\"" + line + "\"", " Notification ", JOptionPane.INFORMATION_MESSAGE);
							}
							else {						
								// The move's target lies on the ground plane, with z fixed at 0
								// whatever the file holds.
								nodeEventsPositioningTmp.setFinalPosition(new Vector3f (new Float(x).floatValue(), new Float(y).floatValue(), 0));
								appInfo.getNodeEventsPositioningList().add(nodeEventsPositioningTmp);
							}							
						}
						else {
							error = true;
							JOptionPane.showMessageDialog(null, " Maximum number of nodes is " + numNodesPositioning + " (0-" + (numNodesPositioning-1) + "). " +
									"Error in line " + lineNumber + " :\"" + line + "\"", " Notification ", JOptionPane.INFORMATION_MESSAGE);
						}
					}
					else {
						// Lines like '$node_(3) set X_ 150.0' set one coordinate of a node's
						// initial position in the node list created by the '# nodes: ' line.
						if (line.contains("$node_(")) {
							StringTokenizer stringTokenizer = new StringTokenizer (line);
							/*
							 * Parsing initial positions: $node_(<id>) set X_ <value>
							 */
							while (stringTokenizer.hasMoreTokens()) {
								String next = stringTokenizer.nextToken();							
								// Any token containing digits is taken as the node id, so
								// '$node_(3)' sets numNode to 3.
								Pattern patternToFind = Pattern.compile("\\d+");
								Matcher matcher = patternToFind.matcher(next);
								if (matcher.find()) {
									numNode = Integer.parseInt (matcher.group());
								}
								else {
									if (next.compareToIgnoreCase("set") == 0) {									
										// We get the Action
										String next2 = stringTokenizer.nextToken();
										// An empty node list is reported as an erroneous node
										// count, since no valid node can be looked up in it.
										if (appInfo.getWindow().getAppInfo().getNodesList().size() > 0) {
											if (numNode < numNodesPositioning) {
												NodeInformation nodeInfoTmp = appInfo.getWindow().getAppInfo().getNodesList().get(numNode);
												// Only X_, Y_ and Z_ are accepted after 'set'; any
												// other name is an error. Values go through
												// BigDecimal, then to float.
												if (next2.compareTo("X_") == 0) {
													nodeInfoTmp.setInitialPositionX (new BigDecimal(stringTokenizer.nextToken()).floatValue());
												}
												else {
													if (next2.compareTo("Y_") == 0) {
														nodeInfoTmp.setInitialPositionY (new BigDecimal(stringTokenizer.nextToken()).floatValue());
													}
													else {
														if (next2.compareTo("Z_") == 0) {
															nodeInfoTmp.setInitialPositionZ (new BigDecimal(stringTokenizer.nextToken()).floatValue());
														}
														else {
															error = true;
															JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :\"" + line + "\"", " Notification ", JOptionPane.INFORMATION_MESSAGE);
														}
													}						
												}
											}	
											else {
												error = true;
												JOptionPane.showMessageDialog(null, " Maximum number of nodes is " + numNodesPositioning + " (0-" + (numNodesPositioning-1) + "). " +
														"Error in line " + lineNumber + " :\"" + line + "\"", " Notification ", JOptionPane.INFORMATION_MESSAGE);								
											}							
										}
										else {							
											error = true;
											JOptionPane.showMessageDialog(null, " Erroneous number of nodes in positioning file", " Notification ", JOptionPane.INFORMATION_MESSAGE);
										}								
									}
								}						
							}
						}
						else {
							// Width and height come from the comma pieces holding 'max x:' and
							// 'max y:'; inside each piece the last whitespace token with digits
							// wins, so 'max x: 100, max y: 200' gives width 100 and height 200.
							if (line.contains("max x:") && line.contains("max y:")) {
								String next = new String ();
								/* max x: 100, max y: 100 */
								StringTokenizer stringTokenizer = new StringTokenizer (line, ",");
								while (stringTokenizer.hasMoreTokens()) {
									next = stringTokenizer.nextToken();
									if (next.contains("max x:")) {
										StringTokenizer stringTokenizer2 = new StringTokenizer (next);
										String next2 = new String ();
										while (stringTokenizer2.hasMoreTokens()) {
											next2 = stringTokenizer2.nextToken();
											Pattern patternToFind = Pattern.compile("\\d+");
											Matcher matcher = patternToFind.matcher(next2);
											if (matcher.find()) {
												appInfo.setScenarioWidth(Integer.parseInt(matcher.group()));											
											}
										}
										// Zero counts as missing; the test reads appInfo, so a
										// width already stored there by an earlier line also
										// passes it.
										if (appInfo.getScenarioWidth() == 0) {
											error = true;
											JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" +
													" - Erroneous Scenario Width", " Notification ", JOptionPane.INFORMATION_MESSAGE);
										}
									}
									else {
										if (next.contains("max y:")) {
											StringTokenizer stringTokenizer2 = new StringTokenizer (next);
											String next2 = new String ();
											while (stringTokenizer2.hasMoreTokens()) {
												next2 = stringTokenizer2.nextToken();
												Pattern patternToFind = Pattern.compile("\\d+");
												Matcher matcher = patternToFind.matcher(next2);
												if (matcher.find()) {
													appInfo.setScenarioHeight(Integer.parseInt(matcher.group()));
												}
											}
											if (appInfo.getScenarioHeight() == 0) {
												error = true;
												JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" +
														" - Erroneous Scenario Height", " Notification ", JOptionPane.INFORMATION_MESSAGE);
											}										
										}					
									}									
								}
							}
							else {
								// Splits on ':' and keeps the digits of the last piece that has
								// any, so 'simulation duration: 300' yields 300. The substring
								// test is case-sensitive.
								if (line.contains("simulation duration:")) {
									String next = new String ();
									/* # Simulation Duration in seconds: 300 */
									StringTokenizer stringTokenizer = new StringTokenizer (line, ":");
									boolean done = false;
									while (stringTokenizer.hasMoreTokens()) {
										next = stringTokenizer.nextToken();
										Pattern patternToFind = Pattern.compile("\\d+");
										Matcher matcher = patternToFind.matcher(next);
										if (matcher.find()) {
											done = true;
											try {											
												durationPositioning =  Integer.parseInt(matcher.group());
											}
											catch (NumberFormatException n) {
												error = true;
												JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
														" - NumberFormatException Thrown while parsing simulation duration", " Notification ", JOptionPane.INFORMATION_MESSAGE);								
												// This break leaves only the ':' loop; the outer
												// loop then ends because error is now raised.
												break;
											}	
										}										
									}
									if (!done) {
										error = true;
										JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
												" Not a number for simulation duration", " Notification ", JOptionPane.INFORMATION_MESSAGE);
										// Here the break leaves the line loop itself, so reading
										// ends at once and the text read so far is returned.
										break;
									}									
								}								
							}
						}
					}
				}				
			}
			// The BufferedReader is dropped once the FileReader under it is closed.
			fileReader.close();
			fileString = fileBuffer.toString();
			return fileString;
		}
		catch (IOException e) {
			// A failure to open or read the file returns null, which openFile turns into a false
			// result.
			return null;
		}	
	}
	
	/**
	 * Parses the simulation trace line by line into the node count, the duration, the coverage
	 * radius and messaging events added to appInfo's messaging list. Every event line is split on
	 * '-' and read piece by piece: the first piece gives instant and node, and later pieces are
	 * recognised by keywords, with flags recording which pieces have been consumed. Lines naming
	 * CACHE, CACHEDEST or neither are handled by three branches that first reset the locals they
	 * use, so no value carries over from one line to the next. The first malformed line raises
	 * error and ends reading; the text read is returned, or null on IOException.
	 */
	private String readFileSimulation () {
		
		FileReader fileReader;
		BufferedReader bufferedReader;
		String line;
		long lineNumber = 0;
		String fileString = null;
		String next = new String();
		String next2 = new String();
		String next3 = new String ();
		
		// Markers read from the RTIME piece of a response line: instantRequestTaken turns true at
		// the first decimal token, and only the tokens after it are compared with RH, IH, RPH and
		// NR.
		boolean instantRequestTaken = false;
		boolean rh = false;
		boolean RPih = false;
		boolean ih = false;
		boolean notRequested = false;
		
		// Fields common to every event: the instant, the node, the layer, the numeric message type
		// and the description. The type numbers match the description chosen alongside them.
		BigDecimal bigDecimal = null;
		double instantOffset = 0.0;
		int idNode = 0;
		NodeEventsMessaging.Layer layer = null;
		int messageType = 0;
		Description description = null;
		
		// Cache fields: slot positions, document id, size, access count, evaluation and expiration
		// time, in the order a cache line lists them.
		int newPosition = 0;	
		int oldPosition = 0;		
		int idDocument = 0;
		int sizeDocument = 0;
		int nTimesAccesed = 0;
		double evaluation = 0.0;
		// Reset to -1 at the start of each cache line; a field token without a match in a MOVE
		// line leaves it at -1.
		double expirationTime = -1;
		// first and second mark which '-' pieces have been read; the Set flags mark which numeric
		// fields of a cache line have been filled, in the fixed order they are expected.
		boolean first = false;
		boolean second = false;
		boolean idDocumentSet = false;
		boolean sizeDocumentSet = false;
		boolean nTimesAccesedSet = false;
		boolean evaluationSet = false;
		boolean expirationTimeSet = false;		
		int idSourceRequest = 0;
		int nHops = 0;
		boolean	idSourceRequestSet = false;
		boolean	nHopsSet = false;
		
		// CNA and RP fields: method, peer pair, buffer instant, request, affected node, TTL,
		// request instant, hops, requested document and the redirection marker.
		MessageGroup9.Method method = null;		
		int sourcePeerId = 0;
		int DestinationPeerId = 0;
		double instant = 0.0;
		int idRequest = 0;
		int idNodeAffected = 0;
		double ttlDocument = 0.0;
		double instantRequest = 0.0;
		int idDocumentRequested = 0;
		boolean redirection = false;
		
		// Role and piece flags for CNA lines: send, recv and forward come from the third piece,
		// get, resp, client and server from the fourth, and third to seventh record how many
		// pieces have been consumed.
		boolean send = false;
		boolean recv = false;
		boolean server = false;
		boolean client = false;
		boolean get = false;
		boolean resp = false;
		boolean forward = false;
		boolean third = false;
		boolean fourth = false;
		boolean fifth = false;
		boolean sixth = false;
		boolean seventh = false;
				
		try {
			fileReader = new FileReader (file);
			bufferedReader = new BufferedReader (fileReader);
			StringBuffer fileBuffer = new StringBuffer ();
			
			// The error test stops reading at the line after a failure, as in the positioning
			// reader.
			while (((line = bufferedReader.readLine()) != null) && !error) {
				fileBuffer.append(line + "\n");
				lineNumber++;
				/* num_nodes is set 5, without speed */
				if (line.contains("num_nodes is set ")) {
					StringTokenizer stringTokenizer = new StringTokenizer (line);
					boolean done = false;
					while (stringTokenizer.hasMoreTokens()) {
						next = stringTokenizer.nextToken();
						Pattern patternToFind = Pattern.compile("\\d+");
						Matcher matcher = patternToFind.matcher(next);
						if (matcher.matches()) {
							done = true;
							try {
								numNodesSimulation = Integer.parseInt(matcher.group());
								appInfo.setNumNodes(numNodesSimulation);
								// One 0.0 is appended per node to the warming-end vector, so a
								// later 'Reset Statistics' line can set its node's entry by index;
								// this line must therefore come before any such event.
								for (int i=0; i<numNodesSimulation; i++) {
									appInfo.getNodesWarmingEndVector().add(new Double (0.0));
								}															
							}
							catch (NumberFormatException n) {
								error = true;
								JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :\"" + line + "\"" + 
										" - NumberFormatException Thrown while parsing number of nodes", " Notification ", JOptionPane.INFORMATION_MESSAGE);								
								break;
							}	
						}										
					}
					if (!done) {
						error = true;
						JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :\"" + line + "\"" + 
								" - Not a number for number of nodes", " Notification ", JOptionPane.INFORMATION_MESSAGE);
						break;
					}
				}
				else {
					// Same parsing as in the positioning reader: the last ':' piece with digits
					// wins, and a line without any digits stops reading at once.
					if (line.contains("simulation duration:")) {
						next = new String ();
						/* # Simulation Duration in seconds: 300 */
						StringTokenizer stringTokenizer = new StringTokenizer (line, ":");
						boolean done = false;
						while (stringTokenizer.hasMoreTokens()) {
							next = stringTokenizer.nextToken();
							Pattern patternToFind = Pattern.compile("\\d+");
							Matcher matcher = patternToFind.matcher(next);
							if (matcher.find()) {
								done = true;
								try {											
									durationSimulation =  Integer.parseInt(matcher.group());
								}
								catch (NumberFormatException n) {									
									error = true;
									JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :\"" + line + "\"" + 
											" - NumberFormatException Thrown while parsing simulation duration", " Notification ", JOptionPane.INFORMATION_MESSAGE);								
									break;
								}	
							}										
						}
						if (!done) {
							error = true;
							JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :\"" + line + "\"" + 
									" Not a number for simulation duration", " Notification ", JOptionPane.INFORMATION_MESSAGE);
							break;
						}
					}
					else {
						// The pattern's '.' is unescaped and matches any character, so it accepts
						// '200.00' as 200.0 but needs at least three characters; a single digit
						// like 5 is reported as not a number.
						if (line.contains("coverage radius:")) {
							next = new String ();
							/* # coverage radius: 200.00  */
							StringTokenizer stringTokenizer = new StringTokenizer (line, ":");
							boolean done = false;
							while (stringTokenizer.hasMoreTokens()) {
								next = stringTokenizer.nextToken();
								Pattern patternToFind = Pattern.compile("([0-9]+).([0-9]+)");
								Matcher matcher = patternToFind.matcher(next);
								if (matcher.find()) {
									done = true;
									try {
										appInfo.setCoverageRadius(Float.parseFloat(matcher.group()));
									}
									catch (NumberFormatException n) {
										error = true;
										JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :\"" + line + "\"" + 
												" - NumberFormatException Thrown while parsing node coverage radius", " Notification ", JOptionPane.INFORMATION_MESSAGE);
										break;
									}
								}										
							}
							if (!done) {
								error = true;
								JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :\"" + line + "\"" + 
										" Not a number for node coverage radius ", " Notification ", JOptionPane.INFORMATION_MESSAGE);
								break;
							}
						}
						else {						
							/*
							 * NACHOS EVENTS FROM CACHES 
							 */
							/* 
							 * CACHE - Packet n: 6 |INSERT BLOCK 1 -  PosFile 362 Size 101 TimesAccessed 1 Eval 0 ExpTime -1 */
							if (line.contains("CACHE") && !line.contains("CACHEDEST")) {
								next = new String ();
								bigDecimal = null;
								instantOffset = 0.0;								
								idNode = 0;
								layer = null;
								messageType = 0;
								description = null;
								newPosition = 0;	
								oldPosition = 0;								
								idDocument = 0;
								sizeDocument = 0;
								nTimesAccesed = 0;
								evaluation = 0.0;
								expirationTime = -1;
								first = false;
								second = false;
								idDocumentSet = false;
								sizeDocumentSet = false;
								nTimesAccesedSet = false;
								evaluationSet = false;
								expirationTimeSet = false;														
								StringTokenizer stringTokenizer = new StringTokenizer (line, "-");
								while (stringTokenizer.hasMoreTokens() && !error) {
									next = stringTokenizer.nextToken();
									// The first piece holds the instant and then the node token:
									// '12.5 7 ...' gives instant 12.5 and node 7. The node must be
									// below numNodesSimulation.
									if (!first) {
										first = true;
										StringTokenizer stringTokenizer2 = new StringTokenizer (next, " ");
										next2 = new String ();
										if (stringTokenizer2.hasMoreTokens()) {
											next2 = stringTokenizer2.nextToken();
											try {												
												bigDecimal = new BigDecimal (next2);
												instantOffset = bigDecimal.doubleValue();
											} catch (NumberFormatException e) {
												error = true;
												JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
														" - NumberFormatException Thrown while parsing the instant", " Notification ", JOptionPane.INFORMATION_MESSAGE);
												break;
											}
											if (stringTokenizer2.hasMoreTokens()) {
												next2 = stringTokenizer2.nextToken();
												Pattern patternToFind = Pattern.compile("\\d+");
												Matcher matcher = patternToFind.matcher(next2);
												if (matcher.find()) {
													try {
														idNode = Integer.parseInt(matcher.group());
														layer = Layer.CACHE;
														if (idNode >= numNodesSimulation) {
															error = true;
															JOptionPane.showMessageDialog(null, " Maximum number of nodes is " + numNodesSimulation + " (0-" + (numNodesSimulation-1) + "). " +
																	"Error in line " + lineNumber + " :\"" + line + "\"", " Notification ", JOptionPane.INFORMATION_MESSAGE);
														}
													}
													catch (NumberFormatException e) {
														System.out.println( " FORMATO DE NUMERO en idNode:" + next2 + ";");
														error = true;
														JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																" - NumberFormatException Thrown while parsing node identifier", " Notification ", JOptionPane.INFORMATION_MESSAGE);
														break;
													}
												}
												else {
													error = true;
													JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
															" - Node identifier not found", " Notification ", JOptionPane.INFORMATION_MESSAGE);
													break;													
												}												
											}
										}										
									}									
									else {
										// second is never set in this branch, so each later piece
										// is tested for INSERT, MOVE or DELETE until one of them
										// adds an event and breaks out.
										if (!second) {
											// After the keyword token the piece holds the cache
											// position, then document id, size, access count,
											// evaluation and expiration time, read strictly in
											// that order. Example: 'INSERT 4 17 512 1 0.50 10.00'
											// gives position 4, document 17, size 512, one access,
											// evaluation 0.5 and expiration 10.0 as type 22.
											if (next.contains("INSERT")) {
												description = Description.CACHE_INSERT;
												messageType = 22;
												StringTokenizer stringTokenizer2 = new StringTokenizer (next, " ");
												next2 = new String ();
												if (stringTokenizer2.hasMoreTokens()) {
													next2 = stringTokenizer2.nextToken();
													if (stringTokenizer2.hasMoreTokens()) {
														next2 = stringTokenizer2.nextToken();
														Pattern patternToFind = Pattern.compile("\\d+");
														Matcher matcher = patternToFind.matcher(next2);
														if (matcher.find()) {
															try {
																newPosition = Integer.parseInt(matcher.group());
															} catch (NumberFormatException e) {
																System.out.println("Error position = " + next2);
																error = true;
																JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																		" - NumberFormatException Thrown while parsing position", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																break;																
															}															
															while (stringTokenizer2.hasMoreTokens() && !error) {
																next2 = stringTokenizer2.nextToken();
																if (!idDocumentSet) {
																	idDocumentSet = true;
																	patternToFind = Pattern.compile("\\d+");
																	matcher = patternToFind.matcher(next2);
																	if (matcher.find()) {
																		try {
																			idDocument = Integer.parseInt(matcher.group());
																		} catch (NumberFormatException e) {
																			System.out.println("Error idDocument = " + next2);
																			error = true;
																			JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																					" - NumberFormatException Thrown while parsing document identifier", " Notification ", JOptionPane.INFORMATION_MESSAGE);																			
																		}
																	}
																	else {
																		error = true;
																		JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																				" - Document identifier not found", " Notification ", JOptionPane.INFORMATION_MESSAGE);	
																	}
																}
																else {
																	if (!sizeDocumentSet) {
																		sizeDocumentSet = true;
																		patternToFind = Pattern.compile("\\d+");
																		matcher = patternToFind.matcher(next2);
																		if (matcher.find()) {
																			try {
																				sizeDocument = Integer.parseInt(matcher.group());
																			} catch (NumberFormatException e) {
																				System.out.println("Error sizeDocument = " + next2);
																				error = true;																				
																				JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																						" - NumberFormatException Thrown while parsing size of the document", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																			}								
																		}
																		else {
																			error = true;
																			JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																					" - Size of the document not found", " Notification ", JOptionPane.INFORMATION_MESSAGE);	
																		}
																	}
																	else {																		
																		if (!nTimesAccesedSet) {
																			nTimesAccesedSet = true;
																			patternToFind = Pattern.compile("\\d+");
																			matcher = patternToFind.matcher(next2);
																			if (matcher.find()) {
																				try {
																					nTimesAccesed = Integer.parseInt(matcher.group());
																				} catch (NumberFormatException e) {
																					System.out.println("Error n\u00ba times accesed = " + next2);
																					error = true;
																					JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																							" - NumberFormatException Thrown while parsing number of times accesed", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																				}		
																			}
																			else {
																				error = true;
																				JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																						" - Number of times accessed not found", " Notification ", JOptionPane.INFORMATION_MESSAGE);																				
																			}
																		}
																		else {
																			if (!evaluationSet){
																				evaluationSet = true;
																				// Decimal fields use the same any-character pattern
																				// as the coverage radius, so they need at least
																				// three characters such as 0.5; a bare 0 has no
																				// match and is reported as missing.
																				patternToFind = Pattern.compile("([0-9]+).([0-9]+)");
																				matcher = patternToFind.matcher(next2);
																				if (matcher.find()) {
																					try {
																						evaluation = Double.parseDouble(matcher.group());
																					} catch (NumberFormatException e) {
																						System.out.println("Error evaluation = " + next2);
																						error = true;																					
																						JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																								" - NumberFormatException Thrown while parsing evaluation policy", " Notification ", JOptionPane.INFORMATION_MESSAGE);																					
																					}
																				}
																				else {
																					error = true;
																					JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																							" - Evaluation Policy not found", " Notification ", JOptionPane.INFORMATION_MESSAGE);																					
																				}
																			}
																			else {
																				if (!expirationTimeSet) {
																					expirationTimeSet = true;
																					patternToFind = Pattern.compile("([0-9]+).([0-9]+)");
																					matcher = patternToFind.matcher(next2);
																					if (matcher.find()) {
																						try {
																							expirationTime = Double.parseDouble(matcher.group());
																						} catch (NumberFormatException e) {
																							System.out.println("Error Expiration Time = " + next2);
																							error = true;																						
																							JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																									" - NumberFormatException Thrown while parsing expiration time", " Notification ", JOptionPane.INFORMATION_MESSAGE);																						
																						}
																					}
																					else {
																						error = true;
																						JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																								" - Expiration Time not found", " Notification ", JOptionPane.INFORMATION_MESSAGE);																						
																					}
																				}																				
																			}																			
																		}																		
																	}																	
																}																
															}
															// If the piece ended before all five fields were
															// read, no event is added and no error is raised;
															// the loop goes on to the following pieces.
															if (!error && idDocumentSet && sizeDocumentSet && nTimesAccesedSet 
																&& evaluationSet && expirationTimeSet) {
																MessageGroup12 ms22 = new MessageGroup12 (idNode, 
																				instantOffset,
																				layer,
																				messageType, description,
																				newPosition, idDocument,
																				sizeDocument, nTimesAccesed,
																				evaluation, expirationTime);
																appInfo.getNodeEventsMessagingList().add(ms22);
																break;
															}
														}
														else {
															error = true;
															JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																	" - Cache Position not found", " Notification ", JOptionPane.INFORMATION_MESSAGE);															
														}														
													}													
												}											
											}
											else {
												// A move spans two pieces: the old position is the
												// token after the keyword here, and the next '-'
												// piece, pulled straight from the outer tokenizer,
												// starts with the new position followed by the five
												// INSERT fields. Example: 'MOVE 2 ' then ' 5 17 512
												// 1 0.50 10.00' gives old 2 and new 5 as type 23.
												if (next.contains("MOVE")) {
													description = Description.CACHE_MOVE;
													messageType = 23;
													StringTokenizer stringTokenizer2 = new StringTokenizer (next, " ");
													next2 = new String ();
													if (stringTokenizer2.hasMoreTokens()) {
														next2 = stringTokenizer2.nextToken();
														if (stringTokenizer2.hasMoreTokens()) {
															next2 = stringTokenizer2.nextToken();
															Pattern patternToFind = Pattern.compile("\\d+");
															Matcher matcher = patternToFind.matcher(next2);
															if (matcher.find()) {
																try {
																	oldPosition = Integer.parseInt(matcher.group());
																} catch (NumberFormatException e) {
																	System.out.println("Error initial position = " + next3);
																	error = true;
																	JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																			" - NumberFormatException Thrown while parsing old cache position", " Notification ", JOptionPane.INFORMATION_MESSAGE);																	
																	break;																	
																}
																if (stringTokenizer.hasMoreTokens()) {
																	next = stringTokenizer.nextToken();
																	StringTokenizer stringTokenizer3 = new StringTokenizer (next, " ");
																	next3 = new String ();
																	if (stringTokenizer3.hasMoreTokens()) {
																		next3 = stringTokenizer3.nextToken();
																		patternToFind = Pattern.compile("\\d+");
																		matcher = patternToFind.matcher(next3);
																		if (matcher.find()) {
																			try {
																				newPosition = Integer.parseInt(matcher.group());
																			} catch (NumberFormatException e) {
																				System.out.println("Error initial position = " + next3);
																				error = true;
																				JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																						" - NumberFormatException Thrown while parsing new cache position", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																				break;
																			}																			
																			// Unlike INSERT, a field token with no match leaves
																			// its value unchanged but still marks it as set, so
																			// the event can carry a reset value such as
																			// expirationTime -1.
																			while (stringTokenizer3.hasMoreTokens()) {
																				next3 = stringTokenizer3.nextToken();
																				if (!idDocumentSet) {
																					idDocumentSet = true;
																					patternToFind = Pattern.compile("\\d+");
																					matcher = patternToFind.matcher(next3);
																					if (matcher.find()) {
																						try {
																							idDocument = Integer.parseInt(matcher.group());
																						} catch (NumberFormatException e) {
																							System.out.println("Error idDocument = " + next3);
																							error = true;
																							JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																									" - NumberFormatException Thrown while parsing document identifier", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																						}
																					}
																				}
																				else {
																					if (!sizeDocumentSet) {
																						sizeDocumentSet = true;
																						patternToFind = Pattern.compile("\\d+");
																						matcher = patternToFind.matcher(next3);
																						if (matcher.find()) {
																							try {
																								sizeDocument = Integer.parseInt(matcher.group());
																							} catch (NumberFormatException e) {
																								System.out.println("Error sizeDocument = " + next3);
																								error = true;																							
																								JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																										" - NumberFormatException Thrown while parsing size of the document", " Notification ", JOptionPane.INFORMATION_MESSAGE);																							
																							}								
																						}
																					}
																					else {																		
																						if (!nTimesAccesedSet) {
																							nTimesAccesedSet = true;
																							patternToFind = Pattern.compile("\\d+");
																							matcher = patternToFind.matcher(next3);
																							if (matcher.find()) {
																								try {
																									nTimesAccesed = Integer.parseInt(matcher.group());
																								} catch (NumberFormatException e) {
																									System.out.println("Error n\u00ba times accesed = " + next3);
																									error = true;																								
																									JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																											" - NumberFormatException Thrown while parsing number of times accesed", " Notification ", JOptionPane.INFORMATION_MESSAGE);																								
																								}		
																							}
																						}
																						else {
																							if (!evaluationSet){
																								evaluationSet = true;
																								patternToFind = Pattern.compile("([0-9]+).([0-9]+)");
																								matcher = patternToFind.matcher(next3);
																								if (matcher.find()) {
																									try {
																										evaluation = Double.parseDouble(matcher.group());
																									} catch (NumberFormatException e) {
																										System.out.println("Error evaluation = " + next3);
																										error = true;																									
																										JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																												" - NumberFormatException Thrown while parsing evaluation policy", " Notification ", JOptionPane.INFORMATION_MESSAGE);																									
																									}
																								}
																							}
																							else {
																								if (!expirationTimeSet) {
																									expirationTimeSet = true;
																									patternToFind = Pattern.compile("([0-9]+).([0-9]+)");
																									matcher = patternToFind.matcher(next3);
																									if (matcher.find()) {
																										try {
																											expirationTime = Double.parseDouble(matcher.group());
																										} catch (NumberFormatException e) {
																											System.out.println("Error Expiration Time = " + next3);
																											error = true;																										
																											JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																													" - NumberFormatException Thrown while parsing expiration time", " Notification ", JOptionPane.INFORMATION_MESSAGE);																										
																										}
																									}
																								}																				
																							}																			
																						}																		
																					}																	
																				}
																				// A number too large for int stops the field loop
																				// here, and the error then ends the piece loop as
																				// well.
																				if (error) {
																					break;
																				}
																			}
																			if (!error && idDocumentSet && sizeDocumentSet && 
																					nTimesAccesedSet && evaluationSet && expirationTimeSet) {
																				MessageGroup13 ms23 = new MessageGroup13 (idNode,
																					instantOffset,
																					layer,
																					messageType, description,
																					newPosition, idDocument,
																					sizeDocument, nTimesAccesed,
																					evaluation, expirationTime, oldPosition);
																				appInfo.getNodeEventsMessagingList().add(ms23);
																				break;
																			}
																		}
																		else {
																			error = true;
																			JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																					" - New cache position not found", " Notification ", JOptionPane.INFORMATION_MESSAGE);																			
																		}
																	}
																}
															}
															else {
																error = true;
																JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																		" - Old cache position not found", " Notification ", JOptionPane.INFORMATION_MESSAGE);																
															}															
														}
													}
												}
												else {
													// The token after the keyword is the old slot and
													// the next one, if present, the document id; without
													// that third token the event is still added, with
													// document 0, as type 24.
													if (next.contains("DELETE")) {
														description = Description.CACHE_DELETE;
														messageType = 24;
														StringTokenizer stringTokenizer2 = new StringTokenizer (next);
														next2 = new String ();
														if (stringTokenizer2.hasMoreTokens()) {
															next2 = stringTokenizer2.nextToken();
															if (stringTokenizer2.hasMoreTokens()) {
																next2 = stringTokenizer2.nextToken();
																Pattern patternToFind = Pattern.compile("\\d+");
																Matcher matcher = patternToFind.matcher(next2);
																if (matcher.find()) {
																	try {
																		oldPosition = Integer.parseInt(matcher.group());
																	} catch (NumberFormatException e) {
																		System.out.println("Error position = " + next2);
																		error = true;
																		JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																				" - NumberFormatException Thrown while parsing cache position", " Notification ", JOptionPane.INFORMATION_MESSAGE);																		
																		break;																		
																	}															
																	if (stringTokenizer2.hasMoreTokens()) {
																		next2 = stringTokenizer2.nextToken();
																		// - Document 4666
																		patternToFind = Pattern.compile("\\d+");
																		matcher = patternToFind.matcher(next2);
																		if (matcher.find()) {
																			try {
																				idDocument = Integer.parseInt(matcher.group());
																			} catch (NumberFormatException e) {
																				System.out.println("Error idDocument = " + next2);
																				error = true;
																				JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																						" - NumberFormatException Thrown while parsing old cache position", " Notification ", JOptionPane.INFORMATION_MESSAGE);																			
																				break;
																			}															
																		}
																		else {
																			error = true;
																			JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																					" - Document identifier not found", " Notification ", JOptionPane.INFORMATION_MESSAGE);																			
																			break;																			
																		}																																
																	}
																	if (!error) {
																		MessageGroup11 ms24 = new MessageGroup11 (idNode,
																				instantOffset,
																				layer,
																				messageType, description,
																				oldPosition, idDocument);
																		appInfo.getNodeEventsMessagingList().add(ms24);
																		break;
																	}
																}
																else {
																	error = true;
																	JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" +
																			" - Old cache position not found", " Notification ", JOptionPane.INFORMATION_MESSAGE);																	
																}																
															}
														}
													}
												}
											}
										}									
									}										
								}
							}
							else {							
								/* 
								 * CACHEDEST - Packet n: 6 |INSERT GET Document 1 IdSource 362 NHops HopsDoc ExpirationInstant */
								if (line.contains("CACHEDEST")) {
									next = new String ();
									bigDecimal = null;
									instantOffset = 0.0;								
									idNode = 0;
									layer = null;
									messageType = 0;
									description = null;
									idSourceRequest = 0;
									idDocument = 0;
									nHops = 0;
									expirationTime = -1;
									first = false;
									second = false;	
									idSourceRequestSet = false;
									nHopsSet = false;									
									expirationTimeSet = false;													
									StringTokenizer stringTokenizer = new StringTokenizer (line, "-");
									while (stringTokenizer.hasMoreTokens() && !error) {
										next = stringTokenizer.nextToken();									
										if (!first) {
											first = true;
											StringTokenizer stringTokenizer2 = new StringTokenizer (next, " ");
											next2 = new String ();
											if (stringTokenizer2.hasMoreTokens()) {
												next2 = stringTokenizer2.nextToken();
												try {												
													bigDecimal = new BigDecimal (next2);
													instantOffset = bigDecimal.doubleValue();
												} catch (NumberFormatException e) {
													error = true;
													JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
															" - NumberFormatException Thrown while parsing instant", " Notification ", JOptionPane.INFORMATION_MESSAGE);
													break;
												}
												if (stringTokenizer2.hasMoreTokens()) {
													next2 = stringTokenizer2.nextToken();
													Pattern patternToFind = Pattern.compile("\\d+");
													Matcher matcher = patternToFind.matcher(next2);
													if (matcher.find()) {
														try {
															idNode = Integer.parseInt(matcher.group());
															if (idNode >= numNodesSimulation) {
																error = true;
																JOptionPane.showMessageDialog(null, " Maximum number of nodes is " + numNodesSimulation + " (0-" + (numNodesSimulation-1) + "). " +
																		"Error in line " + lineNumber + " :\"" + line + "\"", " Notification ", JOptionPane.INFORMATION_MESSAGE);
															}
														}
														catch (NumberFormatException e) {
															System.out.println( " FORMATO DE NUMERO en idNode:" + next2 + ";");
															error = true;
															JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																	" - NumberFormatException Thrown while parsing node identifier", " Notification ", JOptionPane.INFORMATION_MESSAGE);
															break;
														}
														layer = Layer.CACHEREDIRECTION;
													}
													else {
														error = true;
														JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																" - Node identifier not found", " Notification ", JOptionPane.INFORMATION_MESSAGE);
														break;														
													}													
												}
											}										
										}
										else {
											// second is never set here either, so the action
											// keyword may appear in any later piece, and the first
											// match builds the event.
											if (!second) {
												/* INSERT Document */
												if (next.contains("INSERT GET") || next.contains("INSERT RESP")) {
													if (next.contains("INSERT GET")) {
														description = Description.CACHEREDIRECTION_INSERTGET;
														messageType = 25;												
													}
													else {
														description = Description.CACHEREDIRECTION_INSERTRESP;
														messageType = 26;
													}
													StringTokenizer stringTokenizer2 = new StringTokenizer (next, " ");
													next2 = new String ();
													if (stringTokenizer2.hasMoreTokens()) {
														next2 = stringTokenizer2.nextToken();
														if (stringTokenizer2.hasMoreTokens()) {
															next2 = stringTokenizer2.nextToken();
															if (stringTokenizer2.hasMoreTokens()) {
																next2 = stringTokenizer2.nextToken();
																Pattern patternToFind = Pattern.compile("\\d+");
																Matcher matcher = patternToFind.matcher(next2);
																if (matcher.find()) {
																	try {
																		idDocument = Integer.parseInt(matcher.group());												
																	} catch (NumberFormatException e) {
																		System.out.println("Error idDocument = " + next2);
																		error = true;
																		JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																				" - NumberFormatException Thrown while parsing document identifier", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																		break;
																	}
																	while (stringTokenizer2.hasMoreTokens() && !error) {
																		next2 = stringTokenizer2.nextToken();
																		if (!idSourceRequestSet) {
																			idSourceRequestSet = true;
																			patternToFind = Pattern.compile("\\d+");
																			matcher = patternToFind.matcher(next2);
																			if (matcher.find()) {
																				try {
																					idSourceRequest = Integer.parseInt(matcher.group());
																					// The requesting source is a node id too, so it must
																					// be below the trace's node count.
																					if (idSourceRequest >= numNodesSimulation) {
																						error = true;
																						JOptionPane.showMessageDialog(null, " Maximum number of nodes is " + numNodesSimulation + " (0-" + (numNodesSimulation-1) + "). " +
																								"Error in line " + lineNumber + " :\"" + line + "\"", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																					}
																				} catch (NumberFormatException e) {
																					System.out.println("Error idSourcerequest = " + next2);
																					error = true;																				
																					JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																							" - NumberFormatException Thrown while parsing node identifier for the request", " Notification ", JOptionPane.INFORMATION_MESSAGE);																					
																				}								
																			}
																			else {
																				error = true;
																				JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																						" - Node identifier for the request not found", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																			}
																		}
																		else {
																			if (!nHopsSet) {
																				nHopsSet = true;
																				patternToFind = Pattern.compile("\\d+");
																				matcher = patternToFind.matcher(next2);
																				if (matcher.find()) {
																					try {
																						nHops = Integer.parseInt(matcher.group());
																					} catch (NumberFormatException e) {
																						System.out.println("Error nHops = " + next2);
																						error = true;
																						JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																								" - NumberFormatException Thrown while parsing number of hops", " Notification ", JOptionPane.INFORMATION_MESSAGE);																						
																					}
																				}
																				else {
																					error = true;
																					JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																							" - Number of hops not found", " Notification ", JOptionPane.INFORMATION_MESSAGE);																					
																				}
																			}
																			else {
																				if (!expirationTimeSet) {
																					expirationTimeSet = true;
																					patternToFind = Pattern.compile("([0-9]+).([0-9]+)");
																					matcher = patternToFind.matcher(next2);
																					if (matcher.find()) {
																						try {
																							expirationTime = Double.parseDouble(matcher.group());
																						} catch (NumberFormatException e) {
																							System.out.println("Error Expiration Time = " + next2);
																							error = true;																						
																							JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																									" - NumberFormatException Thrown while parsing expiration instant", " Notification ", JOptionPane.INFORMATION_MESSAGE);																						
																						}
																					}
																					else {
																						error = true;
																						JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																								" - Expiration Instant not found", " Notification ", JOptionPane.INFORMATION_MESSAGE);																						
																					}
																				}																				
																			}																			
																		}
																		if (error) {
																			break;
																		}
																	}
																	// A piece that ends before all three trailing fields
																	// adds nothing and raises no error; later pieces are
																	// still examined.
																	if (!error && idSourceRequestSet && nHopsSet && expirationTimeSet) {
																		MessageGroup18 ms2526 = new MessageGroup18 (idNode,
																			instantOffset,
																			layer,
																			messageType, description,
																			idDocument, expirationTime,
																			idSourceRequest, nHops);
																		appInfo.getNodeEventsMessagingList().add(ms2526);
																		break;
																	}
																}
																else {
																	error = true;
																	JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																			" - Document identifier not found", " Notification ", JOptionPane.INFORMATION_MESSAGE);																	
																}																
															}
														}										
													}
												}
												/* MODIFY GET */
												else {
													// The third token is the document id and the fourth
													// the expiration; without a fourth token no event is
													// added for this piece.
													if (next.contains("MODIFY GET")) {
														description = Description.CACHEREDIRECTION_MODIFYGET;
														messageType = 27;
														StringTokenizer stringTokenizer2 = new StringTokenizer (next, " ");
														next2 = new String ();
														if (stringTokenizer2.hasMoreTokens()) {
															next2 = stringTokenizer2.nextToken();
															if (stringTokenizer2.hasMoreTokens()) {
																next2 = stringTokenizer2.nextToken();
																if (stringTokenizer2.hasMoreTokens()) {
																	next2 = stringTokenizer2.nextToken();
																	Pattern patternToFind = Pattern.compile("\\d+");
																	Matcher matcher = patternToFind.matcher(next2);
																	if (matcher.find()) {
																		try {
																			idDocument = Integer.parseInt(matcher.group());
																		} catch (NumberFormatException e) {
																			System.out.println("Error idDocument = " + next2);
																			error = true;
																			JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																					" - NumberFormatException Thrown while parsing document identifier", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																			break;
																		}
																		if (stringTokenizer2.hasMoreTokens()) {
																			next2 = stringTokenizer2.nextToken();
																			if (!expirationTimeSet) {
																				expirationTimeSet = true;
																				patternToFind = Pattern.compile("([0-9]+).([0-9]+)");
																				matcher = patternToFind.matcher(next2);
																				if (matcher.find()) {
																					try {
																						expirationTime = Double.parseDouble(matcher.group());
																					} catch (NumberFormatException e) {
																						System.out.println("Error Expiration Time = " + next2);
																						error = true;
																						JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																								" - NumberFormatException Thrown while parsing expiration instant", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																						break;
																					}
																				}
																				else {
																					error = true;
																					JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																							" - Expiration Instant not found", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																					break;	
																				}																				
																			}
																			if (!error) {
																				MessageGroup17 ms27 = new MessageGroup17 (idNode,
																					instantOffset,
																					layer,
																					messageType, description,
																					idDocument, expirationTime);
																				appInfo.getNodeEventsMessagingList().add(ms27);
																				break;
																			}
																		}
																	}
																	else {
																		error = true;
																		JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																				" - Document identifier not found", " Notification ", JOptionPane.INFORMATION_MESSAGE);																		
																	}																	
																}
															}											
														}
													}
													else {
														/* DELETE GET, DELETE RESP, DELETE ALL */
														if (next.contains("DELETE GET") || next.contains("DELETE RESP") || next.contains("DELETE ALL")) {
															// The keyword picks type 28, 29 or 30; only the
															// document id, the third token, is read after it.
															if (next.contains("DELETE GET")) {
																description = Description.CACHEREDIRECTION_DELETEGET;
																messageType = 28;
															}
															else {
																if (next.contains("DELETE RESP")) {
																	description = Description.CACHEREDIRECTION_DELETERESP;
																	messageType = 29;
																}
																else {
																	description = Description.CACHEREDIRECTION_DELETEALL;
																	messageType = 30;
																}
															}
															StringTokenizer stringTokenizer2 = new StringTokenizer (next, " ");
															next2 = new String ();
															if (stringTokenizer2.hasMoreTokens()) {
																next2 = stringTokenizer2.nextToken();
																if (stringTokenizer2.hasMoreTokens()) {
																	next2 = stringTokenizer2.nextToken();
																	if (stringTokenizer2.hasMoreTokens()) {
																		next2 = stringTokenizer2.nextToken();
																		Pattern patternToFind = Pattern.compile("\\d+");
																		Matcher matcher = patternToFind.matcher(next2);
																		if (matcher.find()) {
																			try {
																				idDocument = Integer.parseInt(matcher.group());
																			} catch (NumberFormatException e) {
																				System.out.println("Error idDocument = " + next2);
																				error = true;
																				JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																						" - NumberFormatException Thrown while parsing document identifier", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																				break;
																			}																			
																			if (!error) {
																				MessageGroup16 ms282930 = new MessageGroup16 (idNode,
																					instantOffset,
																					layer,
																					messageType, description,
																					idDocument);
																				appInfo.getNodeEventsMessagingList().add(ms282930);
																				break;
																			}																				
																		}
																		else {
																			error = true;
																			JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																					" - Document identifier not found", " Notification ", JOptionPane.INFORMATION_MESSAGE);																			
																		}																		
																	}
																}											
															}
														}
													}
												}
											}
										}
									}
								}
								else {
									/*
									 * CNA EVENTS
									 */
									/* CNA - Packet n: 2 Warming Starts */
									if (!line.contains("Warming") && !line.contains("Fin") && !line.contains("Starting Simulation...") 
											&& !line.contains("highestAntennaZ_ = ") && !line.contains("distCST_ = ") && !line.contains("End of Simulation...") 
											&& !line.contains("Handoff")) {
										// Every line not handled above and free of the listed
										// markers is parsed here as a CNA or RP event, so it must
										// start with a decimal instant: a line beginning with '#'
										// stops the load with an error, while an empty line yields
										// no pieces and is skipped.
										next = new String ();
										bigDecimal = null;
										instantOffset = 0.0;				
										idNode = 0;
										layer = null;
										messageType = 0;
										description = null;
										method = null;										
										idDocument = 0;
										sourcePeerId = 0;
										DestinationPeerId = 0;
										instant = 0.0;
										idRequest = 0;
										idNodeAffected = 0;
										sizeDocument = 0;
										ttlDocument = 0.0;
										instantRequest = 0.0;
										nHops = 0;
										idDocumentRequested = 0;
										redirection = false;
										
										send = false;
										recv = false;
										server = false;
										client = false;
										get = false;
										resp = false;
										forward = false;
										first = false;
										second = false;
										third = false;
										fourth = false;
										fifth = false;
										sixth = false;
										seventh = false;
										// Unlike the cache loops, this loop's condition has no
										// error test; the failures below leave it with break.
										StringTokenizer stringTokenizer = new StringTokenizer (line, "-");
										while (stringTokenizer.hasMoreTokens()) {
											next = stringTokenizer.nextToken();										
											// First piece: instant, node id below the node count,
											// and a layer token containing RP or CNA, any other
											// third token being an error. Example: '15.2 3 CNA '
											// gives instant 15.2, node 3 and layer CNA.
											if (!first) {
												first = true;
												StringTokenizer stringTokenizer2 = new StringTokenizer (next, " ");
												next2 = new String ();
												if (stringTokenizer2.hasMoreTokens()) {
													next2 = stringTokenizer2.nextToken();
													try {												
														bigDecimal = new BigDecimal (next2);
														instantOffset = bigDecimal.doubleValue();
													} catch (NumberFormatException e) {
														error = true;
														JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																" - NumberFormatException Thrown while parsing instant", " Notification ", JOptionPane.INFORMATION_MESSAGE);
														break;
													}
													if (stringTokenizer2.hasMoreTokens()) {
														next2 = stringTokenizer2.nextToken();
														Pattern patternToFind = Pattern.compile("\\d+");
														Matcher matcher = patternToFind.matcher(next2);
														if (matcher.find()) {
															try {
																idNode = Integer.parseInt(matcher.group());
																if (idNode >= numNodesSimulation) {
																	error = true;
																	JOptionPane.showMessageDialog(null, " Maximum number of nodes is " + numNodesSimulation + " (0-" + (numNodesSimulation-1) + "). " +
																			"Error in line " + lineNumber + " :\"" + line + "\"", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																	break;
																}					
															}
															catch (NumberFormatException e) {
																System.out.println( " FORMATO DE NUMERO en idNode:" + next2 + ";");
																error = true;
																JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																		" - NumberFormatException Thrown while parsing node identifier", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																break;
															}
															if (stringTokenizer2.hasMoreTokens()) {
																next2 = stringTokenizer2.nextToken();
																if (next2.contains("RP")) {
																	layer = Layer.RP;
																}
																else {
																	if (next2.contains("CNA")) {
																		layer = Layer.CNA;
																	}
																	else {
																		error = true;
																		JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																				" - Error in message format: " + next2 + " is not a known value.", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																		break;
																	}
																}
															}
														}
														else {
															error = true;
															JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																	" - Node identifier not found", " Notification ", JOptionPane.INFORMATION_MESSAGE);
															break;															
														}													
													}
												}										
											}											
											else {
												// Second piece: either a source:destination peer
												// pair or the event kind. A pair token such as '3:5'
												// is split on ':' into source 3 and destination 5,
												// and both must be below the node count.
												if (!second) {
													second = true;
													/* [0:257871599] */
													Pattern patternToFind = Pattern.compile("\\d+:\\d+");
													Matcher matcher = patternToFind.matcher(next);
													if (matcher.find()) {
														StringTokenizer stringTokenizer2 = new StringTokenizer (next, " ");
														next2 = new String ();
														if (stringTokenizer2.hasMoreTokens()) {
															next2 = stringTokenizer2.nextToken();
															try {
																sourcePeerId = Integer.parseInt(next2.split(":")[0]);
																if (sourcePeerId >= numNodesSimulation) {
																	error = true;
																	JOptionPane.showMessageDialog(null, " Maximum number of nodes is " + numNodesSimulation + " (0-" + (numNodesSimulation-1) + "). " +
																			"Error in line " + lineNumber + " :\"" + line + "\"", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																	break;				
																}								
															} catch (NumberFormatException e) {
																System.out.println("Error SourcePeerId = " + next2.split(":")[0]);
																error = true;
																JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																		" - NumberFormatException Thrown while parsing source peer node identifier", " Notification ", JOptionPane.INFORMATION_MESSAGE);																
																break;
															}
															try {
																DestinationPeerId = Integer.parseInt(next2.split(":")[1]);
																if (DestinationPeerId >= numNodesSimulation) {
																	error = true;
																	JOptionPane.showMessageDialog(null, " Maximum number of nodes is " + numNodesSimulation + " (0-" + (numNodesSimulation-1) + "). " +
																			"Error in line " + lineNumber + " :\"" + line + "\"", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																	break;
																}								
															} catch (NumberFormatException e) {
																System.out.println("Error DestinationPeerId = " + next2.split(":")[0]);
																error = true;
																JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																		" - NumberFormatException Thrown while parsing Destination peer node identifier", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																break;
															}						
														}
													}
													else {
														// ' Time out: 42' gives type 3 with document 42; the
														// event is added at once and the line ends.
														if (next.contains(" Time out: ")) {
															description = Description.CNA_TIMEOUT;
															messageType = 3;
															StringTokenizer stringTokenizer2 = new StringTokenizer (next, ":");
															next2 = new String ();
															if (stringTokenizer2.hasMoreTokens()) {
																next2 = stringTokenizer2.nextToken();
																if (stringTokenizer2.hasMoreTokens()) {
																	next2 = stringTokenizer2.nextToken();
																	patternToFind = Pattern.compile("\\d+");
																	matcher = patternToFind.matcher(next2);
																	if (matcher.find()) {
																		try {
																			idDocument = Integer.parseInt(matcher.group());
																		} catch (NumberFormatException e) {
																			System.out.println("Error IdDocument = " + next2);
																			error = true;
																			JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																					" - NumberFormatException Thrown while parsing document identifier", " Notification ", JOptionPane.INFORMATION_MESSAGE);																			
																			break;
																		}
																		if (!error) {
																			MessageGroup3 ms3 = new MessageGroup3 (idNode,
																			instantOffset,
																			layer,
																			messageType, description,
																			idDocument);
																			appInfo.getNodeEventsMessagingList().add(ms3);
																			break;
																		}																			
																	}
																	else {
																		error = true;
																		JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																				" - Document identifier not found", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																		break;
																	}																	
																}
															}
														}
														else {
															// Records this instant as the node's warming end, in
															// the entry appended for it by the num_nodes line,
															// and adds a plain event; there is no break, so
															// later pieces are still scanned.
															if (next.contains("Reset Statistics")) {
																description = Description.CNA_RESETSTATISTICS;
																messageType = 31;
																appInfo.getNodesWarmingEndVector().set(idNode, instantOffset);
																NodeEventsMessaging ms31 = new NodeEventsMessaging (idNode, instantOffset, layer, messageType, description);
																appInfo.getNodeEventsMessagingList().add(ms31);																
															}
															else {
																// Local HIT and RP Interception only choose the type
																// here; the event is built with that type by a later
																// piece, such as REQUEST: or DEST:.
																if (next.contains("Local HIT")) {
																	description = Description.CNA_LOCALHIT;
																	messageType = 1;
																}
																else {
																	if (next.contains("RP Interception")) {
																		description = Description.RP_INTERCEPTION;
																		messageType = 20;
																	}
																	else {
																		// The text before ':' picks Request (18) or Reply
																		// (17), and the decimal after it is kept as the
																		// instant, so 'BUFFER TIMEOUT Request: 12.75' gives
																		// 12.75. The fourth piece's peer pair then builds
																		// the event.
																		if (next.contains("BUFFER TIMEOUT")) {																	
																			StringTokenizer stringTokenizer2 = new StringTokenizer (next, ":");
																			next2 = new String ();
																			if (stringTokenizer2.hasMoreTokens()) {
																				next2 = stringTokenizer2.nextToken();
																				if (next2.contains("Request")) {
																					description = Description.RP_BUFFERTIMEOUTREQUEST;
																					messageType = 18;
																				}
																				else {
																					if (next2.contains("Reply")) {
																						description = Description.RP_BUFFERTIMEOUTREPLY;
																						messageType = 17;
																					}
																				}			
																				if (stringTokenizer2.hasMoreTokens()) {						
																					next2 = stringTokenizer2.nextToken();
																					patternToFind = Pattern.compile("([0-9]+).([0-9]+)");
																					matcher = patternToFind.matcher(next2);
																					if (matcher.find()) {
																						try {
																							instant = Double.parseDouble(matcher.group());
																						} catch (NumberFormatException e) {
																							System.out.println("Error Instant = " + next2);
																							error = true;																						
																							JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																									" - NumberFormatException Thrown while parsing instant", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																							break;
																						}
																					}					
																				}																
																			}		
																		}
																	}
																}
															}
														}
													}
												}
												else {
													// Third piece: 'ID: n' stores the document id;
													// otherwise send, recv, FORWARD or 'Redirection Only
													// With Route' set the role flags, the last one also
													// fixing type 16 and marking a redirection.
													if (!third) {
														third = true;
														/* ID: 151 */
														if (next.contains(("ID:"))) {	
															StringTokenizer stringTokenizer2 = new StringTokenizer (next, ":");
															next2 = new String ();
															if (stringTokenizer2.hasMoreTokens()) {
																next2 = stringTokenizer2.nextToken();
																if (stringTokenizer2.hasMoreTokens()) {
																	next2 = stringTokenizer2.nextToken();
																	StringTokenizer stringTokenizer3 = new StringTokenizer (next2, " ");
																	next3 = new String ();
																	if (stringTokenizer3.hasMoreTokens()) {
																		next3 = stringTokenizer3.nextToken();
																		Pattern patternToFind = Pattern.compile("\\d+");
																		Matcher matcher = patternToFind.matcher(next3);
																		if (matcher.find()) {
																			try {
																				idDocument = Integer.parseInt(matcher.group());
																			} catch (NumberFormatException e) {
																				System.out.println("Error IdDocument=" + next3 + ";");
																				error = true;
																				JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																						" - NumberFormatException Thrown while parsing document identifier", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																				break;
																			}
																		}
																		else {
																			error = true;
																			JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																					" - Document identifier not found", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																			break;
																		}																		
																	}
																}
															}
														}
														else {
															if (next.contains("send")) {
																send = true;
																recv = false;															
															}
															else {
																if (next.contains("recv")) {
																	send = false;
																	recv = true;															
																}
																else {
																	if (next.contains("FORWARD")) {
																		forward = true;
																		send = false;
																		recv = false;
																	}
																	else {
																		if (next.contains("Redirection Only With Route")) {
																			description = Description.RP_REDIRECTIONONLYWITHROUTE;
																			messageType = 16;																			
																			send = false;
																			recv = false;
																			forward = false;
																			redirection = true;
																		}
																	}
																}
															}
														}
													}
													else {
														// Fourth piece: a peer pair here completes a
														// buffer-timeout style event as MessageGroup10, with
														// the document from the third piece and the instant
														// from the second. Otherwise the piece gives the
														// method, a role word, a request, a destination or a
														// document id.
														if (!fourth) {
															fourth = true;
															/* [257871599:65536] */
															Pattern patternToFind = Pattern.compile("\\d+:\\d+");
															Matcher matcher = patternToFind.matcher(next);
															if (matcher.find()) {
																StringTokenizer stringTokenizer2 = new StringTokenizer (next, " ");
																next2 = new String ();
																if (stringTokenizer2.hasMoreTokens()) {
																	next2 = stringTokenizer2.nextToken();
																	try {
																		sourcePeerId = Integer.parseInt(next2.split(":")[0]);
																		if (sourcePeerId >= numNodesSimulation) {
																			error = true;
																			JOptionPane.showMessageDialog(null, " Maximum number of nodes is " + numNodesSimulation + " (0-" + (numNodesSimulation-1) + "). " +
																					"Error in line " + lineNumber + " :\"" + line + "\"", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																			break;
																		}
																	} catch (NumberFormatException e) {
																		System.out.println("Error SourcePeerId = " + next2.split(":")[0]);
																		error = true;																	
																		JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																				" - NumberFormatException Thrown while parsing source peer node identifier", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																		break;
																	}
																	try {
																		DestinationPeerId = Integer.parseInt(next2.split(":")[1]);
																		if (DestinationPeerId >= numNodesSimulation) {
																			error = true;
																			JOptionPane.showMessageDialog(null, " Maximum number of nodes is " + numNodesSimulation + " (0-" + (numNodesSimulation-1) + "). " +
																					"Error in line " + lineNumber + " :\"" + line + "\"", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																			break;
																		}								
																	} catch (NumberFormatException e) {
																		System.out.println("Error DestinationPeerId = " + next2.split(":")[0]);
																		error = true;
																		JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																				" - NumberFormatException Thrown while parsing Destination peer node identifier", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																		break;
																	}
																	if (!error) {
																		MessageGroup10 ms1718 = new MessageGroup10 (idNode,
																		instantOffset,
																		layer,
																		messageType, description,
																		sourcePeerId, DestinationPeerId,
																		idDocument, instant);
																		appInfo.getNodeEventsMessagingList().add(ms1718);
																		break;
																	}
																}															
															}	
															else {
																// Only 0, 1 and 2 map to a Method; another number
																// leaves method null, which later sends a NODE:
																// piece to MessageGroup14 instead of MessageGroup9.
																if (next.contains("METHOD:")) {
																	StringTokenizer stringTokenizer2 = new StringTokenizer (next, ":");
																	next2 = new String ();
																	if (stringTokenizer2.hasMoreTokens()) {
																		next2 = stringTokenizer2.nextToken();
																		if (stringTokenizer2.hasMoreTokens()) {
																			next2 = stringTokenizer2.nextToken();
																			StringTokenizer stringTokenizer3 = new StringTokenizer (next2, " ");
																			next3 = new String ();
																			if (stringTokenizer3.hasMoreTokens()) {
																				next3 = stringTokenizer3.nextToken();
																				patternToFind = Pattern.compile("\\d+");
																				matcher = patternToFind.matcher(next3);
																				if (matcher.find()) {
																					try {																			
																						if (Integer.parseInt(matcher.group()) == 0) {
																							method = Method.ZERO;
																						}
																						else {
																							if (Integer.parseInt(matcher.group()) == 1) {
																								method = Method.ONE;																								
																							}
																							else {
																								if (Integer.parseInt(matcher.group()) == 2) {
																									method = Method.TWO;
																								}							
																							}					
																						}
																					} catch (NumberFormatException e) {
																						System.out.println("Error Method=" + next3 + ";");
																						error = true;
																						JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																								" - NumberFormatException Thrown while parsing method identifier", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																						break;
																					}
																				}
																			}
																		}
																	}
																}
																else {
																	// The tests run in this order, so a piece containing
																	// GET is marked get even if it also contains another
																	// keyword; each branch leaves exactly one of the
																	// four flags set.
																	if (next.contains("GET")) {
																		resp = false;
																		server = false;
																		client = false;
																		get = true;																																		
																	}
																	else {
																		if (next.contains("RESP")) {
																			resp = true;
																			server = false;
																			client = false;
																			get = false;
																		}
																		else {
																			if (next.contains("CLIENT")) {
																				server = false;
																				client = true;
																				resp = false;
																				get = false;
																			} 
																			else {
																				if (next.contains("SERVER")) {
																					server = true;
																					client = false;
																					resp = false;
																					get = false;
																				} 	
																				else {
																					// ' REQUEST: 151' builds MessageGroup4 with the type
																					// chosen earlier, such as Local HIT, the document id
																					// from the third piece and request 151, and ends the
																					// line.
																					if (next.contains("REQUEST:")) {
																						StringTokenizer stringTokenizer2 = new StringTokenizer (next, ":");
																						next2 = new String ();
																						if (stringTokenizer2.hasMoreTokens()) {
																							next2 = stringTokenizer2.nextToken();
																							if (stringTokenizer2.hasMoreTokens()) {
																								next2 = stringTokenizer2.nextToken();
																								StringTokenizer stringTokenizer3 = new StringTokenizer (next2, " ");
																								next3 = new String ();
																								if (stringTokenizer3.hasMoreTokens()) {
																									next3 = stringTokenizer3.nextToken();
																									patternToFind = Pattern.compile("\\d+");
																									matcher = patternToFind.matcher(next3);
																									if (matcher.find()) {
																										try {
																											idRequest = Integer.parseInt(matcher.group());
																										} catch (NumberFormatException e) {
																											System.out.println("Error IdRequest=" + next3 + ";");
																											error = true;
																											JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																													" - NumberFormatException Thrown while parsing number of request", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																											break;
																										}
																										if (!error) {
																											MessageGroup4 ms1 = new MessageGroup4 (idNode,
																											instantOffset,
																											layer,
																											messageType, description,
																											idDocument, idRequest);
																											appInfo.getNodeEventsMessagingList().add(ms1);
																											break;
																										}
																									}
																									else {
																										error = true;
																										JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																												" - Number of request not found", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																										break;	
																									}																									
																								}																								
																							}																						
																						}																				
																					}
																					else {
																						// Builds MessageGroup5 with the destination node,
																						// using the type chosen earlier such as RP
																						// Interception, and ends the line.
																						if (next.contains("DEST:")) {
																							StringTokenizer stringTokenizer2 = new StringTokenizer (next, ":");
																							next2 = new String ();
																							if (stringTokenizer2.hasMoreTokens()) {
																								next2 = stringTokenizer2.nextToken();
																								if (stringTokenizer2.hasMoreTokens()) {
																									next2 = stringTokenizer2.nextToken();
																									StringTokenizer stringTokenizer3 = new StringTokenizer (next2, " ");
																									next3 = new String ();
																									if (stringTokenizer3.hasMoreTokens()) {
																										next3 = stringTokenizer3.nextToken();
																										patternToFind = Pattern.compile("\\d+");
																										matcher = patternToFind.matcher(next3);
																										if (matcher.find()) {
																											try {
																												DestinationPeerId = Integer.parseInt(matcher.group());
																												if (DestinationPeerId >= numNodesSimulation) {
																													error = true;
																													JOptionPane.showMessageDialog(null, " Maximum number of nodes is " + numNodesSimulation + " (0-" + (numNodesSimulation-1) + "). " +
																															"Error in line " + lineNumber + " :\"" + line + "\"", " Notification ", JOptionPane.INFORMATION_MESSAGE);																											
																													break;												
																												}
																											} catch (NumberFormatException e) {
																												System.out.println("Error DestinationPeerId=" + next3 + ";");
																												error = true;
																												JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																														" - NumberFormatException Thrown while parsing Destination peer node identifier", " Notification ", JOptionPane.INFORMATION_MESSAGE);	
																												break;
																											}
																											if (!error) {
																												MessageGroup5 ms20 = new MessageGroup5 (idNode,
																												instantOffset,
																												layer,
																												messageType, description,
																												idDocument, DestinationPeerId);
																												appInfo.getNodeEventsMessagingList().add(ms20);
																												break;
																											}																											
																										}
																										else {
																											error = true;
																											JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																													" - Destination peer node identifier not found", " Notification ", JOptionPane.INFORMATION_MESSAGE);																											
																											break;
																										}																										
																									}																										
																								}
																							}
																						}
																						else {																						
																							// Stores the document id for a fifth or later piece
																							// to use; no event is added yet.
																							if (next.contains("ID:")) {
																								StringTokenizer stringTokenizer2 = new StringTokenizer (next, ":");
																								next2 = new String ();
																								if (stringTokenizer2.hasMoreTokens()) {
																									next2 = stringTokenizer2.nextToken();
																									if (stringTokenizer2.hasMoreTokens()) {
																										next2 = stringTokenizer2.nextToken();
																										StringTokenizer stringTokenizer3 = new StringTokenizer (next2, " ");
																										next3 = new String ();
																										if (stringTokenizer3.hasMoreTokens()) {
																											next3 = stringTokenizer3.nextToken();
																											patternToFind = Pattern.compile("\\d+");
																											matcher = patternToFind.matcher(next3);
																											if (matcher.find()) {
																												try {
																													idDocument = Integer.parseInt(matcher.group());
																												} catch (NumberFormatException e) {
																													System.out.println("Error IdDocument=" + next3 + ";");
																													error = true;
																													JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" +  
																															" - NumberFormatException Thrown while parsing document identifier", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																													break;
																												}
																											}
																											else {
																												error = true;
																												JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																														" - Document identifier not found", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																												break;
																											}																											
																										}																											
																									}
																								}
																							}
																						}																					
																					}			
																				}																					
																			}
																		}
																	}
																}
															}
														}
														else {
															// Fifth piece: for 'label ID: n', the label before
															// ':' together with the client, server, send and
															// recv flags picks the type. Order matters, because
															// 'RP INTERCEPTION HIT' also contains 'INTERCEPTION
															// HIT' and must be tested first: ' RP INTERCEPTION
															// HIT ID: 42' with client set gives type 9 and
															// document 42.
															if (!fifth) {
																fifth = true;
																/* ID: 262657 */
																if (next.contains(("ID:"))) {
																	StringTokenizer stringTokenizer2 = new StringTokenizer (next, ":");
																	next2 = new String ();
																	if (stringTokenizer2.hasMoreTokens()) {
																		next2 = stringTokenizer2.nextToken();
																		if (next2.contains("ERROR_GET FORWARDED") && server) {
																			messageType = 6;
																			description = Description.CNA_RECVSERVERERRORGETFORWARDED;
																		} 
																		else {
																			if (next2.contains("RP INTERCEPTION HIT") && client) {																			
																				messageType = 9;
																				description = Description.CNA_RECVCLIENTRPINTERCEPTIONHIT;
																			}
																			else {
																				if (next2.contains("INTERCEPTION HIT") && client) {
																					messageType = 21;
																					description = Description.CNA_RECVCLIENTINTERCEPTIONHIT;																				
																				}
																				else {
																					if (next2.contains("REDIRECTION HIT") && client) {
																						messageType = 11;
																						description = Description.CNA_RECVCLIENTREDIRECTIONHIT;
																					} 	
																					else {
																						if (next2.contains("REDIRECTION ERROR") && client) {																						
																							messageType = 12;
																							description = Description.CNA_RECVCLIENTREDIRECTIONERROR;
																						}	
																						else {
																							if (next2.contains("ERROR_GET RECEIVED") && client) {
																								messageType = 13;
																								description = Description.CNA_RECVCLIENTERRORGETRECEIVED;
																							}	
																							else {
																								if (next2.contains("ERROR_GET FORWARDED") && client) {
																									messageType = 14;
																									description = Description.CNA_RECVCLIENTERRORGETFORWARDED;																				
																								}	
																								else {
																									// A received response (type 7) needs more pieces
																									// after this one, which carry size, TTL and RTIME,
																									// as well as recv from the third piece and resp from
																									// the fourth.
																									if (stringTokenizer.hasMoreTokens() && recv && resp) {
																										messageType = 7;
																										description = Description.CNA_RECVRESPONSE;
																									} 
																									else {
																										if (server && recv) {
																											messageType = 4;
																											description = Description.CNA_RECVSERVER;
																										}
																										else {
																											if (recv) {
																												messageType = 15;
																												description = Description.RP_RECV;
																											}
																											else {
																												if (forward) {
																													messageType = 19;
																													description = Description.RP_SENDFORWARD;
																												}
																											}																											
																										}																										
																									}
																								}																								
																							}																							
																						}																						
																					}																					
																				}																			
																			}																			
																		}																														
																	}
																	if (stringTokenizer2.hasMoreTokens()) {	
																		next2 = stringTokenizer2.nextToken();
																		StringTokenizer stringTokenizer3 = new StringTokenizer (next2, " ");
																		next3 = new String ();
																		if (stringTokenizer3.hasMoreTokens()) {
																			next3 = stringTokenizer3.nextToken();
																			Pattern patternToFind = Pattern.compile("\\d+");
																			Matcher matcher = patternToFind.matcher(next3);
																			if (matcher.find()) {
																				try {
																					idDocument = Integer.parseInt(matcher.group());
																				} catch (NumberFormatException e) {
																					System.out.println("Error IdDocument=" + next3 + ";");
																					error = true;
																					JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																							" - NumberFormatException Thrown while parsing document identifier", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																					break;
																				}
																				// Only these six types are complete at this piece;
																				// for the others the document id is stored and a
																				// later piece, such as NODE:, a pair or Size:,
																				// builds the event.
																				if (!error && (messageType == 4 || messageType == 9 || messageType == 11 || messageType == 12 ||
																							   messageType == 13 || messageType == 21)) {																			
																					MessageGroup1 ms4911121321 = new MessageGroup1 (idNode,
																					instantOffset,
																					layer,
																					messageType, description,
																					sourcePeerId, DestinationPeerId,
																					idDocument);
																					appInfo.getNodeEventsMessagingList().add(ms4911121321);
																					break;
																				}																					
																			}
																			else {
																				error = true;
																				JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																						" - Document identifier not found", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																				break;
																			}																			
																		}
																	}
																}
																else {	
																	// Type 8 is recorded here, and the sixth piece's
																	// pair of document ids builds the event.
																	if (next.contains("NOT REQUESTED")) {
																		messageType = 8;
																		description = Description.CNA_RECVCLIENTNOTREQUESTED;
																	}
																	else {
																		// A DEST: piece gives the redirection target; an
																		// event is added only when the third piece marked a
																		// redirection, but the line ends either way once the
																		// id parses.
																		if (next.contains("DEST:")) {																		
																			StringTokenizer stringTokenizer2 = new StringTokenizer (next, ":");
																			next2 = new String ();
																			if (stringTokenizer2.hasMoreTokens()) {
																				next2 = stringTokenizer2.nextToken();
																				if (stringTokenizer2.hasMoreTokens()) {
																					next2 = stringTokenizer2.nextToken();
																					StringTokenizer stringTokenizer3 = new StringTokenizer (next2, " ");
																					next3 = new String ();
																					if (stringTokenizer3.hasMoreTokens()) {
																						next3 = stringTokenizer3.nextToken();
																						Pattern patternToFind = Pattern.compile("\\d+");
																						Matcher matcher = patternToFind.matcher(next3);
																						int destNode = 0;
																						if (matcher.find()) {
																							try {
																								destNode = Integer.parseInt(matcher.group());
																								if (destNode >= numNodesSimulation) {
																									error = true;
																									JOptionPane.showMessageDialog(null, " Maximum number of nodes is " + numNodesSimulation + " (0-" + (numNodesSimulation-1) + "). " +
																											"Error in line " + lineNumber + " :\"" + line + "\"", " Notification ", JOptionPane.INFORMATION_MESSAGE);																											
																									break;	
																								}
																							} catch (NumberFormatException e) {
																								System.out.println("Error DestinationPeerId=" + next3 + ";");
																								error = true;
																								JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																										" - NumberFormatException Thrown while parsing Destination node identifier", " Notification ", JOptionPane.INFORMATION_MESSAGE);																							
																								break;
																							}																							
																							if (!error) {
																								if (redirection) {
																									MessageGroup15 ms16 = new MessageGroup15 (idNode, instantOffset,
																										layer, messageType, description, idDocument, destNode, sourcePeerId,
																										DestinationPeerId);
																									appInfo.getNodeEventsMessagingList().add(ms16);																									
																								}
																								break;
																							}																								
																						}
																						else {
																							error = true;
																							JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																									" - Destination node identifier not found", " Notification ", JOptionPane.INFORMATION_MESSAGE);																							
																							break;
																						}																						
																					}																						
																				}																
																			}	
																		}																	
																	}	
																}
															}
															else {																
																// Sixth piece: a pair such as '17:18' gives the
																// requested and the received document ids, digits
																// being found inside each half so surrounding
																// brackets are ignored, and builds MessageGroup8.
																if (!sixth) {
																	sixth = true;
																	/* [257871599:65536] */
																	Pattern patternToFind = Pattern.compile("\\d+:\\d+");
																	Matcher matcher = patternToFind.matcher(next);
																	if (matcher.find()) {
																		StringTokenizer stringTokenizer2 = new StringTokenizer (next, " ");
																		next2 = new String ();
																		if (stringTokenizer2.hasMoreTokens()) {
																			next2 = stringTokenizer2.nextToken();
																			try {
																				patternToFind = Pattern.compile("\\d+");
																				matcher = patternToFind.matcher(next2.split(":")[0]);
																				if (matcher.find()) {
																					idDocumentRequested = Integer.parseInt(matcher.group());
																				}
																			} catch (NumberFormatException e) {
																				System.out.println("Error idDocumentRequested = " + next2.split(":")[0]);
																				error = true;																			
																				JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																						" - NumberFormatException Thrown while parsing document requested identifier", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																				break;
																			}
																			try {																				
																				patternToFind = Pattern.compile("\\d+");
																				matcher = patternToFind.matcher(next2.split(":")[1]);
																				if (matcher.find()) {	
																					idDocument = Integer.parseInt(matcher.group());										
																				}
																			} catch (NumberFormatException e) {
																				System.out.println("Error idDocumentReceived = " + next2.split(":")[0]);
																				error = true;																			
																				JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																						" - NumberFormatException Thrown while parsing document received identifier", " Notification ", JOptionPane.INFORMATION_MESSAGE);	
																				break;
																			}
																			if (!error) {
																				MessageGroup8 ms8 = new MessageGroup8 (idNode,
																					instantOffset,
																					layer,
																					messageType, description,
																					sourcePeerId, DestinationPeerId,
																					idDocument, idDocumentRequested);
																				appInfo.getNodeEventsMessagingList().add(ms8);
																				break;
																			}																				
																		}
																	}
																	else {
																		// Sets type 2, a sent GET, and adds MessageGroup2
																		// with the request number; with no break, later
																		// pieces are still scanned.
																		if (next.contains("REQUEST:")) {
																			StringTokenizer stringTokenizer2 = new StringTokenizer (next, ":");
																			next2 = new String ();
																			if (stringTokenizer2.hasMoreTokens()) {
																				next2 = stringTokenizer2.nextToken();
																				if (stringTokenizer2.hasMoreTokens()) {
																					next2 = stringTokenizer2.nextToken();
																					StringTokenizer stringTokenizer3 = new StringTokenizer (next2, " ");
																					next3 = new String ();
																					if (stringTokenizer3.hasMoreTokens()) {
																						next3 = stringTokenizer3.nextToken();
																						patternToFind = Pattern.compile("\\d+");
																						matcher = patternToFind.matcher(next3);
																						if (matcher.find()) {
																							try {
																								idRequest = Integer.parseInt(matcher.group());
																							} catch (NumberFormatException e) {
																								System.out.println("Error IdRequest=" + next3 + ";");
																								error = true;																							
																								JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																										" - NumberFormatException Thrown while parsing number of request", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																								break;
																							}
																							if (!error) {
																								messageType = 2;
																								description = Description.CNA_SENDGET;
																								MessageGroup2 ms2 = new MessageGroup2 (idNode,
																								instantOffset,
																								layer,
																								messageType, description,
																								sourcePeerId, DestinationPeerId,
																								idDocument, idRequest);
																								appInfo.getNodeEventsMessagingList().add(ms2);
																							}																								
																						}
																						else {
																							error = true;
																							JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																									" - Number of request not found", " Notification ", JOptionPane.INFORMATION_MESSAGE);																								
																							break;
																						}																						
																					}																							
																				}
																			}
																		}
																		else {
																			// Without a METHOD piece the affected node goes into
																			// MessageGroup14 with the type set earlier, such as
																			// type 6 or 14; the line continues.
																			if (next.contains("NODE:") && method == null) {																				
																				StringTokenizer stringTokenizer2 = new StringTokenizer (next, ":");
																				next2 = new String ();
																				if (stringTokenizer2.hasMoreTokens()) {
																					next2 = stringTokenizer2.nextToken();
																					if (stringTokenizer2.hasMoreTokens()) {
																						next2 = stringTokenizer2.nextToken();
																						StringTokenizer stringTokenizer3 = new StringTokenizer (next2, " ");
																						next3 = new String ();
																						if (stringTokenizer3.hasMoreTokens()) {
																							next3 = stringTokenizer3.nextToken();
																							patternToFind = Pattern.compile("\\d+");
																							matcher = patternToFind.matcher(next3);
																							if (matcher.find()) {
																								try {
																									idNodeAffected = Integer.parseInt(matcher.group());
																									if (idNodeAffected >= numNodesSimulation) {
																										error = true;
																										JOptionPane.showMessageDialog(null, " Maximum number of nodes is " + numNodesSimulation + " (0-" + (numNodesSimulation-1) + "). " +
																												"Error in line " + lineNumber + " :\"" + line + "\"", " Notification ", JOptionPane.INFORMATION_MESSAGE);																												
																										break;	
																									}
																								} catch (NumberFormatException e) {
																									System.out.println("Error IdNodeAffected=" + next3 + ";");
																									error = true;
																									JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																											" - NumberFormatException Thrown while parsing node affected identifier", " Notification ", JOptionPane.INFORMATION_MESSAGE);	
																									break;
																								}
																								if (!error) {
																									MessageGroup14 ms614 = new MessageGroup14 (idNode, instantOffset, layer,
																										messageType, description, sourcePeerId, DestinationPeerId, idDocument,																									
																										idNodeAffected);
																									appInfo.getNodeEventsMessagingList().add(ms614);
																								}																								
																							}
																							else {
																								error = true;
																								JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																										" - Node affected identifier not found", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																								break;
																							}																							
																						}																								
																					}
																				}
																			}																			
																			else {
																				// With a method from the fourth piece the affected
																				// node goes into MessageGroup9, and the line ends.
																				if (next.contains("NODE:") && method != null) {
																					StringTokenizer stringTokenizer2 = new StringTokenizer (next, ":");
																					next2 = new String ();
																					if (stringTokenizer2.hasMoreTokens()) {
																						next2 = stringTokenizer2.nextToken();
																						if (stringTokenizer2.hasMoreTokens()) {
																							next2 = stringTokenizer2.nextToken();
																							StringTokenizer stringTokenizer3 = new StringTokenizer (next2, " ");
																							next3 = new String ();
																							if (stringTokenizer3.hasMoreTokens()) {
																								next3 = stringTokenizer3.nextToken();
																								patternToFind = Pattern.compile("\\d+");
																								matcher = patternToFind.matcher(next3);
																								if (matcher.find()) {
																									try {
																										idNodeAffected = Integer.parseInt(matcher.group());
																										if (idNodeAffected >= numNodesSimulation) {
																											error = true;
																											JOptionPane.showMessageDialog(null, " Maximum number of nodes is " + numNodesSimulation + " (0-" + (numNodesSimulation-1) + "). " +
																													"Error in line " + lineNumber + " :\"" + line + "\"", " Notification ", JOptionPane.INFORMATION_MESSAGE);																											
																											break;	
																										}
																										MessageGroup9 ms1519 = new MessageGroup9 (idNode, instantOffset, layer,
																											messageType, description, sourcePeerId, DestinationPeerId, idDocument,
																											method, idNodeAffected);
																										appInfo.getNodeEventsMessagingList().add(ms1519);
																										break;
																									} catch (NumberFormatException e) {
																										System.out.println("Error IdNodeAffected=" + next3 + ";");
																										error = true;
																										JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																												" - NumberFormatException Thrown while parsing node affected identifier", " Notification ", JOptionPane.INFORMATION_MESSAGE);																										
																										break;
																									}																									
																								}
																								else {
																									error = true;
																									JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																											" - Node affected identifier not found", " Notification ", JOptionPane.INFORMATION_MESSAGE);																									
																									break;
																								}																								
																							}																								
																						}
																					}
																				}
																				else {
																					// Stores the size and picks type 5 for send with
																					// server or 10 for send with client; the seventh
																					// piece's TTL then builds the event.
																					if (next.contains("Size:")) {
																						StringTokenizer stringTokenizer2 = new StringTokenizer (next, ":");
																						next2 = new String ();
																						if (stringTokenizer2.hasMoreTokens()) {
																							next2 = stringTokenizer2.nextToken();
																							if (stringTokenizer2.hasMoreTokens()) {
																								next2 = stringTokenizer2.nextToken();
																								StringTokenizer stringTokenizer3 = new StringTokenizer (next2, " ");
																								next3 = new String ();
																								if (stringTokenizer3.hasMoreTokens()) {
																									next3 = stringTokenizer3.nextToken();
																									patternToFind = Pattern.compile("\\d+");
																									matcher = patternToFind.matcher(next3);
																									if (matcher.find()) {
																										try {
																											sizeDocument = Integer.parseInt(matcher.group());
																										} catch (NumberFormatException e) {
																											System.out.println("Error SizeDocument=" + next3 + ";");
																											error = true;
																											JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																													" - NumberFormatException Thrown while parsing size of the document", " Notification ", JOptionPane.INFORMATION_MESSAGE);	
																											break;
																										}
																										if (send && server) {												
																											messageType = 5;
																											description = Description.CNA_SENDSERVER;
																										} 
																										else {
																											if (send && client) {
																												messageType = 10;
																												description = Description.CNA_SENDCLIENT;
																											}
																										}																						
																									}
																									else {
																										error = true;
																										JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																												" - Size of the document not found", " Notification ", JOptionPane.INFORMATION_MESSAGE);																										
																										break;
																									}																									
																								}																								
																							}
																						}
																					}
																					else {
																						/* NHOPS: 0*/
																						if (next.contains("NHOPS:")) {
																							StringTokenizer stringTokenizer2 = new StringTokenizer (next, ":");
																							next2 = new String ();
																							if (stringTokenizer2.hasMoreTokens()) {
																								next2 = stringTokenizer2.nextToken();
																								if (stringTokenizer2.hasMoreTokens()) {
																									next2 = stringTokenizer2.nextToken();
																									StringTokenizer stringTokenizer3 = new StringTokenizer (next2, " ");
																									next3 = new String ();
																									if (stringTokenizer3.hasMoreTokens()) {
																										next3 = stringTokenizer3.nextToken();
																										patternToFind = Pattern.compile("\\d+");
																										matcher = patternToFind.matcher(next3);
																										if (matcher.find()) {
																											try {
																												nHops = Integer.parseInt(matcher.group());
																											} catch (NumberFormatException e) {
																												System.out.println("Error nHops=" + next3 + ";");
																												error = true;
																												JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																														" - NumberFormatException Thrown while parsing number of hops", " Notification ", JOptionPane.INFORMATION_MESSAGE);	
																												break;
																											}
																										}
																										else {
																											error = true;
																											JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																													" - Number of hops not found", " Notification ", JOptionPane.INFORMATION_MESSAGE);																										
																											break;
																										}																										
																									}																								
																								}
																							}
																						}																						
																					}			
																				}
																			}
																		}																			
																	}
																}
																else {																
																	/* 
																	 * TTL: 1.0 Size: 9000 RTIME: Secs produced: 0.003(0.003) Instant:289.309 - RP  - OK Request Type: H Size: 9000
																	 * TTL: 1.0 Size: 9000 RTIME: Secs produced: 0.003(0.003) Instant:289.309 - CLIENT - IdRequest:151 - RESPONSE RECEIVED FROM HIT
																	 */								  
																	if (!seventh) {
																		// Seventh piece: 'TTL: x' finishes a send event with
																		// the stored size and this TTL, while 'Size: n'
																		// starts a received response whose next two pieces,
																		// pulled straight from the outer tokenizer, are
																		// expected to be TTL and RTIME.
																		seventh = true;
																		/* TTL: 1.0 */
																		if (next.contains("TTL:")) {
																			StringTokenizer stringTokenizer2 = new StringTokenizer (next, ":");
																			next2 = new String ();
																			if (stringTokenizer2.hasMoreTokens()) {
																				next2 = stringTokenizer2.nextToken();
																				if (stringTokenizer2.hasMoreTokens()) {
																					next2 = stringTokenizer2.nextToken();
																					StringTokenizer stringTokenizer3 = new StringTokenizer (next2, " ");
																					next3 = new String ();
																					if (stringTokenizer3.hasMoreTokens()) {
																						next3 = stringTokenizer3.nextToken();
																						Pattern patternToFind = Pattern.compile("([0-9]+).([0-9]+)");
																						Matcher matcher = patternToFind.matcher(next3);
																						if (matcher.find()) {
																							try {
																								// Example: ' TTL: 1.0' gives 1.0, so MessageGroup6
																								// carries the size from the sixth piece and a TTL of
																								// 1.0; no break follows, but no later piece can add
																								// anything.
																								ttlDocument = Double.parseDouble(matcher.group());
																								MessageGroup6 ms510 = new MessageGroup6 (idNode, instantOffset, layer,
																									messageType, description, sourcePeerId, DestinationPeerId,
																									idDocument, sizeDocument, ttlDocument);
																								appInfo.getNodeEventsMessagingList().add(ms510);
																							} catch (NumberFormatException e) {
																								System.out.println("Error ttlDocument=" + next3 + ";");
																								error = true;
																								JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																										" - NumberFormatException Thrown while parsing document ttl", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																								break;
																							}																							
																						}																							
																					}																						
																				}
																			}
																		}
																		else {
																			/* Size: 9000 */
																			if (next.contains("Size:")) {
																				StringTokenizer stringTokenizer2 = new StringTokenizer (next, ":");
																				next2 = new String ();
																				if (stringTokenizer2.hasMoreTokens()) {
																					next2 = stringTokenizer2.nextToken();
																					if (stringTokenizer2.hasMoreTokens()) {
																						next2 = stringTokenizer2.nextToken();
																						StringTokenizer stringTokenizer3 = new StringTokenizer (next2, " ");
																						next3 = new String ();
																						if (stringTokenizer3.hasMoreTokens()) {
																							next3 = stringTokenizer3.nextToken();
																							Pattern patternToFind = Pattern.compile("\\d+");
																							Matcher matcher = patternToFind.matcher(next3);
																							if (matcher.find()) {
																								try {
																									sizeDocument = Integer.parseInt(matcher.group());
																								} catch (NumberFormatException e) {
																									System.out.println("Error sizeDocument=" + next3 + ";");
																									error = true;
																									JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																											" - NumberFormatException Thrown while parsing document size ", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																									break;
																								}
																								/* TTL: 1.0 */
																								if (stringTokenizer.hasMoreTokens()) {
																									next = stringTokenizer.nextToken();
																									if (next.contains("TTL:")) {
																										stringTokenizer2 = new StringTokenizer (next, ":");
																										next2 = new String ();
																										if (stringTokenizer2.hasMoreTokens()) {
																											next2 = stringTokenizer2.nextToken();
																											if (stringTokenizer2.hasMoreTokens()) {
																												next2 = stringTokenizer2.nextToken();
																												stringTokenizer3 = new StringTokenizer (next2, " ");
																												next3 = new String ();
																												boolean ttlDocumentTaken = false;
																												if (stringTokenizer3.hasMoreTokens()) {
																													next3 = stringTokenizer3.nextToken();
																													if (!ttlDocumentTaken) {
																														patternToFind = Pattern.compile("([0-9]+).([0-9]+)");
																														matcher = patternToFind.matcher(next3);
																														if (matcher.find()) {
																															try {
																																ttlDocument = Double.parseDouble(matcher.group());
																																ttlDocumentTaken = true;
																															} catch (NumberFormatException e) {
																																System.out.println("Error ttlDocument=" + next3 + ";");
																																error = true;
																																JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																																		" - NumberFormatException Thrown while parsing document ttl", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																																break;
																															}
																														}
																													}
																												}
																											}
																										}
																									}
																								}
																								/* RTIME: Secs produced: 0.003(0.003) Instant:289.309 - RP ... */
																								if (stringTokenizer.hasMoreTokens()) {
																									next = stringTokenizer.nextToken();
																									/* RTIME: Secs produced: 0.003(0.003) Instant:289.309 - CLIENT - ... */
																									if (next.contains("RTIME:")) {
																										stringTokenizer2 = new StringTokenizer (next, ":");
																										next2 = new String ();
																										if (stringTokenizer2.hasMoreTokens()) {
																											next2 = stringTokenizer2.nextToken();
																											if (stringTokenizer2.hasMoreTokens()) {
																												next2 = stringTokenizer2.nextToken();
																												stringTokenizer3 = new StringTokenizer (next2, " ");
																												next3 = new String ();
																												instantRequestTaken = false;
																												rh = false;
																												RPih = false;
																												ih = false;
																												notRequested = false;
																												// After ':', the first token matching the decimal
																												// pattern is the request instant, and every token
																												// after it is compared with RH, IH, RPH and NR.
																												// Example: ' 12.34 RH NR' gives instant 12.34 with
																												// rh and notRequested true.
																												while (stringTokenizer3.hasMoreTokens()) {
																													next3 = stringTokenizer3.nextToken();
																													if (instantRequestTaken) {
																														if (next3.compareTo("RH") == 0) {
																															rh = true;
																														} else {
																															if (next3.compareTo("IH") == 0) {
																																ih = true;
																															} else {
																																if (next3.compareTo("RPH") == 0) {
																																	RPih = true;
																																} else {
																																	if (next3.compareTo("NR") == 0) {
																																		notRequested = true;
																																	}
																																}
																															}
																														} 
																													} else {
																														patternToFind = Pattern.compile("([0-9]+).([0-9]+)");
																														matcher = patternToFind.matcher(next3);
																														if (matcher.find()) {
																															try {
																																instantRequest = Double.parseDouble(matcher.group());
																																instantRequestTaken = true;
																															} catch (NumberFormatException e) {
																																System.out.println("Error instantRequest=" + next3 + ";");
																																error = true;
																																JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																																		" - NumberFormatException Thrown while parsing instant of the request", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																															}																											
																														}	
																													}
																													if (error) {
																														break;
																													}
																												}
																												// The response event is added even when no instant
																												// was found, with instantRequest 0 and every marker
																												// false.
																												if (!error) {	
																													MessageGroup7 ms7 = new MessageGroup7 (idNode, instantOffset, layer, messageType,
																														description, sourcePeerId, DestinationPeerId, idDocument, sizeDocument,
																														ttlDocument, nHops, rh, ih, RPih, instantRequest, notRequested);
																													appInfo.getNodeEventsMessagingList().add(ms7);
																												}																									
																											}		
																										}
																									}
																								}
																							}
																							else {
																								error = true;
																								JOptionPane.showMessageDialog(null, " Error in line " + lineNumber + " :" + "\"" + line + "\"" + 
																										" - Document size not found", " Notification ", JOptionPane.INFORMATION_MESSAGE);
																								break;
																							}
																						}								
																					}
																				}
																			}
																		}																
																	}
																}															
															}
														}
													}
												}											
											}									
										}
									}
								}	
							}
						}
					}
				}							
			}
			// The text gathered so far is returned even when a bad line raised error; openFile
			// then decides from the flag, not from this value.
			fileReader.close();
			fileString = fileBuffer.toString();		
		}
		catch (IOException e) {
			// Prints the exception message and returns null, which openFile reports as false.
			System.out.println(e.getMessage());
			return null;
		}
		// Another request for garbage collection after parsing a possibly large trace; the JVM may
		// ignore it.
		System.gc();		
		return fileString;
	}

	/**
	 * Gives the shared state this controller writes parsed data into.
	 */
	public ApplicationInformation getAppInfo() {
		return appInfo;
	}

	/**
	 * Replaces the shared state; needed before openFile when the no-argument constructor was used.
	 */
	public void setAppInfo(ApplicationInformation appInfo) {
		this.appInfo = appInfo;
	}	
	
	/**
	 * Chooser description of the loaded .pos file, or empty before one is accepted.
	 */
	public String getPositioningFile() {
		return positioningFile;
	}

	/**
	 * Overwrites the stored .pos description; openFile sets it again on the next accepted .pos
	 * file.
	 */
	public void setPositioningFile(String positioningFile) {
		this.positioningFile = positioningFile;
	}

	/**
	 * Chooser description of the loaded trace, or empty before one is accepted.
	 */
	public String getSimulationFile() {
		return simulationFile;
	}

	/**
	 * Overwrites the stored trace description; openFile sets it again on the next accepted .txt
	 * file.
	 */
	public void setSimulationFile(String simulationFile) {
		this.simulationFile = simulationFile;
	}

	/**
	 * Resets names, durations and the error flag so a new pair of files can be checked. Node
	 * counts are left as they are and change only when a later file supplies its count line, and
	 * the loaded flags in appInfo are not touched here.
	 */
	public void clearVariables () {
		simulationFile = new String("");
		positioningFile = new String("");
		error = false;
		durationPositioning = 0;
		durationSimulation = 0;
	}
}
