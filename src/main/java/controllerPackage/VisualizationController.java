/*
 * Drives playback of a recorded node simulation in a Java 3D scene. Swing timers, a millisecond
 * time slider and the step controls all move one shared position in appInfo's event array, and
 * node motion, message paths, halos, statistics and the clock text are kept in step with it. The
 * event timer fires when the next event is due and applies it in timerTriggered, while the slider
 * timer advances the slider every few milliseconds in timerSliderTriggered. Pause bookkeeping in
 * appInfo lets play, pause and speed changes recompute the remaining delay. Three adjusting flags
 * keep handlers from acting while another one is rearranging state.
 */
package controllerPackage;

import java.awt.Image;
import java.math.BigDecimal;
import java.util.Iterator;

import javax.media.j3d.Shape3D;
import javax.media.j3d.Text3D;
import javax.media.j3d.Transform3D;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.vecmath.Vector3f;

import modelPackage.ApplicationInformation;
import modelPackage.MessageGroup1;
import modelPackage.MessageGroup10;
import modelPackage.MessageGroup14;
import modelPackage.MessageGroup15;
import modelPackage.MessageGroup6;
import modelPackage.MessageGroup9;
import modelPackage.NodeEventsMessaging;
import modelPackage.NodeEventsPositioning;
import modelPackage.NodeInformation;
import modelPackage.NodeTransformationBranch;
import modelPackage.NodeTranslation;

import viewPackage.CacheTableWindow;

public class VisualizationController{	
	
	/**
	 * Shared application state: window widgets, both timers, the event array and its counter, the
	 * node list, the pause timestamps and the speed ratio. Every method reads and writes playback
	 * state through it rather than keeping its own copy.
	 */
	private ApplicationInformation appInfo;
	/**
	 * Set while timerTriggered applies events or re-arms the event timer. playPausePressed,
	 * speedChanged, timerSliderTriggered and the step methods skip their work while it is true.
	 */
	private boolean adjustingTimer;
	/**
	 * True for the duration of speedChanged's rescaling, so timer ticks that arrive meanwhile take
	 * the recovery or restart paths instead of applying events.
	 */
	private boolean adjustingSpeed;	
	/**
	 * Slider value in milliseconds as last written by timerSliderTriggered. It is compared with
	 * the next pause instant, scaled to slider milliseconds, to detect that the slider has run
	 * past an event.
	 */
	private long realInstant;
	/**
	 * True while the slider is moved by the user or by a step or goto action. Both timer handlers
	 * leave the slider and counter alone while it holds, and timerSliderTriggered clears it once
	 * the slider no longer reports adjustment.
	 */
	private boolean adjustingSlider;
	/**
	 * True once the slider reaches the simulation duration. Forward steps are refused while it
	 * holds, and the next play rewinds to zero instead of resuming.
	 */
	private boolean animationEnded;
	/**
	 * True after the final event has been consumed. It stops timerTriggered's recovery branch from
	 * restarting the timer and stops timerSliderTriggered from snapping the slider back to a pause
	 * instant.
	 */
	private boolean lastEvent;
	/**
	 * Period of the slider timer in milliseconds. Each tick advances the slider by ratioSpeed
	 * times this value, e.g. 20 ms of slider time per tick at speed 2.
	 */
	private int minimumDelay;
	/**
	 * Tolerance in slider milliseconds before the slider counts as having reached or passed the
	 * next pause instant. speedChanged sets it from the speed, from 2 at speed 0.1 up to 200 at
	 * speed 10.
	 */
	private int minimumDifference;
	/**
	 * Slider ticks counted since the last periodic position correction, which is only made when no
	 * simulation file has been read.
	 */
	private int counter;
	/**
	 * Direction of the last step-by-step move. After a forward step the counter sits one past the
	 * event on screen, after a backward step it sits on it, so the next step reads these flags to
	 * decide how far to move the counter.
	 */
	private boolean lastEventForward;
	private boolean lastEventBackward;
	/**
	 * Slider position in seconds, boxed so its toString can be appended to the clock text.
	 */
	private Double currentInstant;
	/**
	 * Playback instant in seconds at full precision, set by every seek, step, pause and slider
	 * tick. Statistics and the cache windows read it through getExactCurrentInstant.
	 */
	private double exactCurrentInstant;
	/**
	 * Scratch references shared by the handlers below in place of local variables; each handler
	 * assigns them before it reads them on the paths shown.
	 */
	private NodeInformation nodeInfoTmp=null;
	private NodeTransformationBranch nodeTransfTmp=null;
	private NodeTranslation nodeTranslationTmp=null;
	private NodeEventsPositioning nodeEventsPositioningTmp=null;
	private NodeEventsMessaging nodeEventsMessagingTmp=null;
	/**
	 * Event instant in seconds, or in timerTriggered a distance in slider milliseconds, used when
	 * computing the next pause instant or a timer delay.
	 */
	private Double offset;
	/**
	 * Holds differences of pause instants so they can be rounded half-up to whole milliseconds
	 * before becoming timer delays.
	 */
	private BigDecimal bigDecimalTmp;
	/**
	 * Milliseconds the event timer had been running since its last start, paused time excluded,
	 * computed when resuming.
	 */
	private Long differenceLong;
	/**
	 * Delay in milliseconds from the last event to the end of the simulation.
	 */
	private Double doubleTmp;
	/**
	 * One Text3D reused for every clock update; the capability set in the constructor allows its
	 * string to change after it is shown.
	 */
	private Text3D textGeometry;
	/**
	 * Instant, flag and node id collected while timerTriggered draws a run of simultaneous
	 * messages, so statistics are shown once, after the run, for the last selected node met in it.
	 */
	private double instantOffsetTmp;
	private boolean showStatistics;
	private int idNodeTmp;
	
	/**
	 * Leaves every field at its default, including a null appInfo and a null textGeometry; only
	 * the other constructor prepares the object for the handlers below.
	 */
	public VisualizationController()
	{	
	}
	
	/**
	 * Resets all playback state to the start: instant zero, no adjustment in progress, no step
	 * direction, nothing ended. appInfo must already hold a scenario, since the clock geometry is
	 * built here from its 3D time font.
	 */
	public VisualizationController(ApplicationInformation pAppInfo)
	{
		appInfo=pAppInfo;
		realInstant=0;
		adjustingTimer=false;
		adjustingSlider=false;
		adjustingSpeed=false;
		animationEnded=false;
		lastEvent=false;		
		// A 10 ms slider tick; at speed 1 the slider therefore moves 10 ms per tick.
		minimumDelay=10;
		// Starting tolerance of 1 ms, kept until speedChanged sets one for the chosen speed.
		minimumDifference=1;
		currentInstant=new Double(0);
		offset=new Double(0);
		bigDecimalTmp=new BigDecimal("0");
		differenceLong=new Long(0);
		doubleTmp=new Double(0);
		textGeometry= new Text3D(appInfo.getScenario().getFont3DTime(), "");
		// Java 3D refuses to change a Text3D string once its geometry is part of a live scene
		// unless this capability was set beforehand, and updateCurrentTime rewrites the string on
		// every tick.
		textGeometry.setCapability(Text3D.ALLOW_STRING_WRITE);
		counter=0;
		lastEventForward =false;
		lastEventBackward =false;
		exactCurrentInstant=0.0;
		instantOffsetTmp=0;
		showStatistics=false;
		idNodeTmp=0;
	}
	
	/**
	 * Moves the slider forward by the number of milliseconds typed in the step field and brings
	 * positions, messages, statistics and halos to the new instant. A running playback is first
	 * paused through the play/pause button, and before the first play a start-then-pause sequence
	 * builds the node translations. Nothing moves once the animation has ended; a dialog says so.
	 */
	public void stepForwardPressed()
	{
		if (!animationEnded)
		{
			// Set when the first-play validation fails, so the step block below does not run on
			// that input.
			boolean errorBoolean=false;
			// First-play initialisation. The typed step is parsed only as a check; playback is
			// then started and paused again at once, which runs listNodesTranslationStart a single
			// time and leaves the scene paused with the event timer stopped and timeWhenPaused
			// stamped.
			if (appInfo.isPaused() && appInfo.isFirstPlay() && !adjustingSlider && !appInfo.getWindow().getStepTxt().getText().isEmpty())
			{
			try{
				// The parsed value is discarded; a NumberFormatException here aborts before any
				// playback state has changed.
				Integer.parseInt(appInfo.getWindow().getStepTxt().getText());
				appInfo.getWindow().getTimerSlider().start();							
				appInfo.setPaused(false);
				appInfo.getScenarioController().listNodesTranslationStart();
				appInfo.setFirstPlay(false);
				appInfo.getWindow().getTimerSlider().stop();	
				appInfo.setPaused(true);
				appInfo.setTimeWhenPaused(System.currentTimeMillis());		
				appInfo.getTimer().stop();
				appInfo.getScenarioController().pauseAllNodes();
			}
			catch(NumberFormatException n)
			{				
				JOptionPane.showMessageDialog(null, "Please insert a decimal number" , " Using Steps Erroneously ", JOptionPane.INFORMATION_MESSAGE);
				errorBoolean=true;	
				appInfo.getWindow().getStepTxt().setText("");
			}
			}
			else if (!appInfo.isPaused() && !adjustingSlider && !appInfo.getWindow().getStepTxt().getText().isEmpty()) 
				appInfo.getWindow().getPlayPause().doClick();
			else if (!appInfo.isPaused() && !adjustingSlider && appInfo.getWindow().getStepTxt().getText().isEmpty())
				JOptionPane.showMessageDialog(null, "Please insert a decimal number" , " Using Steps Erroneously ", JOptionPane.INFORMATION_MESSAGE);
			// Steps only while paused and not already adjusting. When the button click above
			// paused a running playback, isPaused already holds here and the step follows in the
			// same call.
			if (appInfo.isPaused() && !adjustingSlider && !errorBoolean)	{		
				// Marks the slider as being moved so that ticks of both timers arriving during
				// this step leave the slider and the event counter untouched.
				adjustingSlider = true;
				if (!appInfo.getWindow().getStepTxt().getText().isEmpty())
				{
					int offsetInt=0;
					try
					{
						offsetInt=Integer.parseInt(appInfo.getWindow().getStepTxt().getText());
						// Bound check in slider milliseconds: slider 4000, step 500 and a 10 s
						// simulation give 4500 <= 10000, so the slider moves to 4500 and the
						// instant becomes 4.5 s. A step to 10500 would be refused with a dialog.
						if (appInfo.getWindow().getSliderTime().getValue()+offsetInt<=appInfo.getSimulationDuration()*1000)
						{
							appInfo.getWindow().getSliderTime().setValue(appInfo.getWindow().getSliderTime().getValue()+offsetInt);
							appInfo.getWindow().getSliderTime().setToolTipText(""+ appInfo.getWindow().getSliderTime().getValue());							
							// Recomputed from the slider reading after setValue, so the statistics
							// below use exactly the instant the slider shows.
							exactCurrentInstant=(appInfo.getWindow().getSliderTime().getValue()*1.0)/1000.0;
							updateCurrentTime();
							// Positions and message displays are rebuilt for the new slider value,
							// in milliseconds, before statistics are read for that instant.
							appInfo.getScenarioController().adjustPositionsAndMessages(appInfo.getWindow().getSliderTime().getValue());		
							// Statistics are refreshed for every node in the list, selected or
							// not.
							for (Iterator it=appInfo.getNodesList().iterator();it.hasNext();)
							{
								nodeInfoTmp= (NodeInformation)it.next();
								appInfo.getStatisticsController().showStatistics(nodeInfoTmp.getIdNode(), exactCurrentInstant);
							}
							// Halos are evaluated 0.000001 s past the instant, the same small
							// offset nearly every halo update in this class adds.
							appInfo.getScenarioController().updateHaloAppearance(appInfo.getWindow().getSliderTime().getValue()/1000.0+0.000001);
							// Every seek in this class makes this call after moving the slider, so
							// the scenario controller forgets the last forward send recorded on
							// each node.
							appInfo.getScenarioController().removeLastForwardSentToEveryNode();
							
						}
						else
							JOptionPane.showMessageDialog(null, "It is not possible to go "+ offsetInt+" miliseconds forward " , " Using Steps Erroneously ", JOptionPane.INFORMATION_MESSAGE);					
					}
					catch(NumberFormatException n)
					{			
						// Reached when the field no longer parses at this point; it is emptied so
						// the next attempt starts from a blank field.
						JOptionPane.showMessageDialog(null, "Please insert a decimal number" , " Using Steps Erroneously ", JOptionPane.INFORMATION_MESSAGE);
						appInfo.getWindow().getStepTxt().setText("");
					}			
				}
				else	
					JOptionPane.showMessageDialog(null, "Please insert a decimal number" , " Using Steps Erroneously ", JOptionPane.INFORMATION_MESSAGE);
			
				// Released on the dialog paths as well, so the timer handlers resume their normal
				// work after any outcome.
				adjustingSlider = false;			
			}	
		}
		else
			JOptionPane.showMessageDialog(null, "It is not possible to go forward. Animation end is reached " , " Using Steps Erroneously ", JOptionPane.INFORMATION_MESSAGE);					
	}
	
	/**
	 * Moves the slider back by the typed step in milliseconds with the same refresh as
	 * stepForwardPressed. No first-play initialisation is done here, and a step that would take
	 * the slider below zero is refused with a dialog.
	 */
	public void stepBackwardPressed()
	{
		if (!appInfo.isPaused() && !adjustingSlider && !appInfo.getWindow().getStepTxt().getText().isEmpty()) 
			appInfo.getWindow().getPlayPause().doClick();
		else if (!appInfo.isPaused() && !adjustingSlider && appInfo.getWindow().getStepTxt().getText().isEmpty())
			JOptionPane.showMessageDialog(null, "Please insert a decimal number" , " Using Steps Erroneously ", JOptionPane.INFORMATION_MESSAGE);
		if (appInfo.isPaused() && !adjustingSlider)
		{			
			adjustingSlider = true;
			// Any backward move leaves the ended state, so a later play resumes from the new
			// instant instead of rewinding to zero.
			animationEnded=false;
			if (!appInfo.getWindow().getStepTxt().getText().isEmpty())
			{
				int offsetInt=0;
				try
				{
					offsetInt=Integer.parseInt(appInfo.getWindow().getStepTxt().getText());
					// Slider 300 with step 500 fails this check; slider 800 with step 500 moves to
					// 300, an instant of 0.3 s.
					if (appInfo.getWindow().getSliderTime().getValue()>=offsetInt)
					{
						appInfo.getWindow().getSliderTime().setValue(appInfo.getWindow().getSliderTime().getValue()-offsetInt);
						appInfo.getWindow().getSliderTime().setToolTipText(""+ appInfo.getWindow().getSliderTime().getValue());
						updateCurrentTime();
						exactCurrentInstant=(appInfo.getWindow().getSliderTime().getValue()*1.0)/1000.0;						
						appInfo.getScenarioController().adjustPositionsAndMessages(appInfo.getWindow().getSliderTime().getValue());		
						for (Iterator it=appInfo.getNodesList().iterator();it.hasNext();)
						{
							nodeInfoTmp= (NodeInformation)it.next();				
							// Statistics take the instant straight from the slider reading; it
							// equals exactCurrentInstant, which was just computed from the same
							// value.
							appInfo.getStatisticsController().showStatistics(nodeInfoTmp.getIdNode(), appInfo.getWindow().getSliderTime().getValue()/1000.0);	
						}
						appInfo.getScenarioController().updateHaloAppearance(appInfo.getWindow().getSliderTime().getValue()/1000.0+0.000001);
						appInfo.getScenarioController().removeLastForwardSentToEveryNode();
						
					}
					else
						JOptionPane.showMessageDialog(null, "It is not possible to go "+offsetInt+" miliseconds bakward " , " Using Steps Erroneously ", JOptionPane.INFORMATION_MESSAGE);
				}
				catch(NumberFormatException n)
				{			
					JOptionPane.showMessageDialog(null, "Please insert a decimal number" , " Using Steps Erroneously ", JOptionPane.INFORMATION_MESSAGE);
					appInfo.getWindow().getStepTxt().setText("");
				}			
			}
			else	
				JOptionPane.showMessageDialog(null, "Please insert a decimal number" , " Using Steps Erroneously ", JOptionPane.INFORMATION_MESSAGE);
			
			adjustingSlider = false;			
		}			
	}
	
	/**
	 * Jumps to an absolute instant typed in milliseconds and returns true only when the jump took
	 * place, false after any dialog. It shares stepForwardPressed's first-play initialisation and
	 * its pausing of a running playback, and clears the ended state so playback can continue from
	 * the target.
	 */
	public boolean gotoInstant(JTextField gotoTxt)
	{
		boolean done=false;
		boolean errorBoolean=false;
		// Same start-then-pause initialisation as in stepForwardPressed, run only after the field
		// parses as an integer.
		if (appInfo.isPaused() && appInfo.isFirstPlay() && !adjustingSlider && !gotoTxt.getText().isEmpty())
		{
		try{
			Integer.parseInt(gotoTxt.getText());
			appInfo.getWindow().getTimerSlider().start();							
			appInfo.setPaused(false);
			appInfo.getScenarioController().listNodesTranslationStart();
			appInfo.setFirstPlay(false);
			appInfo.getWindow().getTimerSlider().stop();	
			appInfo.setPaused(true);
			appInfo.setTimeWhenPaused(System.currentTimeMillis());		
			appInfo.getTimer().stop();
			appInfo.getScenarioController().pauseAllNodes();
		}
		catch(NumberFormatException n)
		{				
			JOptionPane.showMessageDialog(null, "Please insert a decimal number" , " Not a number ", JOptionPane.INFORMATION_MESSAGE);
			errorBoolean=true;	
			gotoTxt.setText("");
		}
		}
		else if (!appInfo.isPaused() && !adjustingSlider && !gotoTxt.getText().isEmpty()) 
			appInfo.getWindow().getPlayPause().doClick();
		else if (!appInfo.isPaused() && !adjustingSlider &&gotoTxt.getText().isEmpty())
			JOptionPane.showMessageDialog(null, "Please insert a decimal number" , " Empty Field ", JOptionPane.INFORMATION_MESSAGE);
		// The jump runs only while paused, not adjusting and with valid first-play input.
		if (appInfo.isPaused() && !adjustingSlider && !errorBoolean)	{		
			adjustingSlider = true;
			animationEnded=false;
			if (!gotoTxt.getText().isEmpty())
			{
				int offsetInt=0;
				try
				{
					offsetInt=Integer.parseInt(gotoTxt.getText());				
					// With a 60 s simulation, 60000 is accepted and 60001 is refused with a dialog
					// that names the duration in seconds.
					if (offsetInt<=appInfo.getSimulationDuration()*1000)
					{
						appInfo.getWindow().getSliderTime().setValue(offsetInt);
						appInfo.getWindow().getSliderTime().setToolTipText(""+ appInfo.getWindow().getSliderTime().getValue());
						updateCurrentTime();
						// Taken from the typed value rather than the slider reading, e.g. 3500
						// gives 3.5 s.
						exactCurrentInstant=(offsetInt*1.0)/1000.0;
						appInfo.getScenarioController().adjustPositionsAndMessages(appInfo.getWindow().getSliderTime().getValue());
						for (Iterator it=appInfo.getNodesList().iterator();it.hasNext();)
						{
							nodeInfoTmp= (NodeInformation)it.next();				
							appInfo.getStatisticsController().showStatistics(nodeInfoTmp.getIdNode(), appInfo.getWindow().getSliderTime().getValue()/1000.0);									
						}
						appInfo.getScenarioController().updateHaloAppearance(appInfo.getWindow().getSliderTime().getValue()/1000.0+0.000001);
						appInfo.getScenarioController().removeLastForwardSentToEveryNode();						
						// The only assignment of true, so callers can tell from the result whether
						// the scene moved.
						done=true;
					}
					else
						JOptionPane.showMessageDialog(null, "It is not possible to go to "+offsetInt+" miliseconds. Simulation duration = "+appInfo.getSimulationDuration() +" seconds " , " Using Go to Erroneously ", JOptionPane.INFORMATION_MESSAGE);
				}
				catch(NumberFormatException n)
				{			
					JOptionPane.showMessageDialog(null, "Please insert a decimal number" , " Using Go to Erroneously ", JOptionPane.INFORMATION_MESSAGE);
					gotoTxt.setText("");
				}			
			}
			else	
				JOptionPane.showMessageDialog(null, "Please insert a decimal number" , " Using Go to Erroneously ", JOptionPane.INFORMATION_MESSAGE);
			
			adjustingSlider = false;			
		}	
		return done;
	}
	
	/**
	 * Toggles between playing and paused unless timerTriggered is mid-adjustment. Playing starts
	 * the slider timer and then runs the first-play setup, resumes the event timer with its
	 * remaining delay, or rewinds an ended animation to zero; pausing stops both timers, freezes
	 * the nodes and stamps the pause time. The button icon is swapped to the opposite action each
	 * time.
	 */
	public void playPausePressed()
	{
		if (!adjustingTimer)
		{
			//--------------------------------------------------
			//Play or Pause
			//--------------------------------------------------
			if (appInfo.isPaused())
			{
				// The slider timer restarts on every play, whichever of the three branches below
				// then runs.
				appInfo.getWindow().getTimerSlider().start();
				appInfo.setPaused(false);
				// A fresh play leaves no step direction, so the next step-by-step move treats the
				// counter as pointing at an event not yet shown.
				lastEventForward =false;
				lastEventBackward =false;				
				if (appInfo.isFirstPlay())
				{
					// Builds and starts the node translations from the event data; clearing
					// firstPlay keeps this from running again until stopPressed sets it back.
					appInfo.getScenarioController().listNodesTranslationStart();
					appInfo.setFirstPlay(false);
				}
				else if (appInfo.isFilePositioningRead() && appInfo.getEventsArrayCounter()<=appInfo.getNodeEventsArray().length && !animationEnded)
				{
					// Milliseconds the event timer had already run before this pause: pause stamp
					// minus start stamp minus the time spent in earlier pauses.
					differenceLong = new Long(appInfo.getTimeWhenPaused()  - appInfo.getTimeWhenStarted() -appInfo.getTimeDuringPause());
					// Remaining delay is the rounded gap between the pause instants less the
					// elapsed time, floored at 1 ms. E.g. next 1250, last 750 and 300 ms elapsed
					// give 500 - 300 = 200 ms; with 600 ms elapsed the result would be -100, so 1
					// ms is used.
					if (new BigDecimal((appInfo.getNextPauseInstant() -appInfo.getLastPauseInstant())).setScale(0, BigDecimal.ROUND_HALF_UP).intValue()-differenceLong.intValue() <0)
						appInfo.getTimer().setInitialDelay(1);
					else
						appInfo.getTimer().setInitialDelay(new BigDecimal((appInfo.getNextPauseInstant() -appInfo.getLastPauseInstant())).setScale(0, BigDecimal.ROUND_HALF_UP).intValue()-differenceLong.intValue());					
					appInfo.getTimer().start();	
					// Adds the length of the pause now ending, so the next elapsed-time
					// calculation leaves it out.
					appInfo.setTimeDuringPause(appInfo.getTimeDuringPause()+(System.currentTimeMillis() -appInfo.getTimeWhenPaused()));
					// Nodes frozen by the pause branch continue their interpolation from where
					// they stopped.
					appInfo.getScenarioController().resumeAllNodes();
				}
				else if (animationEnded)
				{
					// Playing after the end rewinds the scene to instant zero rather than
					// resuming, and clears lastEvent so the slider can snap to pause instants
					// again.
					animationEnded=false;
					lastEvent=false;
					appInfo.getScenarioController().adjustPositionsAndMessages(0);
					//Restart slider
					appInfo.getWindow().getSliderTime().setValue(0);
					appInfo.getWindow().getSliderTime().setToolTipText("0");
					appInfo.getScenarioController().updateHaloAppearance(appInfo.getWindow().getSliderTime().getValue()/1000.0+0.000001);
					updateCurrentTime();
					exactCurrentInstant=0;
				}
				// Icons are loaded from the classpath on every toggle and scaled to 48 by 48
				// pixels before being set on the button.
				ClassLoader cl = this.getClass().getClassLoader();		    	
		 	    ImageIcon icon = new ImageIcon(cl.getResource("resources/PauseNormalBlue.png"));      
		 	    icon.setImage( icon.getImage().getScaledInstance(48, 48, Image.SCALE_SMOOTH));
		 	    appInfo.getWindow().getPlayPause().setIcon(icon);
  			}
			else
			{
			 // Pause: the slider timer is stopped first, then the paused flag and the pause
			 // timestamp that a later resume uses to compute the remaining delay are set.
			 appInfo.getWindow().getTimerSlider().stop();							
			 appInfo.setPaused(true);
			 appInfo.setTimeWhenPaused(System.currentTimeMillis());							
			 appInfo.getTimer().stop();
			 // Halos are refreshed for the paused instant before the nodes are frozen.
			 appInfo.getScenarioController().updateHaloAppearance(appInfo.getWindow().getSliderTime().getValue()/1000.0+0.000001);
			 appInfo.getScenarioController().pauseAllNodes();
			 //Changing button to play
			 ClassLoader cl = this.getClass().getClassLoader();		    	
			 ImageIcon icon = new ImageIcon(cl.getResource("resources/PlayNormalBlue.png"));
			 icon.setImage( icon.getImage().getScaledInstance(48, 48, Image.SCALE_SMOOTH));
			 appInfo.getWindow().getPlayPause().setIcon(icon);
			 updateCurrentTime();
			 // Captures the paused instant so statistics and cache windows opened while paused use
			 // it.
			 exactCurrentInstant=(appInfo.getWindow().getSliderTime().getValue()*1.0)/1000.0;						
			}
		}
	}
	
	/**
	 * Rewinds to instant zero and puts every node back at its initial position, paused, with
	 * firstPlay set again. Nothing happens before the first play, when no translations or timers
	 * have been started.
	 */
	public void stopPressed()
	{
		if (!appInfo.isFirstPlay())
		{
			// Nodes frozen by a pause are resumed before being repositioned to instant zero.
			if (appInfo.isPaused())
				appInfo.getScenarioController().resumeAllNodes();
			appInfo.getScenarioController().adjustPositionsAndMessages(0);
			//Stopping slider
			appInfo.getWindow().getTimerSlider().stop();
			//Restart slider
			appInfo.getWindow().getSliderTime().setValue(0);
			appInfo.getWindow().getSliderTime().setToolTipText("0");
			updateCurrentTime();
			exactCurrentInstant=0;
			// Halos are evaluated at exactly zero here, without the small offset the other paths
			// add.
			appInfo.getScenarioController().updateHaloAppearance(exactCurrentInstant);
			// With firstPlay set again, the next play rebuilds the node translations, and an
			// ended animation counts as started afresh.
			appInfo.setFirstPlay(true);
			animationEnded=false;
			appInfo.setPaused(true);
			appInfo.getTimer().stop();
			// A zero pause stamp, so no earlier pause is carried into the next elapsed-time
			// calculation.
			appInfo.setTimeWhenPaused(0);
			ClassLoader cl = this.getClass().getClassLoader();		    	
	 	    ImageIcon icon = new ImageIcon(cl.getResource("resources/PlayNormalBlue.png"));      
	 	    icon.setImage( icon.getImage().getScaledInstance(48, 48, Image.SCALE_SMOOTH));
	 	    appInfo.getWindow().getPlayPause().setIcon(icon);
	 	    //Set initial spatial pos for all nodes
	 	    for (Iterator it=appInfo.getNodesList().iterator();it.hasNext();)
	 	    {
	 	    	 nodeInfoTmp= (NodeInformation)it.next();
	 	    	 nodeTransfTmp= nodeInfoTmp.getNodeTransformationBranch();
	 	    	 // A node without a position interpolator first gets a translation from its
	 	    	 // initial position to itself, giving updateTranslation an object to work on.
	 	    	 if (nodeTransfTmp.getNodeTranslation().getPosInterpolator()==null)
	 	    		 nodeTransfTmp.setNodeTranslation(new NodeTranslation(nodeInfoTmp.getInitialPosition(),nodeInfoTmp.getInitialPosition(), nodeTransfTmp.getTransformGroup1(),appInfo.getScenarioWidth(), appInfo.getScenarioHeight()));
	 	    	 nodeTranslationTmp= nodeTransfTmp.getNodeTranslation();
	 	    	 // Start and end are both the initial position, so the node is placed there and
	 	    	 // stays; its own speed and the current speed ratio are passed through unchanged.
	 	    	 nodeTranslationTmp.updateTranslation(nodeInfoTmp.getInitialPosition(),nodeInfoTmp.getInitialPosition(),nodeTransfTmp.getNodeTranslation().getSpeed() , appInfo.getRatioSpeed(),appInfo.getScenarioWidth(), appInfo.getScenarioHeight());
	 	    }
		}		
	}
	
	
	  /**
	   * Event timer handler. When the slider has reached the pause instant of the event at
	   * appInfo's counter, that event is applied and the next firing is scheduled; if the slider
	   * is still short of it, the timer is only re-armed for the remaining distance. A positioning
	   * event redirects one node, while a run of messaging events sharing one instant is drawn
	   * together. While any adjusting flag is set, the tick instead resynchronises the scene to
	   * the slider and retries after 10 ms, unless the last event has been consumed.
	   */
	  public void timerTriggered()
	  {
		if (!adjustingSlider && !adjustingSpeed && !adjustingTimer)
		{
		  // Pause instants are kept in playback milliseconds, the event offset divided by
		  // ratioSpeed times 1000, so multiplying by ratioSpeed gives slider milliseconds. Event
		  // at 2.5 s at speed 2: next pause 1250, slider target 2500; with the slider at 2000 and
		  // tolerance 20, 2020 < 2500 and the timer is only re-armed.
		  if ((appInfo.getWindow().getSliderTime().getValue()+minimumDifference)<appInfo.getNextPauseInstant()*appInfo.getRatioSpeed())
		  {
			  adjustingTimer=true;
			  //Adjust timer triggering
			  appInfo.getTimer().stop();
			  // Remaining distance in slider milliseconds, 2500 - 2000 = 500 in that example, used
			  // directly as the new initial delay.
			  offset=appInfo.getNextPauseInstant()*appInfo.getRatioSpeed() -appInfo.getWindow().getSliderTime().getValue();
			  appInfo.getTimer().setInitialDelay(offset.intValue());				
			  appInfo.getTimer().start();
			  adjustingTimer=false;
		  }
		  else if (appInfo.getEventsArrayCounter()< appInfo.getNodeEventsArray().length)
		  {
			// Held while the event is applied so that play, speed and slider handlers stay out
			// until this tick has finished rescheduling.
			adjustingTimer=true;
			if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()] instanceof NodeEventsPositioning)
			{	
				// Both timers and all nodes are halted while the node's route is rewritten; they
				// are restarted together once the next delay is known.
				appInfo.getTimer().stop();
				appInfo.getWindow().getTimerSlider().stop();
				appInfo.getScenarioController().pauseAllNodes();
				// The instant being reached becomes the last pause; the next pause is computed
				// below from the event that follows.
				appInfo.setLastPauseInstant(appInfo.getNextPauseInstant());
				nodeEventsPositioningTmp= (NodeEventsPositioning)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()];				
				// Node ids from the event index the nodes list directly.
				nodeTransfTmp=appInfo.getNodesList().get(nodeEventsPositioningTmp.getIdNode()).getNodeTransformationBranch();
				// A node without an interpolator gets a stationary translation at its current
				// final point, so updateTranslation has an object to retarget.
				if (nodeTransfTmp.getNodeTranslation().getPosInterpolator()==null)
					nodeTransfTmp.setNodeTranslation(new NodeTranslation(nodeTransfTmp.getNodeTranslation().getFinalPoint(), nodeTransfTmp.getNodeTranslation().getFinalPoint(), nodeTransfTmp.getTransformGroup1(),appInfo.getScenarioWidth(), appInfo.getScenarioHeight()));
   				// The route now runs from where the node's previous movement ended to this event's
   				// final position, at the event's speed scaled by the current ratio.
   				nodeTransfTmp.getNodeTranslation().updateTranslation(nodeTransfTmp.getNodeTranslation().getFinalPoint(),nodeEventsPositioningTmp.getFinalPosition(),nodeEventsPositioningTmp.getSpeed() , appInfo.getRatioSpeed(),appInfo.getScenarioWidth(), appInfo.getScenarioHeight());					
				// The counter moves past the applied event; the code below reads the one after it.
				appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()+1);	
				
				if (appInfo.getEventsArrayCounter()< appInfo.getNodeEventsArray().length)
				{
					// An event of neither class leaves the offset at 0.
					offset=0.0;
					if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()] instanceof NodeEventsPositioning)
						offset= ((NodeEventsPositioning)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()]).getInstantOffset();
					else if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()] instanceof NodeEventsMessaging)
						offset= ((NodeEventsMessaging)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()]).getInstantOffset();
					// Next event at 3.0 s at speed 2 with last pause 1250: next pause 1500, delay
					// round(250) = 250 ms.
					appInfo.setNextPauseInstant((offset/(1.0*appInfo.getRatioSpeed()))*1000.0);
					bigDecimalTmp=BigDecimal.valueOf(appInfo.getNextPauseInstant()-appInfo.getLastPauseInstant());					
					// A negative gap, which arises when the next event's offset is earlier than
					// the one just applied, is replaced by a 1 ms delay.
					if (bigDecimalTmp.setScale(0, BigDecimal.ROUND_HALF_UP).intValue()>=0)
					  appInfo.getTimer().setInitialDelay(bigDecimalTmp.setScale(0, BigDecimal.ROUND_HALF_UP).intValue());				
					else
					  appInfo.getTimer().setInitialDelay(1);
					lastEvent=false;
				}
				else 
				{
					// Here the counter has just stepped from below the length to the length, so
					// lastEvent becomes true.
					if (appInfo.getEventsArrayCounter()==appInfo.getNodeEventsArray().length)
						lastEvent=true;
					else
						lastEvent=false;
					
					offset=0.0;
					// Offset of the event just applied, which is the final one in the array.
					if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()-1] instanceof NodeEventsPositioning)
						offset= ((NodeEventsPositioning)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()-1]).getInstantOffset();
					else if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()-1] instanceof NodeEventsMessaging)
						offset= ((NodeEventsMessaging)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()-1]).getInstantOffset();
					// Next pause becomes the simulation end in playback milliseconds, e.g. 60 s at
					// speed 2 gives 30000.
					appInfo.setNextPauseInstant((appInfo.getSimulationDuration()/(1.0*appInfo.getRatioSpeed()))*1000.0);
					// Final delay runs from the last event to the end: duration 60 s, last offset
					// 55 s and speed 2 give (60 - 55) / 2 * 1000 = 2500 ms, truncated by intValue.
					doubleTmp=((appInfo.getSimulationDuration()-offset)/ appInfo.getRatioSpeed())*1000.0;
        			appInfo.getTimer().setInitialDelay(doubleTmp.intValue());
				}
				// Timing stamps restart at this event: no paused time yet, and the start and pause
				// stamps are equal, so elapsed time is measured from now.
				appInfo.setTimeDuringPause(0);
				appInfo.setTimeWhenStarted(System.currentTimeMillis());
				appInfo.setTimeWhenPaused(appInfo.getTimeWhenStarted());
				// On this path the counter was below the length before its single increment, so
				// this holds and timers and nodes restart, including for the final firing at the
				// simulation end.
				if (appInfo.getEventsArrayCounter()<=appInfo.getNodeEventsArray().length)
				{
				 appInfo.getTimer().start();	
				 appInfo.getScenarioController().resumeAllNodes();				 
				 appInfo.getWindow().getTimerSlider().start();
				}								
			}
			else if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()] instanceof NodeEventsMessaging)
			{	
				// Same halt as for positioning events; messages change no routes, only paths,
				// halos, description and statistics.
				appInfo.getTimer().stop();
				appInfo.getWindow().getTimerSlider().stop();
				appInfo.getScenarioController().pauseAllNodes();
				// The first message of the run; the loop below reassigns this reference as it
				// walks further.
				nodeEventsMessagingTmp= (NodeEventsMessaging)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()];				
				appInfo.getScenarioController().createPath(nodeEventsMessagingTmp,false);
				appInfo.getScenarioController().updateHaloAppearance(nodeEventsMessagingTmp.getInstantOffset()+0.000001);
				// Instant of the first message in the run, used for the statistics shown after all
				// simultaneous messages are drawn.
				instantOffsetTmp=nodeEventsMessagingTmp.getInstantOffset();
				showStatistics=false;
				// Only message types 1, 2, 3 and 7, checked against the message's own node, and
				// type 12, checked against its source peer, are written to the description, and
				// only when that node is selected.
				if ((nodeEventsMessagingTmp.getMessageType()==1) || (nodeEventsMessagingTmp.getMessageType()==2) ||
						(nodeEventsMessagingTmp.getMessageType()==3) || (nodeEventsMessagingTmp.getMessageType()==7))
				{
					if (appInfo.getNodesList().get(nodeEventsMessagingTmp.getIdNode()).getNodeTransformationBranch().isSelected())
					{
						appInfo.getWindow().getDescription().append(nodeEventsMessagingTmp.toString());
						showStatistics=true;
						idNodeTmp=nodeEventsMessagingTmp.getIdNode();
					}
				}
				else if (nodeEventsMessagingTmp.getMessageType()==12)
				{
					if (appInfo.getNodesList().get(((MessageGroup1)nodeEventsMessagingTmp).getSourcePeerId()).getNodeTransformationBranch().isSelected())
					{
						appInfo.getWindow().getDescription().append(nodeEventsMessagingTmp.toString());
						showStatistics=true;
						idNodeTmp=((MessageGroup1)nodeEventsMessagingTmp).getSourcePeerId();
					}
				}
				// Starting at zero makes the loop below run at least once while events remain.
				bigDecimalTmp=BigDecimal.valueOf(0.0);
				// Consumes every following messaging event with the same instant so they appear in
				// one tick. It stops at the first message with a different instant, at a
				// positioning event (marked with 1.0) or at the array end, leaving the counter on
				// the first event not drawn.
				while (bigDecimalTmp.floatValue()==0.0 && appInfo.getEventsArrayCounter()<appInfo.getNodeEventsArray().length)
				{
					appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()+1);			
					if (appInfo.getEventsArrayCounter()< appInfo.getNodeEventsArray().length)
					{
						if ((appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()] instanceof NodeEventsMessaging))
						{
							// Difference to the previous message in the run; exactly equal
							// instants give 0.0 and keep the loop going.
							bigDecimalTmp=BigDecimal.valueOf(((NodeEventsMessaging)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()]).getInstantOffset()-nodeEventsMessagingTmp.getInstantOffset());
							// Reassigned before the difference is tested, so after the loop this
							// may hold the first message with a different instant, which has not
							// been drawn.
							nodeEventsMessagingTmp= (NodeEventsMessaging)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()];
							if (bigDecimalTmp.floatValue()==0.0)
							{
								appInfo.getScenarioController().createPath(nodeEventsMessagingTmp,false);
								appInfo.getScenarioController().updateHaloAppearance(nodeEventsMessagingTmp.getInstantOffset()+0.000001);
								if ((nodeEventsMessagingTmp.getMessageType()==1) || (nodeEventsMessagingTmp.getMessageType()==2) ||
										(nodeEventsMessagingTmp.getMessageType()==3) || (nodeEventsMessagingTmp.getMessageType()==7))
								{
									if (appInfo.getNodesList().get(nodeEventsMessagingTmp.getIdNode()).getNodeTransformationBranch().isSelected())
									{
										appInfo.getWindow().getDescription().append(nodeEventsMessagingTmp.toString());
										showStatistics=true;
										idNodeTmp=nodeEventsMessagingTmp.getIdNode();
									}
								}
								else if (nodeEventsMessagingTmp.getMessageType()==12)
								{
									if (appInfo.getNodesList().get(((MessageGroup1)nodeEventsMessagingTmp).getSourcePeerId()).getNodeTransformationBranch().isSelected())
									{
										appInfo.getWindow().getDescription().append(nodeEventsMessagingTmp.toString());
										showStatistics=true;
										idNodeTmp=((MessageGroup1)nodeEventsMessagingTmp).getSourcePeerId();
									}
								}
							}							
						}
						else
							bigDecimalTmp=BigDecimal.valueOf(1.0);
					}	
				}
				// Statistics are shown once, for the last selected node met in the run, at the
				// run's first instant.
				if (showStatistics)
					appInfo.getStatisticsController().showStatistics(idNodeTmp, instantOffsetTmp);
				if (appInfo.getEventsArrayCounter()<appInfo.getNodeEventsArray().length)
				{
					offset=0.0;					
					
					if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()] instanceof NodeEventsPositioning)
						offset= ((NodeEventsPositioning)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()]).getInstantOffset();
					else if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()] instanceof NodeEventsMessaging)
						offset= ((NodeEventsMessaging)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()]).getInstantOffset();
					// The previous next pause becomes the last pause before the new one is
					// computed: last 1500 with the next event at 4.0 s at speed 2 gives next 2000
					// and a 500 ms delay.
					appInfo.setLastPauseInstant(appInfo.getNextPauseInstant());
					appInfo.setNextPauseInstant((offset/(1.0*appInfo.getRatioSpeed()))*1000.0);
					bigDecimalTmp=BigDecimal.valueOf(appInfo.getNextPauseInstant()- appInfo.getLastPauseInstant());
					if (bigDecimalTmp.setScale(0, BigDecimal.ROUND_HALF_UP).intValue()>=0)
						appInfo.getTimer().setInitialDelay(bigDecimalTmp.setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
					else 
						appInfo.getTimer().setInitialDelay(1);
					lastEvent=false;
				}
				else 
				{
					// Reached only when the run hit the array end, since the loop never moves the
					// counter beyond the length; lastEvent then becomes true.
					if (appInfo.getEventsArrayCounter()==appInfo.getNodeEventsArray().length)
						lastEvent=true;
					else
						lastEvent=false;
					offset=0.0;
					// Offset of the final event in the array, the one last drawn or reached by the
					// run.
					if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()-1] instanceof NodeEventsPositioning)
						offset= ((NodeEventsPositioning)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()-1]).getInstantOffset();
					else if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()-1] instanceof NodeEventsMessaging)
						offset= ((NodeEventsMessaging)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()-1]).getInstantOffset();
					// Delay to the simulation end from the final event's offset, computed as in
					// the positioning branch; the next pause instant keeps its earlier value on
					// this path.
					doubleTmp=((appInfo.getSimulationDuration()-offset)/ appInfo.getRatioSpeed())*1000.0;
        			appInfo.getTimer().setInitialDelay(doubleTmp.intValue());				
				}
				appInfo.setTimeDuringPause(0);
				appInfo.setTimeWhenStarted(System.currentTimeMillis());
				appInfo.setTimeWhenPaused(appInfo.getTimeWhenStarted());
				// The loop stops at the length at most, so this holds and both timers and the
				// nodes restart.
				if (appInfo.getEventsArrayCounter()<=appInfo.getNodeEventsArray().length)
				{
				 appInfo.getTimer().start();	
				 appInfo.getScenarioController().resumeAllNodes();				 
				 appInfo.getWindow().getTimerSlider().start();
				}
			}
			//Adjust positions
			appInfo.getScenarioController().adjustOnlyPositions((appInfo.getLastPauseInstant()*appInfo.getRatioSpeed())/1000.0);
			// Released only after the scene has been repositioned.
			adjustingTimer=false;
		  }
		  else
			  appInfo.getTimer().stop();
		}
		else if (!lastEvent)
		{
			// Recovery tick while another handler is adjusting: the scene is rebuilt from the
			// slider value, all three flags are forced clear and the timer retries after 10 ms, so
			// a flag left set is cleared by the next tick.
			appInfo.getTimer().stop();
			appInfo.getTimer().setInitialDelay(10);
			appInfo.getScenarioController().adjustPositionsAndMessages(appInfo.getWindow().getSliderTime().getValue());					
			adjustingSlider=false;
			adjustingSpeed=false;
			adjustingTimer=false;
			appInfo.getTimer().start();
		}
	  }

	  /**
	   * Slider timer handler. It advances the slider by one tick of playback time, ends the
	   * animation once the slider reaches the simulation duration, and, when the slider has run
	   * past the next event's instant, pulls it back there and fires the event timer after 1 ms.
	   * While any adjusting flag is set it only restarts itself.
	   */
	  public void timerSliderTriggered()
	  {	
		// Any tick clears the step direction, so a step after some playback starts from the
		// counter as the timer left it.
		lastEventForward=false;
		lastEventBackward=false;
		if (!adjustingSlider && !adjustingTimer && !adjustingSpeed)
		{		
			// Stopped on every tick and re-armed below with minimumDelay only when the animation
			// continues.
			appInfo.getWindow().getTimerSlider().stop();			 			
			 // End reached, e.g. a 60 s simulation ends once the slider reads 60000 or more.
			 if (appInfo.getWindow().getSliderTime().getValue()>=appInfo.getSimulationDuration()*1000)
			 {
				 appInfo.getWindow().getSliderTime().setToolTipText(new Integer(appInfo.getSimulationDuration()*1000).toString());
				 updateCurrentTime();
		         appInfo.getWindow().getTimerSlider().stop();
				 appInfo.getTimer().stop();				 
				 appInfo.getScenarioController().pauseAllNodes();
				 // Pausing with animationEnded set makes the next play rewind to zero and refuses
				 // forward steps.
				 appInfo.setPaused(true);
				 animationEnded=true;
				 lastEvent = false;
				 // Both stamps are cleared, so no paused time is carried into a later resume.
				 appInfo.setTimeDuringPause(0);
				 appInfo.setTimeWhenPaused(0);
				 ClassLoader cl = this.getClass().getClassLoader();		    	
		 	     ImageIcon icon = new ImageIcon(cl.getResource("resources/PlayNormalBlue.png"));      
		 	     icon.setImage( icon.getImage().getScaledInstance(48, 48, Image.SCALE_SMOOTH));
		 	     appInfo.getWindow().getPlayPause().setIcon(icon);
		 	     adjustingSlider = false;				 
				 adjustingTimer=false;
				 adjustingSpeed=false;				 
			 }
	         else
	         {        	  
	        	 // The advance per tick is ratioSpeed times minimumDelay, truncated to an int: 20
	        	 // ms at speed 2, 5 ms at speed 0.5.
	        	 appInfo.getWindow().getSliderTime().setValue(appInfo.getWindow().getSliderTime().getValue()+(new Float(appInfo.getRatioSpeed()*minimumDelay).intValue()));
	        	 // The instant is taken one tick ahead of the new slider value: slider 1000 at
	        	 // speed 2 gives (1000 + 20) / 1000 = 1.02 s.
	        	 exactCurrentInstant=(appInfo.getWindow().getSliderTime().getValue()+(appInfo.getRatioSpeed()*minimumDelay))/1000.0;
	        	 appInfo.getWindow().getTimerSlider().setInitialDelay(minimumDelay);
		         appInfo.getWindow().getTimerSlider().start();	      
	             // Recorded for the overshoot check below and shown as the tooltip.
	             realInstant=appInfo.getWindow().getSliderTime().getValue();		         
	             appInfo.getWindow().getSliderTime().setToolTipText(""+ realInstant);
	             updateCurrentTime();
	             //Periodic position adjustment when no simulation file was read
				 if (!appInfo.isFileSimulationRead() && ((appInfo.getRatioSpeed()==10 && counter==15) || (appInfo.getRatioSpeed()==5 && counter==20) || (appInfo.getRatioSpeed()==2 && counter==30) || (appInfo.getRatioSpeed()==1 && counter==40) || (appInfo.getRatioSpeed()==0.5 && counter==100) || (appInfo.getRatioSpeed()==0.1f && counter==200)))
				 {
				      // The count that triggers a correction depends on the speed: 15 at speed 10,
				      // 20 at 5, 30 at 2, 40 at 1, 100 at 0.5 and 200 at 0.1; any other speed
				      // keeps counting without a correction.
				      counter=0;
				      appInfo.getScenarioController().adjustOnlyPositions(exactCurrentInstant);
				 }
				 else
					 counter=counter+1;
	  	         // The overshoot check runs only while the user is not dragging and events remain
	  	         // in the array.
	  	         if (!adjustingSlider && !appInfo.getWindow().getSliderTime().getValueIsAdjusting() && appInfo.getEventsArrayCounter()< appInfo.getNodeEventsArray().length)
	  	         {
	  	        	// Next pause 1250 at speed 2 is slider 2500; with tolerance 20, a slider
	  	        	// reading of 2530 is pulled back to 2500 and the event timer fires after 1 ms
	  	        	// so the event is applied at its own instant.
	  	        	if (realInstant>(appInfo.getNextPauseInstant()*appInfo.getRatioSpeed())+minimumDifference && !lastEvent)
		  	        {
	  	        		 appInfo.getWindow().getSliderTime().setValue(new Double(appInfo.getNextPauseInstant()*appInfo.getRatioSpeed()).intValue());
	  	     			 realInstant=appInfo.getWindow().getSliderTime().getValue();
	  	     			 exactCurrentInstant=(appInfo.getNextPauseInstant()*appInfo.getRatioSpeed())/1000.0;	  	     			 
	  	     		  	 appInfo.getWindow().getSliderTime().setToolTipText(""+ realInstant);
	  	     		  	 appInfo.getTimer().stop();
	  	     		  	 appInfo.getTimer().setInitialDelay(1);
	  	     		  	 appInfo.getTimer().start();			  	     		  			  	     		  	 
		  	        }	  	    	  	         
	  	         }			 	     						 
	         }
		}
		else
		{
			// While another handler is adjusting, the tick only restarts the slider timer, leaving
			// the slider where it is.
			appInfo.getWindow().getTimerSlider().stop();							
			appInfo.getWindow().getTimerSlider().start();
		}
		// Ends a user drag: once the slider stops reporting adjustment, normal ticks resume on the
		// next call.
		if (adjustingSlider && !appInfo.getWindow().getSliderTime().getValueIsAdjusting())
	 	 		adjustingSlider=false;
	  }	
	  
	 /**
	  * Applies the speed from the spinner. Before the first play it only stores the ratio;
	  * afterwards it stops both timers, rescales the pause instants and the elapsed time by the
	  * ratio of new to old speed, re-arms the event timer and retargets every node from its
	  * current position. If another adjustment is running, the spinner is set back to the current
	  * speed instead.
	  */
	 public void speedChanged()
	 {			
		if (!adjustingTimer && !adjustingSpeed)
		{
			adjustingSpeed=true;	  
			// Restarts the periodic position-correction count, whose threshold depends on the
			// speed.
			counter=0;
			float value=Float.parseFloat(appInfo.getWindow().getSpinnerSpeed().getValue().toString());
			if (appInfo.isFirstPlay())			
				appInfo.setRatioSpeed(value);			
		    else
		    {
			  appInfo.getTimer().stop();
			  appInfo.getWindow().getTimerSlider().stop();							 
			  // Going from speed 1 to 2 gives newRatio 2; from 2 to 0.5 it gives 0.25.
			  float newRatio=(value)/appInfo.getRatioSpeed();
			  appInfo.setRatioSpeed(value);
			  // Tolerance follows the speed; a speed other than these six keeps the previous
			  // tolerance.
			  if (appInfo.getRatioSpeed()==0.1f)
				  minimumDifference=2;
			  else if (appInfo.getRatioSpeed()==0.5f)
		    	  minimumDifference=4;
			  else if (appInfo.getRatioSpeed()==1.0f)
				  minimumDifference=10;
			  else if (appInfo.getRatioSpeed()==2.0f)
			      minimumDifference=20;
			  else if (appInfo.getRatioSpeed()==5.0f)
				  minimumDifference=50;
			  else if (appInfo.getRatioSpeed()==10.0f)
			      minimumDifference=200;	
			  // Pause instants are in playback milliseconds, so a faster speed shrinks them: at
			  // newRatio 2, next 2500 becomes 1250 and last 1000 becomes 500.
			  appInfo.setNextPauseInstant(appInfo.getNextPauseInstant()/newRatio);
			  appInfo.setLastPauseInstant(appInfo.getLastPauseInstant()/newRatio);
			  // Elapsed running time is rescaled the same way and rounded half-up, e.g. 600 ms
			  // becomes 300.
			  int difference=new BigDecimal((appInfo.getTimeWhenPaused()  - appInfo.getTimeWhenStarted() -appInfo.getTimeDuringPause())/newRatio).setScale(0, BigDecimal.ROUND_HALF_UP).intValue(); 
			  // New delay is the rescaled gap less the rescaled elapsed time, 750 - 300 = 450 ms
			  // in that example, floored at 1 ms.
			  if (new BigDecimal((appInfo.getNextPauseInstant() -appInfo.getLastPauseInstant())).setScale(0, BigDecimal.ROUND_HALF_UP).intValue()-difference>=0)
				  appInfo.getTimer().setInitialDelay(new BigDecimal((appInfo.getNextPauseInstant() -appInfo.getLastPauseInstant())).setScale(0, BigDecimal.ROUND_HALF_UP).intValue()-difference);				
			  else	
				  appInfo.getTimer().setInitialDelay(1);
			  // The start stamp is shifted by the rescaled elapsed time, later for an equal or
			  // faster speed and earlier for a slower one.
			  if (newRatio>=1)
			     appInfo.setTimeWhenStarted(appInfo.getTimeWhenStarted()+difference);
			  else
				 appInfo.setTimeWhenStarted(appInfo.getTimeWhenStarted()-difference);
			  for (Iterator it=appInfo.getNodesList().iterator();it.hasNext();)
			  {
				  nodeInfoTmp= (NodeInformation)it.next();
				  nodeTransfTmp= nodeInfoTmp.getNodeTransformationBranch();
				  // Reads the sphere's current world translation from its local-to-world transform
				  // and converts it to scenario coordinates.
				  Vector3f v = new Vector3f();
				  Transform3D t = new Transform3D();
				  nodeTransfTmp.getSphere().getShape().getLocalToVworld(t);
				  t.get(v);
				  Vector3f currentPoint=nodeTransfTmp.getNodeTranslation().transformCoordinatesVirtualToReal(v, appInfo.getScenarioWidth(), appInfo.getScenarioHeight());
				  if (nodeTransfTmp.getNodeTranslation().getPosInterpolator()==null)
		    		 nodeTransfTmp.setNodeTranslation(new NodeTranslation(currentPoint,currentPoint, nodeTransfTmp.getTransformGroup1(),appInfo.getScenarioWidth(), appInfo.getScenarioHeight()));
				  // The route restarts at the current point towards the same destination, with the
				  // node's own speed and the new ratio, and is paused at once; it moves again only
				  // if playback is running below.
				  nodeTransfTmp.getNodeTranslation().updateTranslation(currentPoint,nodeTransfTmp.getNodeTranslation().getFinalPoint(), nodeTransfTmp.getNodeTranslation().getSpeed(),appInfo.getRatioSpeed(),appInfo.getScenarioWidth(), appInfo.getScenarioHeight());
		    	  nodeTransfTmp.getNodeTranslation().getPosInterpolator().getAlpha().pause();
			  }
			  // While paused, timers and nodes stay stopped; the new delay takes effect at the
			  // next play.
			  if (!appInfo.isPaused())
			  {
				appInfo.getScenarioController().resumeAllNodes();				
			    appInfo.getTimer().start();	
			    appInfo.getWindow().getTimerSlider().setInitialDelay(minimumDelay);
			    appInfo.getWindow().getTimerSlider().start();					
			  }
		    }
			adjustingSpeed=false;
		}
		else
			appInfo.getWindow().getSpinnerSpeed().setValue(appInfo.getRatioSpeed());
	 }
	 
	 /**
	  * Handles slider changes. While the user drags it, the first-play setup runs if still needed
	  * and the scene is rebuilt at the dragged instant. Whenever the slider sits at or beyond the
	  * simulation end, dragged or moved by code, playback is paused and marked ended.
	  */
	 public void sliderAdjusted(JSlider slider)
	 {
		 if (slider.getValueIsAdjusting())
		 {
			// Keeps both timer handlers off the slider while the drag is applied.
			adjustingSlider = true;
			lastEventForward=false;
			lastEventBackward=false;
			if (appInfo.isFirstPlay())
				appInfo.getScenarioController().listNodesTranslationStart();
			// Cleared on every drag, so the first-play setup above runs at most once.
			appInfo.setFirstPlay(false);			 
			if (appInfo.getWindow().getSliderTime().getValue()<appInfo.getSimulationDuration()*1000)
			{			
				animationEnded=false;
				appInfo.getScenarioController().adjustPositionsAndMessages(appInfo.getWindow().getSliderTime().getValue());
				appInfo.getWindow().getSliderTime().setToolTipText(""+ appInfo.getWindow().getSliderTime().getValue());				
				updateCurrentTime();
				exactCurrentInstant=(appInfo.getWindow().getSliderTime().getValue()*1.0)/1000.0;
				appInfo.getScenarioController().updateHaloAppearance(appInfo.getWindow().getSliderTime().getValue()/1000.0+0.000001);
				appInfo.getScenarioController().removeLastForwardSentToEveryNode();
				// Released here only below the end; at the end it is released by the block that
				// follows.
				adjustingSlider = false;				
			}			
		 }		 
		// With a 60 s simulation, any reading of 60000 or more shows a 60000 tooltip and rebuilds
		// the scene at 60000 ms.
		if (appInfo.getWindow().getSliderTime().getValue()>=appInfo.getSimulationDuration()*1000)
		{
			appInfo.getWindow().getSliderTime().setToolTipText(new Integer(appInfo.getSimulationDuration()*1000).toString());
			updateCurrentTime();
			exactCurrentInstant=(appInfo.getWindow().getSliderTime().getValue()*1.0)/1000.0;
			appInfo.getScenarioController().adjustPositionsAndMessages(appInfo.getSimulationDuration()*1000);
         	appInfo.getWindow().getTimerSlider().stop();
			appInfo.getTimer().stop();			
			appInfo.getScenarioController().pauseAllNodes();
			appInfo.setPaused(true);
			animationEnded=true;
			appInfo.setTimeDuringPause(0);
			appInfo.setTimeWhenPaused(0);
			ClassLoader cl = this.getClass().getClassLoader();		    	
	 	    ImageIcon icon = new ImageIcon(cl.getResource("resources/PlayNormalBlue.png"));      
	 	    icon.setImage( icon.getImage().getScaledInstance(48, 48, Image.SCALE_SMOOTH));
	 	    appInfo.getWindow().getPlayPause().setIcon(icon);
	 	    adjustingSlider = false;				 
			adjustingTimer=false;
			adjustingSpeed=false;			
		}
	 }
	
	 /**
	  * Moves one event forward or back through the whole event array while paused. A forward step
	  * applies the event at the counter and leaves the counter just past it; a backward step moves
	  * the counter to the previous event and re-applies it in place. Each shown event sets the
	  * slider, clock, halos and description, and the pause instants are recomputed so a later play
	  * continues from the shown event.
	  */
	 public void stepByStepEvents(boolean next)
	 {
		 if (!adjustingSlider && !adjustingSpeed && !adjustingTimer)
		 {		
		   //--------------------------------------------------
		   //First Play
		   //--------------------------------------------------
	      	if (appInfo.isPaused() && appInfo.isFirstPlay() && !adjustingSlider)
	      	{
		      // First-play setup: start, build translations, then pause at once, as in
		      // stepForwardPressed but with no field to check.
		      appInfo.getWindow().getTimerSlider().start();							
			  appInfo.setPaused(false);			
			  appInfo.getScenarioController().listNodesTranslationStart();
			  appInfo.setFirstPlay(false);			
			  appInfo.getWindow().getTimerSlider().stop();	
			  appInfo.setPaused(true);
			  appInfo.setTimeWhenPaused(System.currentTimeMillis());		
			  appInfo.getTimer().stop();
			  appInfo.getScenarioController().pauseAllNodes();
	      	}
	      	else if (!appInfo.isPaused() && !adjustingSlider) 
	      		appInfo.getWindow().getPlayPause().doClick();
	      	// Counter at or past the end: a forward step only reports it, while a backward step
	      	// puts the counter on the final event and clears the forward flag. With 10 events,
	      	// counter 10 becomes 9 here and the step below then shows event 8.
	      	if ((appInfo.getEventsArrayCounter()>= appInfo.getNodeEventsArray().length) && (appInfo.getEventsArrayCounter()>= appInfo.getFirstIndex()))
	      	{
	      		if (next)
      				JOptionPane.showMessageDialog(null, "Last event of the simulation has been reached" , " Information ", JOptionPane.INFORMATION_MESSAGE);
	      		else
	      		{
	      			appInfo.setEventsArrayCounter(appInfo.getNodeEventsArray().length-1);
	      			lastEventForward =false;
	      		}
	      	}
	      	// Only counters between firstIndex and the array end are stepped; the two branches
	      	// below differ by the class of the event at the counter.
	      	if ((appInfo.getEventsArrayCounter()< appInfo.getNodeEventsArray().length) && (appInfo.getEventsArrayCounter()>= appInfo.getFirstIndex()))
	      	{
	      		animationEnded =false;
	      		if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()] instanceof NodeEventsPositioning)
		    	{
	      				// Forward step; the counter was checked against the length just above.
	      				if (next && appInfo.getEventsArrayCounter()< appInfo.getNodeEventsArray().length)
	      				{
	      					// The event at the counter has not been shown unless the last move was
	      					// backward, in which case it is already on screen and the next one is
	      					// applied instead.
	      					if (!lastEventBackward)
	      					{	    	 
		      					nodeEventsPositioningTmp= (NodeEventsPositioning)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()];				
					    	    nodeTransfTmp=appInfo.getNodesList().get(nodeEventsPositioningTmp.getIdNode()).getNodeTransformationBranch();
					    	    if (nodeTransfTmp.getNodeTranslation().getPosInterpolator()==null)
					    	    	nodeTransfTmp.setNodeTranslation(new NodeTranslation(nodeTransfTmp.getNodeTranslation().getFinalPoint(), nodeTransfTmp.getNodeTranslation().getFinalPoint(), nodeTransfTmp.getTransformGroup1(),appInfo.getScenarioWidth(), appInfo.getScenarioHeight()));
	 	    	    				nodeTransfTmp.getNodeTranslation().updateTranslation(nodeTransfTmp.getNodeTranslation().getFinalPoint(),nodeEventsPositioningTmp.getFinalPosition(),nodeEventsPositioningTmp.getSpeed(), appInfo.getRatioSpeed(), appInfo.getScenarioWidth(), appInfo.getScenarioHeight());
						    	// Positions are recomputed at the event's instant in seconds and
						    	// the slider set to it truncated to whole milliseconds, e.g.
						    	// 2.3456 s gives 2345.
						    	appInfo.getScenarioController().adjustOnlyPositions(nodeEventsPositioningTmp.getInstantOffset());
						   	    appInfo.getWindow().getSliderTime().setValue(new Double(nodeEventsPositioningTmp.getInstantOffset()*1000.0).intValue());
						   	    appInfo.getWindow().getSliderTime().setToolTipText(""+ appInfo.getWindow().getSliderTime().getValue());
						        // The clock shows the exact event instant rather than the
						        // truncated slider value.
						        updateExactlyCurrentTime(nodeEventsPositioningTmp.getInstantOffset());
						        exactCurrentInstant=nodeEventsPositioningTmp.getInstantOffset();
						   	    appInfo.getWindow().getDescription().append(nodeEventsPositioningTmp.toString());
					       	    appInfo.getScenarioController().updateHaloAppearance(nodeEventsPositioningTmp.getInstantOffset()+0.000001);
						   	    // Last pause is the event's instant in playback milliseconds, e.g.
						   	    // 2.5 s at speed 2 gives 1250.
						   	    appInfo.setLastPauseInstant((nodeEventsPositioningTmp.getInstantOffset()/(1.0*appInfo.getRatioSpeed()))*1000.0);
						   	    appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()+1);
	      					}
	      					else
	      					{
	      						// Skips the event already shown by the preceding backward step.
	      						appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()+1);
	      						if (appInfo.getEventsArrayCounter()< appInfo.getNodeEventsArray().length)
	      						{
	      							if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()] instanceof NodeEventsPositioning)
    							 	{
	      								nodeEventsPositioningTmp= (NodeEventsPositioning)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()];
					    	    		nodeTransfTmp=appInfo.getNodesList().get(nodeEventsPositioningTmp.getIdNode()).getNodeTransformationBranch();
					    	    		if (nodeTransfTmp.getNodeTranslation().getPosInterpolator()==null)
					    	    			nodeTransfTmp.setNodeTranslation(new NodeTranslation(nodeTransfTmp.getNodeTranslation().getFinalPoint(), nodeTransfTmp.getNodeTranslation().getFinalPoint(), nodeTransfTmp.getTransformGroup1(),appInfo.getScenarioWidth(), appInfo.getScenarioHeight()));
	 	    	    					nodeTransfTmp.getNodeTranslation().updateTranslation(nodeTransfTmp.getNodeTranslation().getFinalPoint(),nodeEventsPositioningTmp.getFinalPosition(),nodeEventsPositioningTmp.getSpeed(), appInfo.getRatioSpeed(), appInfo.getScenarioWidth(), appInfo.getScenarioHeight());
					    	    		appInfo.getScenarioController().adjustOnlyPositions(nodeEventsPositioningTmp.getInstantOffset());
					    	   	    		appInfo.getWindow().getSliderTime().setValue(new Double(nodeEventsPositioningTmp.getInstantOffset()*1000.0).intValue());
					    	   	    		appInfo.getWindow().getSliderTime().setToolTipText(""+ appInfo.getWindow().getSliderTime().getValue());
					    	            updateExactlyCurrentTime(nodeEventsPositioningTmp.getInstantOffset());
						   	    		exactCurrentInstant=nodeEventsPositioningTmp.getInstantOffset();
						   	    		appInfo.getWindow().getDescription().append(nodeEventsPositioningTmp.toString());
					       	    		appInfo.getScenarioController().updateHaloAppearance(nodeEventsPositioningTmp.getInstantOffset()+0.000001);
						   	    		appInfo.setLastPauseInstant((nodeEventsPositioningTmp.getInstantOffset()/(1.0*appInfo.getRatioSpeed()))*1000.0);
						   	    		appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()+1);
    							 	}
	      							else if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()] instanceof NodeEventsMessaging)
    							 	{
	      								nodeEventsMessagingTmp= (NodeEventsMessaging)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()];
	      								appInfo.getScenarioController().adjustOnlyPositions(nodeEventsMessagingTmp.getInstantOffset());
	      								appInfo.getWindow().getSliderTime().setValue(new Double(nodeEventsMessagingTmp.getInstantOffset()*1000.0).intValue());
	      								appInfo.getWindow().getSliderTime().setToolTipText(""+ appInfo.getWindow().getSliderTime().getValue());
					    	            updateExactlyCurrentTime(nodeEventsMessagingTmp.getInstantOffset());
					    	            exactCurrentInstant=nodeEventsMessagingTmp.getInstantOffset();
					    	            appInfo.getWindow().getDescription().append(nodeEventsMessagingTmp.toString());
					       	    		appInfo.getScenarioController().updateHaloAppearance(nodeEventsMessagingTmp.getInstantOffset()+0.000001);
					       	    		// true passed as always: statistics appear whether or not
					       	    		// the node is selected.
					       	    		showStatisticsRelatedToNodeWhenSelected(nodeEventsMessagingTmp,true);
					       	    		appInfo.getScenarioController().createPath(nodeEventsMessagingTmp,true);					       	    		
					       	    		appInfo.setLastPauseInstant((nodeEventsMessagingTmp.getInstantOffset()/(1.0*appInfo.getRatioSpeed()))*1000.0);
					       	    		appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()+1);
    							 	}
	      						}	      						
	      						else if (appInfo.getEventsArrayCounter()== appInfo.getNodeEventsArray().length)	      						
	      						{
	      							// Skipping the shown event reached the end: nothing is
	      							// applied, and the pause instants are set to the final event
	      							// and the simulation end.
	      							JOptionPane.showMessageDialog(null, "Last event of the simulation has been reached" , " Information ", JOptionPane.INFORMATION_MESSAGE);	      							
	      							offset=0.0;
									if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()-1] instanceof NodeEventsPositioning)
										offset= ((NodeEventsPositioning)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()-1]).getInstantOffset();
									else if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()-1] instanceof NodeEventsMessaging)
										offset= ((NodeEventsMessaging)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()-1]).getInstantOffset();
									appInfo.setNextPauseInstant((appInfo.getSimulationDuration()/(1.0*appInfo.getRatioSpeed()))*1000.0);
									appInfo.setLastPauseInstant((offset/(appInfo.getRatioSpeed()))*1000.0);									
	      						}	      						
	      					}
	      					// Records a forward move: the counter now sits one past the event on
	      					// screen.
	      					lastEventForward =true;
	      					lastEventBackward =false;
	      					if (appInfo.getEventsArrayCounter()< appInfo.getNodeEventsArray().length)
							{
								offset=0.0;
								if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()] instanceof NodeEventsPositioning)
									offset= ((NodeEventsPositioning)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()]).getInstantOffset();
								else if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()] instanceof NodeEventsMessaging)
									offset= ((NodeEventsMessaging)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()]).getInstantOffset();
								// Delay to the next event is the absolute gap between pause
								// instants, rounded half-up: last 1250 and a next event at 3.0 s
								// at speed 2 give 250 ms.
								appInfo.setNextPauseInstant((offset/(1.0*appInfo.getRatioSpeed()))*1000.0);
								bigDecimalTmp=BigDecimal.valueOf(Math.abs(appInfo.getNextPauseInstant()- appInfo.getLastPauseInstant()));
								appInfo.getTimer().setInitialDelay(bigDecimalTmp.setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
								lastEvent=false;
							}
							else if (appInfo.getEventsArrayCounter()== appInfo.getNodeEventsArray().length)
							{
								// On this path the counter equals the length, so lastEvent becomes
								// true.
								if (appInfo.getEventsArrayCounter()==appInfo.getNodeEventsArray().length)
									lastEvent=true;
								else
									lastEvent=false;
								
								offset=0.0;
								if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()-1] instanceof NodeEventsPositioning)
									offset= ((NodeEventsPositioning)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()-1]).getInstantOffset();
								else if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()-1] instanceof NodeEventsMessaging)
									offset= ((NodeEventsMessaging)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()-1]).getInstantOffset();
								// Pause instants span from the final event to the simulation end,
								// e.g. final event at 55 s, 60 s duration, speed 2: last 27500,
								// next 30000.
								appInfo.setNextPauseInstant((appInfo.getSimulationDuration()/(1.0*appInfo.getRatioSpeed()))*1000.0);	
								appInfo.setLastPauseInstant((offset/(appInfo.getRatioSpeed()))*1000.0);
							}
	      				}
      					else if (next && (appInfo.getEventsArrayCounter()>= appInfo.getNodeEventsArray().length))
      						JOptionPane.showMessageDialog(null, "Last event of the simulation has been reached" , " Information ", JOptionPane.INFORMATION_MESSAGE);
      					else if (!next && appInfo.getEventsArrayCounter()>appInfo.getFirstIndex())
      					{
      						// Backward step: the counter moves to the event before the one on
      						// screen, and that event is re-applied.
      						appInfo.getScenarioController().removeLastForwardSentToEveryNode();
      						// After a forward step the counter is one past the shown event, so it
      						// goes back two, e.g. from 5 to 3 after showing 4; after a backward
      						// step it sits on the shown event and goes back one. Just above
      						// firstIndex the two-step move is reduced to one.
      						if (!lastEventForward)
      							appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()-1);
      						else if (appInfo.getEventsArrayCounter()>appInfo.getFirstIndex()+1)
	      						appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()-2);		      						
      						else 
      							appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()-1);
      						lastEventForward =false;
      						lastEventBackward =true;	      						
	      					// The counter stays on the re-applied event, so a following forward
	      					// step skips it through lastEventBackward.
	      					if (appInfo.getEventsArrayCounter()>=appInfo.getFirstIndex())
	      					{
	      						offset=0.0;
								if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()] instanceof NodeEventsPositioning)
								{
									offset= ((NodeEventsPositioning)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()]).getInstantOffset();
									nodeEventsPositioningTmp= (NodeEventsPositioning)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()];				
				    	    		nodeTransfTmp=appInfo.getNodesList().get(nodeEventsPositioningTmp.getIdNode()).getNodeTransformationBranch();
				    	    		if (nodeTransfTmp.getNodeTranslation().getPosInterpolator()==null)
				    	    			nodeTransfTmp.setNodeTranslation(new NodeTranslation(nodeTransfTmp.getNodeTranslation().getFinalPoint(), nodeTransfTmp.getNodeTranslation().getFinalPoint(), nodeTransfTmp.getTransformGroup1(),appInfo.getScenarioWidth(), appInfo.getScenarioHeight()));
 	    	    					// Re-applying moves the node from its current end point
 	    	    					// towards this event's final position again.
 	    	    					nodeTransfTmp.getNodeTranslation().updateTranslation(nodeTransfTmp.getNodeTranslation().getFinalPoint(),nodeEventsPositioningTmp.getFinalPosition(),nodeEventsPositioningTmp.getSpeed(), appInfo.getRatioSpeed(), appInfo.getScenarioWidth(), appInfo.getScenarioHeight());
				    	    		appInfo.getScenarioController().adjustOnlyPositions(nodeEventsPositioningTmp.getInstantOffset());
				    	   	    		appInfo.getWindow().getSliderTime().setValue(new Double(nodeEventsPositioningTmp.getInstantOffset()*1000.0).intValue());
				    	   	    		appInfo.getWindow().getSliderTime().setToolTipText(""+ appInfo.getWindow().getSliderTime().getValue());
				    	            updateExactlyCurrentTime(nodeEventsPositioningTmp.getInstantOffset());
					   	    		exactCurrentInstant=nodeEventsPositioningTmp.getInstantOffset();
					   	    		appInfo.getWindow().getDescription().append(nodeEventsPositioningTmp.toString());
				       	    		appInfo.getScenarioController().updateHaloAppearance(nodeEventsPositioningTmp.getInstantOffset()+0.000001);
								}
								else if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()] instanceof NodeEventsMessaging)
								{
									offset= ((NodeEventsMessaging)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()]).getInstantOffset();
									nodeEventsMessagingTmp= (NodeEventsMessaging)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()];				
				    	    		appInfo.getScenarioController().adjustOnlyPositions(nodeEventsMessagingTmp.getInstantOffset());
				    	   	    		appInfo.getWindow().getSliderTime().setValue(new Double(nodeEventsMessagingTmp.getInstantOffset()*1000.0).intValue());
				    	   	    		appInfo.getWindow().getSliderTime().setToolTipText(""+ appInfo.getWindow().getSliderTime().getValue());
				    	            updateExactlyCurrentTime(nodeEventsMessagingTmp.getInstantOffset());
					   	    		exactCurrentInstant=nodeEventsMessagingTmp.getInstantOffset();
					   	    		appInfo.getWindow().getDescription().append(nodeEventsMessagingTmp.toString());
				       	    		showStatisticsRelatedToNodeWhenSelected(nodeEventsMessagingTmp,true);
				       	    		appInfo.getScenarioController().updateHaloAppearance(nodeEventsMessagingTmp.getInstantOffset()+0.000001);
								}
			            	    // Both pause instants are the shown event's instant, so the stored
			            	    // delay is 0 ms.
			            	    appInfo.setNextPauseInstant((offset/(1.0*appInfo.getRatioSpeed()))*1000.0);
								appInfo.setLastPauseInstant((offset/(1.0*appInfo.getRatioSpeed()))*1000.0);								
								bigDecimalTmp=BigDecimal.valueOf(Math.abs(appInfo.getNextPauseInstant()- appInfo.getLastPauseInstant()));
								appInfo.getTimer().setInitialDelay(bigDecimalTmp.setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
								lastEvent=false;
	      					}
      					}
      					else if (!next && appInfo.getEventsArrayCounter()<= appInfo.getFirstIndex())
      						JOptionPane.showMessageDialog(null, "First event of the simulation has been reached" , " Information ", JOptionPane.INFORMATION_MESSAGE);	      						
	      				//Setting times
	      				appInfo.setTimeDuringPause(0);
	      				// Timing stamps restart at the shown event, so a later play measures
	      				// elapsed time from this step.
	      				appInfo.setTimeWhenStarted(System.currentTimeMillis());
	      				appInfo.setTimeWhenPaused(appInfo.getTimeWhenStarted());	      				
		    	}
				else if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()] instanceof NodeEventsMessaging)
		    	{
			      			// Messaging event at the counter: the same forward and backward logic
			      			// as for positioning events, with a path drawn and statistics shown
			      			// for messages.
			      			if (next && appInfo.getEventsArrayCounter()< appInfo.getNodeEventsArray().length)
		      				{
		      					// Counter on an unshown message: it is drawn, its statistics shown
		      					// and the counter moved past it.
		      					if (!lastEventBackward)
		      					{	    	 
			      					nodeEventsMessagingTmp= (NodeEventsMessaging)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()];				
			      					appInfo.getScenarioController().adjustOnlyPositions(nodeEventsMessagingTmp.getInstantOffset());
				    	    		appInfo.getWindow().getSliderTime().setValue(new Double(nodeEventsMessagingTmp.getInstantOffset()*1000.0).intValue());
				    	    		appInfo.getWindow().getSliderTime().setToolTipText(""+ appInfo.getWindow().getSliderTime().getValue());
				    	    		updateExactlyCurrentTime(nodeEventsMessagingTmp.getInstantOffset());
				    	    		exactCurrentInstant=nodeEventsMessagingTmp.getInstantOffset();
				    	    		appInfo.getWindow().getDescription().append(nodeEventsMessagingTmp.toString());
					    	    		appInfo.getScenarioController().updateHaloAppearance(nodeEventsMessagingTmp.getInstantOffset()+0.000001);
					    	    		showStatisticsRelatedToNodeWhenSelected(nodeEventsMessagingTmp,true);
					    	    		// true here, whereas timerTriggered and the selected-only
					    	    		// stepping pass false.
					    	    		appInfo.getScenarioController().createPath(nodeEventsMessagingTmp,true);
					    	    		appInfo.setLastPauseInstant((nodeEventsMessagingTmp.getInstantOffset()/(1.0*appInfo.getRatioSpeed()))*1000.0);
							   	    	appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()+1);
		      					}
		      					else
		      					{
		      						// Skips the message already shown by the preceding backward
		      						// step.
		      						appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()+1);
		      						if (appInfo.getEventsArrayCounter()< appInfo.getNodeEventsArray().length)
		      						{
		      							if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()] instanceof NodeEventsPositioning)
	    							 	{
		      								nodeEventsPositioningTmp= (NodeEventsPositioning)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()];
						    	    		nodeTransfTmp=appInfo.getNodesList().get(nodeEventsPositioningTmp.getIdNode()).getNodeTransformationBranch();
						    	    		if (nodeTransfTmp.getNodeTranslation().getPosInterpolator()==null)
						    	    			nodeTransfTmp.setNodeTranslation(new NodeTranslation(nodeTransfTmp.getNodeTranslation().getFinalPoint(), nodeTransfTmp.getNodeTranslation().getFinalPoint(), nodeTransfTmp.getTransformGroup1(),appInfo.getScenarioWidth(), appInfo.getScenarioHeight()));
		 	    	    					nodeTransfTmp.getNodeTranslation().updateTranslation(nodeTransfTmp.getNodeTranslation().getFinalPoint(),nodeEventsPositioningTmp.getFinalPosition(),nodeEventsPositioningTmp.getSpeed(), appInfo.getRatioSpeed(), appInfo.getScenarioWidth(), appInfo.getScenarioHeight());
						    	    		appInfo.getScenarioController().adjustOnlyPositions(nodeEventsPositioningTmp.getInstantOffset());
						    	   	    	appInfo.getWindow().getSliderTime().setValue(new Double(nodeEventsPositioningTmp.getInstantOffset()*1000.0).intValue());
						    	   	    	appInfo.getWindow().getSliderTime().setToolTipText(""+ appInfo.getWindow().getSliderTime().getValue());
						    	            updateExactlyCurrentTime(nodeEventsPositioningTmp.getInstantOffset());
							   	    		exactCurrentInstant=nodeEventsPositioningTmp.getInstantOffset();
							   	    		appInfo.getWindow().getDescription().append(nodeEventsPositioningTmp.toString());
						       	    		appInfo.getScenarioController().updateHaloAppearance(nodeEventsPositioningTmp.getInstantOffset()+0.000001);
							   	    		appInfo.setLastPauseInstant((nodeEventsPositioningTmp.getInstantOffset()/(1.0*appInfo.getRatioSpeed()))*1000.0);
							   	    		appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()+1);
	    							 	}
		      							else if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()] instanceof NodeEventsMessaging)
	    							 	{
		      								nodeEventsMessagingTmp= (NodeEventsMessaging)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()];
		      								appInfo.getScenarioController().adjustOnlyPositions(nodeEventsMessagingTmp.getInstantOffset());
		      								appInfo.getWindow().getSliderTime().setValue(new Double(nodeEventsMessagingTmp.getInstantOffset()*1000.0).intValue());
		      								appInfo.getWindow().getSliderTime().setToolTipText(""+ appInfo.getWindow().getSliderTime().getValue());
						    	            updateExactlyCurrentTime(nodeEventsMessagingTmp.getInstantOffset());
						    	            exactCurrentInstant=nodeEventsMessagingTmp.getInstantOffset();
						    	            appInfo.getWindow().getDescription().append(nodeEventsMessagingTmp.toString());
						       	    		appInfo.getScenarioController().updateHaloAppearance(nodeEventsMessagingTmp.getInstantOffset()+0.000001);
						       	    		showStatisticsRelatedToNodeWhenSelected(nodeEventsMessagingTmp,true);
						       	    		appInfo.getScenarioController().createPath(nodeEventsMessagingTmp,true);
						       	    		appInfo.setLastPauseInstant((nodeEventsMessagingTmp.getInstantOffset()/(1.0*appInfo.getRatioSpeed()))*1000.0);
						       	    		appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()+1);
	    							 	}
		      						}
		      						else if (appInfo.getEventsArrayCounter()== appInfo.getNodeEventsArray().length)		      						
		      						{
		      							// The end was reached after skipping: nothing is applied
		      							// and the pause instants span from the final event to the
		      							// simulation end.
		      							JOptionPane.showMessageDialog(null, "Last event of the simulation has been reached" , " Information ", JOptionPane.INFORMATION_MESSAGE);
		      							offset=0.0;
										if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()-1] instanceof NodeEventsPositioning)
											offset= ((NodeEventsPositioning)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()-1]).getInstantOffset();
										else if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()-1] instanceof NodeEventsMessaging)
											offset= ((NodeEventsMessaging)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()-1]).getInstantOffset();
										appInfo.setNextPauseInstant((appInfo.getSimulationDuration()/(1.0*appInfo.getRatioSpeed()))*1000.0);
										appInfo.setLastPauseInstant((offset/(appInfo.getRatioSpeed()))*1000.0);
		      						}
		      					}
		      					// Records a forward move: the counter sits one past the event on
		      					// screen.
		      					lastEventForward =true;
		      					lastEventBackward =false;
		      					if (appInfo.getEventsArrayCounter()< appInfo.getNodeEventsArray().length)
								{
									offset=0.0;
									if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()] instanceof NodeEventsPositioning)
										offset= ((NodeEventsPositioning)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()]).getInstantOffset();
									else if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()] instanceof NodeEventsMessaging)
										offset= ((NodeEventsMessaging)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()]).getInstantOffset();
									appInfo.setNextPauseInstant((offset/(1.0*appInfo.getRatioSpeed()))*1000.0);
									// Absolute gap, rounded half-up, becomes the stored
									// event-timer delay.
									bigDecimalTmp=BigDecimal.valueOf(Math.abs(appInfo.getNextPauseInstant()- appInfo.getLastPauseInstant()));
									appInfo.getTimer().setInitialDelay(bigDecimalTmp.setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
									lastEvent=false;
								}
								else if (appInfo.getEventsArrayCounter()== appInfo.getNodeEventsArray().length)
								{
									// On this path the counter equals the length, so lastEvent
									// becomes true.
									if (appInfo.getEventsArrayCounter()==appInfo.getNodeEventsArray().length)
										lastEvent=true;
									else
										lastEvent=false;
									
									offset=0.0;
									if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()-1] instanceof NodeEventsPositioning)
										offset= ((NodeEventsPositioning)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()-1]).getInstantOffset();
									else if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()-1] instanceof NodeEventsMessaging)
										offset= ((NodeEventsMessaging)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()-1]).getInstantOffset();
									appInfo.setNextPauseInstant((appInfo.getSimulationDuration()/(1.0*appInfo.getRatioSpeed()))*1000.0);	
									appInfo.setLastPauseInstant((offset/(appInfo.getRatioSpeed()))*1000.0);
								}
		      				}
	      					else if (next && appInfo.getEventsArrayCounter()>=appInfo.getNodeEventsArray().length)
	      						JOptionPane.showMessageDialog(null, "Last event of the simulation has been reached" , " Information ", JOptionPane.INFORMATION_MESSAGE);
	      					else if (!next && appInfo.getEventsArrayCounter()>appInfo.getFirstIndex())
	      					{
	      						// Backward step from a message: the previous event is re-applied
	      						// and the counter left on it.
	      						appInfo.getScenarioController().removeLastForwardSentToEveryNode();
	      						// Read before the counter moves; the code below reloads it for the
	      						// event actually re-applied.
	      						nodeEventsMessagingTmp= (NodeEventsMessaging)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()];		      						
	      						// Counter movement as in the positioning branch; one past
	      						// firstIndex after a forward step lands exactly on firstIndex.
	      						if (!lastEventForward)
		      						appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()-1);
	      						else if (appInfo.getEventsArrayCounter()>appInfo.getFirstIndex()+1)
		      						appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()-2);		      						
	      						else if (appInfo.getEventsArrayCounter()==appInfo.getFirstIndex()+1)
	      							appInfo.setEventsArrayCounter(appInfo.getFirstIndex());
	      						else 
	      							appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()-1);
		      					
	      						lastEventForward =false;
		      					lastEventBackward =true;		      						
		      					// The counter stays on the re-applied event for a following
		      					// forward step to skip.
		      					if (appInfo.getEventsArrayCounter()>=appInfo.getFirstIndex())
		      					{
		      						offset=0.0;
		      						if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()] instanceof NodeEventsPositioning)
									{
										offset= ((NodeEventsPositioning)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()]).getInstantOffset();
										nodeEventsPositioningTmp= (NodeEventsPositioning)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()];				
					    	    		nodeTransfTmp=appInfo.getNodesList().get(nodeEventsPositioningTmp.getIdNode()).getNodeTransformationBranch();
					    	    		if (nodeTransfTmp.getNodeTranslation().getPosInterpolator()==null)
					    	    			nodeTransfTmp.setNodeTranslation(new NodeTranslation(nodeTransfTmp.getNodeTranslation().getFinalPoint(), nodeTransfTmp.getNodeTranslation().getFinalPoint(), nodeTransfTmp.getTransformGroup1(),appInfo.getScenarioWidth(), appInfo.getScenarioHeight()));
	 	    	    					nodeTransfTmp.getNodeTranslation().updateTranslation(nodeTransfTmp.getNodeTranslation().getFinalPoint(),nodeEventsPositioningTmp.getFinalPosition(),nodeEventsPositioningTmp.getSpeed(), appInfo.getRatioSpeed(), appInfo.getScenarioWidth(), appInfo.getScenarioHeight());
					    	    		appInfo.getScenarioController().adjustOnlyPositions(nodeEventsPositioningTmp.getInstantOffset());
					    	   	    	appInfo.getWindow().getSliderTime().setValue(new Double(nodeEventsPositioningTmp.getInstantOffset()*1000.0).intValue());
					    	   	    	appInfo.getWindow().getSliderTime().setToolTipText(""+ appInfo.getWindow().getSliderTime().getValue());
					    	            updateExactlyCurrentTime(nodeEventsPositioningTmp.getInstantOffset());
						   	    		exactCurrentInstant=nodeEventsPositioningTmp.getInstantOffset();
						   	    		appInfo.getWindow().getDescription().append(nodeEventsPositioningTmp.toString());
					       	    		appInfo.getScenarioController().updateHaloAppearance(nodeEventsPositioningTmp.getInstantOffset()+0.000001);
									}
									else if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()] instanceof NodeEventsMessaging)
									{
										// Re-applying a message backward does not redraw its path;
										// positions, clock, description, statistics and halos
										// change.
										offset= ((NodeEventsMessaging)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()]).getInstantOffset();
										nodeEventsMessagingTmp= (NodeEventsMessaging)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()];				
					    	    		appInfo.getScenarioController().adjustOnlyPositions(nodeEventsMessagingTmp.getInstantOffset());
					    	   	    	appInfo.getWindow().getSliderTime().setValue(new Double(nodeEventsMessagingTmp.getInstantOffset()*1000.0).intValue());
					    	   	    	appInfo.getWindow().getSliderTime().setToolTipText(""+ appInfo.getWindow().getSliderTime().getValue());
					    	            updateExactlyCurrentTime(nodeEventsMessagingTmp.getInstantOffset());
						   	    		exactCurrentInstant=nodeEventsMessagingTmp.getInstantOffset();
						   	    		appInfo.getWindow().getDescription().append(nodeEventsMessagingTmp.toString());
					       	    		showStatisticsRelatedToNodeWhenSelected(nodeEventsMessagingTmp,true);
					       	    		appInfo.getScenarioController().updateHaloAppearance(nodeEventsMessagingTmp.getInstantOffset()+0.000001);
									}
									// Both pause instants are the re-applied event's instant, so
									// the stored delay is 0 ms.
									appInfo.setNextPauseInstant((offset/(1.0*appInfo.getRatioSpeed()))*1000.0);
									appInfo.setLastPauseInstant((offset/(1.0*appInfo.getRatioSpeed()))*1000.0);					
									bigDecimalTmp=BigDecimal.valueOf(Math.abs(appInfo.getNextPauseInstant()- appInfo.getLastPauseInstant()));
									appInfo.getTimer().setInitialDelay(bigDecimalTmp.setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
									lastEvent=false;
		      					}
	      					}
	      					else if (!next && appInfo.getEventsArrayCounter()<= appInfo.getFirstIndex())
	      						JOptionPane.showMessageDialog(null, "First event of the simulation has been reached" , " Information ", JOptionPane.INFORMATION_MESSAGE);
		      				//Setting times
		      				appInfo.setTimeDuringPause(0);
		      				// Timing stamps restart at the shown event.
		      				appInfo.setTimeWhenStarted(System.currentTimeMillis());
		      				appInfo.setTimeWhenPaused(appInfo.getTimeWhenStarted());	      				
		    }
		  }
		 }
   	}
	
	 /**
	  * Like stepByStepEvents, but moves to the next or previous event concerning a selected node:
	  * a positioning event of a selected node, or a message accepted by messageRelatedToNode.
	  * Positioning events passed over on the way still have their node routes updated. If no
	  * matching event exists in that direction, the counter is restored, the nodes are
	  * resynchronised to the slider and a dialog reports the end.
	  */
	 public void stepByStepEventsOnlySelected(boolean next)
	 {
		 // Counter to restore if a search runs off either end of the array.
		 int currentArrayCounterValue=0;
		 if (!adjustingSlider && !adjustingSpeed && !adjustingTimer)
		 {
		   //--------------------------------------------------
		   //First Play
		   //--------------------------------------------------
		   	if (appInfo.isPaused() && appInfo.isFirstPlay() && !adjustingSlider)
		   	{
		   	  appInfo.getWindow().getTimerSlider().start();							
		      appInfo.setPaused(false);			
		      appInfo.getScenarioController().listNodesTranslationStart();
		  	  appInfo.setFirstPlay(false);			
		  	  appInfo.getWindow().getTimerSlider().stop();	
		  	  appInfo.setPaused(true);
		  	  appInfo.setTimeWhenPaused(System.currentTimeMillis());		
		  	  appInfo.getTimer().stop();
		  	  appInfo.getScenarioController().pauseAllNodes();
		   	}
		   	else if (!appInfo.isPaused() && !adjustingSlider) 
		   		appInfo.getWindow().getPlayPause().doClick();
	      	// Same end handling as stepByStepEvents: a backward step from the end starts from the
	      	// final event.
	      	if ((appInfo.getEventsArrayCounter()>= appInfo.getNodeEventsArray().length) && (appInfo.getEventsArrayCounter()>= appInfo.getFirstIndex()))
	      	{
	      		if (next)
      				JOptionPane.showMessageDialog(null, "Last event of the simulation for the selected nodes has been reached" , " Information ", JOptionPane.INFORMATION_MESSAGE);
	      		else
	      		{
	      			appInfo.setEventsArrayCounter(appInfo.getNodeEventsArray().length-1);
	      			lastEventForward =false;
	      		}
	      	}
	      	if ((appInfo.getEventsArrayCounter()< appInfo.getNodeEventsArray().length) && (appInfo.getEventsArrayCounter()>= appInfo.getFirstIndex()))
	      	{
	      		animationEnded =false;
	      		// The branches below differ only by the class of the event at the counter where
	      		// the search starts.
	      		if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()] instanceof NodeEventsPositioning)
		    	{
	      				if (next && appInfo.getEventsArrayCounter()< appInfo.getNodeEventsArray().length)
	      				{
	      					//The event has not being already processed
	      					if (!lastEventBackward)
	      					{	    	 
	      						 // Tells after the search whether it stopped on a message or on a
	      						 // positioning event.
	      						 boolean isMessage=false;
	      						 currentArrayCounterValue=appInfo.getEventsArrayCounter();
	      						 // Forward search from the counter itself: unselected positioning
	      						 // events get their routes updated and are skipped, unrelated
	      						 // messages and events of other classes are only skipped, and the
	      						 // loop stops on the first match with the counter on it.
	      						 while (appInfo.getEventsArrayCounter()< appInfo.getNodeEventsArray().length)
	      						 {	      							 							 
	      							 if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()] instanceof NodeEventsPositioning)
							    	 {			
	      								 nodeEventsPositioningTmp= (NodeEventsPositioning)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()];				
						    	    	 nodeTransfTmp=appInfo.getNodesList().get(nodeEventsPositioningTmp.getIdNode()).getNodeTransformationBranch();
						    	    	 if (nodeTransfTmp.getNodeTranslation().getPosInterpolator()==null)
						    	    		 nodeTransfTmp.setNodeTranslation(new NodeTranslation(nodeTransfTmp.getNodeTranslation().getFinalPoint(), nodeTransfTmp.getNodeTranslation().getFinalPoint(), nodeTransfTmp.getTransformGroup1(),appInfo.getScenarioWidth(), appInfo.getScenarioHeight()));
	 	    	    						 // The route is updated before the selection test, so
	 	    	    						 // a node passed over still gets its new destination.
	 	    	    						 nodeTransfTmp.getNodeTranslation().updateTranslation(nodeTransfTmp.getNodeTranslation().getFinalPoint(),nodeEventsPositioningTmp.getFinalPosition(),nodeEventsPositioningTmp.getSpeed(), appInfo.getRatioSpeed(), appInfo.getScenarioWidth(), appInfo.getScenarioHeight());
	 	    	    						 if (appInfo.getNodesList().get(nodeEventsPositioningTmp.getIdNode()).getNodeTransformationBranch().isSelected())
	      	    							 {
	      	    								 isMessage=false;
	      	    								 break;
	      	    							 }
	 	    	    						 else
	 	    	    						 {
	 	    	    							appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()+1);
	 	    	    							continue;
	 	    	    						 }
	      							 }
	      							 else 
	      								 if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()] instanceof NodeEventsMessaging)
							    		 {
	      									nodeEventsMessagingTmp= (NodeEventsMessaging)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()];
	      									if (messageRelatedToNode(nodeEventsMessagingTmp))
	      										{
	      											isMessage=true;
	      											break;
	      										}
	      									else
	      									{
	      										appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()+1);
	 	    	    						 		continue;
	      									}
							    		 }
	      								else
	      								{
		 	    	    					appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()+1);
 	    	    							continue;
		 	    	    				 }
	      						 }
	      						 // No match ahead: the counter is restored and positions and
	      						 // messages rebuilt at the slider value.
	      						 if (appInfo.getEventsArrayCounter()== appInfo.getNodeEventsArray().length)
	      							{
	      							 	appInfo.setEventsArrayCounter(currentArrayCounterValue);
	      							 	appInfo.getScenarioController().adjustPositionsAndMessages(appInfo.getWindow().getSliderTime().getValue());
	      								JOptionPane.showMessageDialog(null, "Last event for the selected  nodes has been reached" , " Information ", JOptionPane.INFORMATION_MESSAGE);
	      							}
	      						 else if (!isMessage)
	      							{
			      						// A positioning event of a selected node was found; it is
			      						// shown and the counter moved past it.
			      						appInfo.getScenarioController().adjustOnlyPositions(nodeEventsPositioningTmp.getInstantOffset());
						    	   	    appInfo.getWindow().getSliderTime().setValue(new Double(nodeEventsPositioningTmp.getInstantOffset()*1000.0).intValue());
						    	   	    appInfo.getWindow().getSliderTime().setToolTipText(""+ appInfo.getWindow().getSliderTime().getValue());
						    	        updateExactlyCurrentTime(nodeEventsPositioningTmp.getInstantOffset());
							   	    	exactCurrentInstant=nodeEventsPositioningTmp.getInstantOffset();
							   	    	appInfo.getWindow().getDescription().append(nodeEventsPositioningTmp.toString());
						       	    	appInfo.getScenarioController().updateHaloAppearance(nodeEventsPositioningTmp.getInstantOffset()+0.000001);
							   	    	appInfo.setLastPauseInstant((nodeEventsPositioningTmp.getInstantOffset()/(1.0*appInfo.getRatioSpeed()))*1000.0);
							   	    	appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()+1);
	      							}
	      						 else
	      						 {
	      							nodeTransfTmp=appInfo.getNodesList().get(nodeEventsMessagingTmp.getIdNode()).getNodeTransformationBranch();
		   	    	    		 	// A related message was found; it is shown and its path drawn.
		   	    	    		 	appInfo.getScenarioController().adjustOnlyPositions(nodeEventsMessagingTmp.getInstantOffset());
		   	    	   	    		appInfo.getWindow().getSliderTime().setValue(new Double(nodeEventsMessagingTmp.getInstantOffset()*1000.0).intValue());
		   	    	   	    		appInfo.getWindow().getSliderTime().setToolTipText(""+ appInfo.getWindow().getSliderTime().getValue());
		   	    	            	updateExactlyCurrentTime(nodeEventsMessagingTmp.getInstantOffset());
		   	    	            	exactCurrentInstant=nodeEventsMessagingTmp.getInstantOffset();
		   	    	            	appInfo.getWindow().getDescription().append(nodeEventsMessagingTmp.toString());
		   	    	            	// false here: statistics appear only when the message's node
		   	    	            	// is selected.
		   	    	            	showStatisticsRelatedToNodeWhenSelected(nodeEventsMessagingTmp,false);
		   	    	            	appInfo.getScenarioController().updateHaloAppearance(nodeEventsMessagingTmp.getInstantOffset()+0.000001);
					       	    	appInfo.getScenarioController().createPath(nodeEventsMessagingTmp,false);
					       	    	appInfo.setLastPauseInstant((nodeEventsMessagingTmp.getInstantOffset()/(1.0*appInfo.getRatioSpeed()))*1000.0);
					       	    	appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()+1);
	      						 }						 						 
	      					}
	      					else
	      					{
	      						// After a backward step the event at the counter is on screen, so
	      						// the search starts one further on.
	      						appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()+1);
	      						currentArrayCounterValue=appInfo.getEventsArrayCounter();
	      						// A match is applied inside the loop and the counter moved past it
	      						// before the break; every other event, including an unselected
	      						// positioning event whose route was updated, advances the counter
	      						// at the foot of the loop.
	      						while (appInfo.getEventsArrayCounter()< appInfo.getNodeEventsArray().length)
	      						{	      							 	      								
		      						 if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()] instanceof NodeEventsPositioning)		      						
		    					 	 {
		      							nodeEventsPositioningTmp= (NodeEventsPositioning)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()];
		      							nodeTransfTmp=appInfo.getNodesList().get(nodeEventsPositioningTmp.getIdNode()).getNodeTransformationBranch();
		      							if (nodeTransfTmp.getNodeTranslation().getPosInterpolator()==null)
		      								nodeTransfTmp.setNodeTranslation(new NodeTranslation(nodeTransfTmp.getNodeTranslation().getFinalPoint(), nodeTransfTmp.getNodeTranslation().getFinalPoint(), nodeTransfTmp.getTransformGroup1(),appInfo.getScenarioWidth(), appInfo.getScenarioHeight()));
	 	    	    					nodeTransfTmp.getNodeTranslation().updateTranslation(nodeTransfTmp.getNodeTranslation().getFinalPoint(),nodeEventsPositioningTmp.getFinalPosition(),nodeEventsPositioningTmp.getSpeed(), appInfo.getRatioSpeed(), appInfo.getScenarioWidth(), appInfo.getScenarioHeight());
					    	    		if (appInfo.getNodesList().get(nodeEventsPositioningTmp.getIdNode()).getNodeTransformationBranch().isSelected())
					    	    		{
			      							appInfo.getScenarioController().adjustOnlyPositions(nodeEventsPositioningTmp.getInstantOffset());
								   	    	appInfo.getWindow().getSliderTime().setValue(new Double(nodeEventsPositioningTmp.getInstantOffset()*1000.0).intValue());
								   	    	appInfo.getWindow().getSliderTime().setToolTipText(""+ appInfo.getWindow().getSliderTime().getValue());
								    	    updateExactlyCurrentTime(nodeEventsPositioningTmp.getInstantOffset());
								    	    exactCurrentInstant=nodeEventsPositioningTmp.getInstantOffset();
								   	    	appInfo.getWindow().getDescription().append(nodeEventsPositioningTmp.toString());
									       	appInfo.getScenarioController().updateHaloAppearance(nodeEventsPositioningTmp.getInstantOffset()+0.000001);
									   	    appInfo.setLastPauseInstant((nodeEventsPositioningTmp.getInstantOffset()/(1.0*appInfo.getRatioSpeed()))*1000.0);
									   	    appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()+1);
									   	    break;
					    	    		}		      							
		    					 	 }
	      							 else if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()] instanceof NodeEventsMessaging)
	      							 {
	      								nodeEventsMessagingTmp= (NodeEventsMessaging)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()];
	      								if (messageRelatedToNode(nodeEventsMessagingTmp))
	      								{	      								
			   	    	    		 		appInfo.getScenarioController().adjustOnlyPositions(nodeEventsMessagingTmp.getInstantOffset());
			   	    	   	    			appInfo.getWindow().getSliderTime().setValue(new Double(nodeEventsMessagingTmp.getInstantOffset()*1000.0).intValue());
			   	    	   	    			appInfo.getWindow().getSliderTime().setToolTipText(""+ appInfo.getWindow().getSliderTime().getValue());
			   	    	            		updateExactlyCurrentTime(nodeEventsMessagingTmp.getInstantOffset());
			   	    	            		exactCurrentInstant=nodeEventsMessagingTmp.getInstantOffset();
			   	    	            		appInfo.getWindow().getDescription().append(nodeEventsMessagingTmp.toString());
			   	    	            		showStatisticsRelatedToNodeWhenSelected(nodeEventsMessagingTmp,false);
			   	    	            		appInfo.getScenarioController().updateHaloAppearance(nodeEventsMessagingTmp.getInstantOffset()+0.000001 );
						       	    		appInfo.getScenarioController().createPath(nodeEventsMessagingTmp,false);
						       	    		appInfo.setLastPauseInstant((nodeEventsMessagingTmp.getInstantOffset()/(1.0*appInfo.getRatioSpeed()))*1000.0);
						       	    		appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()+1);
						       	    		break;
	      								}
	      							}
	      							// Reached for every event that is not a match.
	      							appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()+1);
	      						}	      						
	      						 // Counter at the length after the search: it is restored and the
	      						 // nodes repositioned at the slider's instant in seconds.
	      						 if (appInfo.getEventsArrayCounter()== appInfo.getNodeEventsArray().length)
	      						 {
	      							appInfo.setEventsArrayCounter(currentArrayCounterValue);
	      							appInfo.getScenarioController().adjustOnlyPositions(appInfo.getWindow().getSliderTime().getValue()/1000.0);
	      							JOptionPane.showMessageDialog(null, "Last event of the simulation for the selected nodes has been reached" , " Information ", JOptionPane.INFORMATION_MESSAGE);
	      						 }	      						 							 	      						 
	      					}
	      					// Records a forward move: the counter sits one past the event on
	      					// screen.
	      					lastEventForward =true;
	      					lastEventBackward =false;
	      					if (appInfo.getEventsArrayCounter()< appInfo.getNodeEventsArray().length)
							{
								offset=0.0;
								if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()] instanceof NodeEventsPositioning)
									offset= ((NodeEventsPositioning)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()]).getInstantOffset();
								else if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()] instanceof NodeEventsMessaging)
									offset= ((NodeEventsMessaging)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()]).getInstantOffset();
								appInfo.setNextPauseInstant((offset/(1.0*appInfo.getRatioSpeed()))*1000.0);
								// Absolute gap between pause instants, rounded half-up, e.g. last
								// 1250 and next 1500 give 250 ms.
								bigDecimalTmp=BigDecimal.valueOf(Math.abs(appInfo.getNextPauseInstant()- appInfo.getLastPauseInstant()));
								appInfo.getTimer().setInitialDelay(bigDecimalTmp.setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
								lastEvent=false;
							}
							else if (appInfo.getEventsArrayCounter()== appInfo.getNodeEventsArray().length)
							{
								// On this path the counter equals the length, so lastEvent becomes
								// true.
								if (appInfo.getEventsArrayCounter()==appInfo.getNodeEventsArray().length)
									lastEvent=true;
								else
									lastEvent=false;
								
								offset=0.0;
								if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()-1] instanceof NodeEventsPositioning)
									offset= ((NodeEventsPositioning)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()-1]).getInstantOffset();
								else if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()-1] instanceof NodeEventsMessaging)
									offset= ((NodeEventsMessaging)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()-1]).getInstantOffset();
								appInfo.setNextPauseInstant((appInfo.getSimulationDuration()/(1.0*appInfo.getRatioSpeed()))*1000.0);	
								appInfo.setLastPauseInstant((offset/(appInfo.getRatioSpeed()))*1000.0);
							}
	      				}
      					else if (next && appInfo.getEventsArrayCounter()>=appInfo.getNodeEventsArray().length)
      						JOptionPane.showMessageDialog(null, "Last event of the simulation for the selected nodes has been reached" , " Information ", JOptionPane.INFORMATION_MESSAGE);
      					else if (!next && appInfo.getEventsArrayCounter()>appInfo.getFirstIndex())
      					{
      						// Backward step: the counter is moved as in stepByStepEvents, then the
      						// search walks further down to a match.
      						appInfo.getScenarioController().removeLastForwardSentToEveryNode();
	      					if (!lastEventForward)
      							appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()-1);
      						else if (appInfo.getEventsArrayCounter()>appInfo.getFirstIndex()+1)
	      						appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()-2);		      						
      						else 
      							appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()-1);
      						lastEventForward =false;
      						lastEventBackward =true;
      						// Backward search: the counter walks down towards firstIndex, updating
      						// the routes of positioning events it meets, and stops on a selected
      						// node's positioning event or a related message, which is shown in
      						// place.
      						currentArrayCounterValue=appInfo.getEventsArrayCounter();
      						while (appInfo.getEventsArrayCounter()>=appInfo.getFirstIndex())
      						{
      							// Reset for every event visited, so after a break it holds the
      							// found event's instant.
      							offset=0.0;
								if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()] instanceof NodeEventsPositioning)
								{
									offset= ((NodeEventsPositioning)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()]).getInstantOffset();
									nodeEventsPositioningTmp= (NodeEventsPositioning)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()];				
				    	    		nodeTransfTmp=appInfo.getNodesList().get(nodeEventsPositioningTmp.getIdNode()).getNodeTransformationBranch();
				    	    		if (nodeTransfTmp.getNodeTranslation().getPosInterpolator()==null)
				    	    			nodeTransfTmp.setNodeTranslation(new NodeTranslation(nodeTransfTmp.getNodeTranslation().getFinalPoint(), nodeTransfTmp.getNodeTranslation().getFinalPoint(), nodeTransfTmp.getTransformGroup1(),appInfo.getScenarioWidth(), appInfo.getScenarioHeight()));
	 	    	    				nodeTransfTmp.getNodeTranslation().updateTranslation(nodeTransfTmp.getNodeTranslation().getFinalPoint(),nodeEventsPositioningTmp.getFinalPosition(),nodeEventsPositioningTmp.getSpeed(), appInfo.getRatioSpeed(), appInfo.getScenarioWidth(), appInfo.getScenarioHeight());
				    	    		if (appInfo.getNodesList().get(nodeEventsPositioningTmp.getIdNode()).getNodeTransformationBranch().isSelected())
				    	    		{
				    	    			appInfo.getScenarioController().adjustOnlyPositions(nodeEventsPositioningTmp.getInstantOffset());
							   	    	appInfo.getWindow().getSliderTime().setValue(new Double(nodeEventsPositioningTmp.getInstantOffset()*1000.0).intValue());
							   	    	appInfo.getWindow().getSliderTime().setToolTipText(""+ appInfo.getWindow().getSliderTime().getValue());
								    	updateExactlyCurrentTime(nodeEventsPositioningTmp.getInstantOffset());
								    	exactCurrentInstant=nodeEventsPositioningTmp.getInstantOffset();
							   	    	appInfo.getWindow().getDescription().append(nodeEventsPositioningTmp.toString());
								       	appInfo.getScenarioController().updateHaloAppearance(nodeEventsPositioningTmp.getInstantOffset()+0.000001);
								       	break;
				    	    		}
									}
									else if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()] instanceof NodeEventsMessaging)
									{
										offset= ((NodeEventsMessaging)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()]).getInstantOffset();
										nodeEventsMessagingTmp= (NodeEventsMessaging)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()];
										if (messageRelatedToNode(nodeEventsMessagingTmp))
										{
											appInfo.getScenarioController().adjustOnlyPositions(nodeEventsMessagingTmp.getInstantOffset());
						    	   	    	appInfo.getWindow().getSliderTime().setValue(new Double(nodeEventsMessagingTmp.getInstantOffset()*1000.0).intValue());
						    	   	    	appInfo.getWindow().getSliderTime().setToolTipText(""+ appInfo.getWindow().getSliderTime().getValue());
						    	            updateExactlyCurrentTime(nodeEventsMessagingTmp.getInstantOffset());
							   	    		exactCurrentInstant=nodeEventsMessagingTmp.getInstantOffset();
							   	    		appInfo.getWindow().getDescription().append(nodeEventsMessagingTmp.toString());
							   	    		showStatisticsRelatedToNodeWhenSelected(nodeEventsMessagingTmp,false);
						       	    		appInfo.getScenarioController().updateHaloAppearance(nodeEventsMessagingTmp.getInstantOffset()+0.000001 );
						       	    		break;
										}
									}
      								// Steps down only when the event at the counter was not a
      								// match.
      								appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()-1);
      						}
      						// An event was found: both pause instants are set to its instant,
      						// giving a stored delay of 0 ms.
      						if (appInfo.getEventsArrayCounter()>=appInfo.getFirstIndex())
      						{	      							
      							appInfo.setNextPauseInstant((offset/(1.0*appInfo.getRatioSpeed()))*1000.0);
								appInfo.setLastPauseInstant((offset/(1.0*appInfo.getRatioSpeed()))*1000.0);								
								bigDecimalTmp=BigDecimal.valueOf(Math.abs(appInfo.getNextPauseInstant()- appInfo.getLastPauseInstant()));
								appInfo.getTimer().setInitialDelay(bigDecimalTmp.setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
								lastEvent=false;
      						}
      						else
                            {
      							// Nothing found down to firstIndex: the counter is restored and
      							// the nodes repositioned at the slider instant.
      							appInfo.setEventsArrayCounter(currentArrayCounterValue);
      							appInfo.getScenarioController().adjustOnlyPositions(appInfo.getWindow().getSliderTime().getValue()/1000.0);
		      					JOptionPane.showMessageDialog(null, "First event of the simulation for the selected nodes has been reached" , " Information ", JOptionPane.INFORMATION_MESSAGE);
      						}
	      				}
      					else if (!next && appInfo.getEventsArrayCounter()<= appInfo.getFirstIndex())
      						JOptionPane.showMessageDialog(null, "First event of the simulation for the selected nodes has been reached" , " Information ", JOptionPane.INFORMATION_MESSAGE);	      						
	      				//Setting times
	      				appInfo.setTimeDuringPause(0);
	      				appInfo.setTimeWhenStarted(System.currentTimeMillis());
	      				appInfo.setTimeWhenPaused(appInfo.getTimeWhenStarted());	      				
		    	}
				else if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()] instanceof NodeEventsMessaging)
		    	{
			      			// Messaging event at the counter: the same forward and backward
			      			// searches as the positioning branch.
			      			if (next && appInfo.getEventsArrayCounter()< appInfo.getNodeEventsArray().length)
		      				{		      					
		      					if (!lastEventBackward)
		      					{	    	 
		      						// Tells after the search whether it stopped on a message or on
		      						// a positioning event.
		      						boolean isMessage=false;
		      						currentArrayCounterValue=appInfo.getEventsArrayCounter();
		      						// Forward search from the counter itself, stopping on the
		      						// first selected positioning event or related message; passed
		      						// positioning events still get their routes updated.
		      						while (appInfo.getEventsArrayCounter()< appInfo.getNodeEventsArray().length)
		      						{
		      							if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()] instanceof NodeEventsPositioning)
				    					 {
		      								nodeEventsPositioningTmp= (NodeEventsPositioning)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()];				
						    	    		nodeTransfTmp=appInfo.getNodesList().get(nodeEventsPositioningTmp.getIdNode()).getNodeTransformationBranch();
						    	    		if (nodeTransfTmp.getNodeTranslation().getPosInterpolator()==null)
						    	    			nodeTransfTmp.setNodeTranslation(new NodeTranslation(nodeTransfTmp.getNodeTranslation().getFinalPoint(), nodeTransfTmp.getNodeTranslation().getFinalPoint(), nodeTransfTmp.getTransformGroup1(),appInfo.getScenarioWidth(), appInfo.getScenarioHeight()));
		 	    	    				nodeTransfTmp.getNodeTranslation().updateTranslation(nodeTransfTmp.getNodeTranslation().getFinalPoint(),nodeEventsPositioningTmp.getFinalPosition(),nodeEventsPositioningTmp.getSpeed(), appInfo.getRatioSpeed(), appInfo.getScenarioWidth(), appInfo.getScenarioHeight());
		 	    	    				isMessage=false;		 	    	    						
	 	    	    						 if (appInfo.getNodesList().get(nodeEventsPositioningTmp.getIdNode()).getNodeTransformationBranch().isSelected())
	      	    						 {
	      	    							 break;
	      	    						 }
	 	    	    						 else
	 	    	    						 {
	 	    	    							appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()+1);
	 	    	    							continue;
	 	    	    						 }
				    					 }
		      							 else if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()] instanceof NodeEventsMessaging)
			    						 {
		      								nodeEventsMessagingTmp= (NodeEventsMessaging)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()];
		      								if (messageRelatedToNode(nodeEventsMessagingTmp))
		      								{
			      								isMessage=true;
		      									break;
		      								}
		      								else
		      								{
		      									appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()+1);
			 	    	    						continue;
		      								}
			    						 }
		      							 else
	      								{
		 	    	    					appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()+1);
 	    	    							continue;
	      								}
			    	    		 }
		      			    	 // No match ahead: the counter is restored and positions and
		      			    	 // messages rebuilt at the slider value.
		      			    	 if (appInfo.getEventsArrayCounter()== appInfo.getNodeEventsArray().length)
		      			    	 {
		      			    		 appInfo.setEventsArrayCounter(currentArrayCounterValue);
		      			    		 appInfo.getScenarioController().adjustPositionsAndMessages(appInfo.getWindow().getSliderTime().getValue());
		      			    		 JOptionPane.showMessageDialog(null, "Last event for the selected nodes has been reached" , " Information ", JOptionPane.INFORMATION_MESSAGE);
		      			    	 }
		      			    	 else if (!isMessage)
		      			    	 {
			    	    			 // A positioning event of a selected node was found; it is
			    	    			 // shown and the counter moved past it.
			    	    			 appInfo.getScenarioController().adjustOnlyPositions(nodeEventsPositioningTmp.getInstantOffset());
							   	     appInfo.getWindow().getSliderTime().setValue(new Double(nodeEventsPositioningTmp.getInstantOffset()*1000.0).intValue());
							   	     appInfo.getWindow().getSliderTime().setToolTipText(""+ appInfo.getWindow().getSliderTime().getValue());
							   	     updateExactlyCurrentTime(nodeEventsPositioningTmp.getInstantOffset());
								   	 exactCurrentInstant=nodeEventsPositioningTmp.getInstantOffset();
								   	 appInfo.getWindow().getDescription().append(nodeEventsPositioningTmp.toString());
							       	 appInfo.getScenarioController().updateHaloAppearance(nodeEventsPositioningTmp.getInstantOffset()+0.000001);
								   	 appInfo.setLastPauseInstant((nodeEventsPositioningTmp.getInstantOffset()/(1.0*appInfo.getRatioSpeed()))*1000.0);
								   	 appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()+1);
		      			    	 }
		      			    	 else
		      			    	 {
		    	    		 		 nodeTransfTmp=appInfo.getNodesList().get(nodeEventsMessagingTmp.getIdNode()).getNodeTransformationBranch();
			    	    		 	 // A related message was found; it is shown, its path drawn
			    	    		 	 // and the counter moved past it.
			    	    		 	 appInfo.getScenarioController().adjustOnlyPositions(nodeEventsMessagingTmp.getInstantOffset());
			    	   	    		 appInfo.getWindow().getSliderTime().setValue(new Double(nodeEventsMessagingTmp.getInstantOffset()*1000.0).intValue());
			    	   	    		 appInfo.getWindow().getSliderTime().setToolTipText(""+ appInfo.getWindow().getSliderTime().getValue());
			    	            	 updateExactlyCurrentTime(nodeEventsMessagingTmp.getInstantOffset());
			    	            	 exactCurrentInstant=nodeEventsMessagingTmp.getInstantOffset();
			    	            	 appInfo.getWindow().getDescription().append(nodeEventsMessagingTmp.toString());
			    	            	 showStatisticsRelatedToNodeWhenSelected(nodeEventsMessagingTmp,false);
				    	            	 appInfo.getScenarioController().updateHaloAppearance(nodeEventsMessagingTmp.getInstantOffset()+0.000001 );
					       	    		appInfo.getScenarioController().createPath(nodeEventsMessagingTmp,false);
					       	    		appInfo.setLastPauseInstant((nodeEventsMessagingTmp.getInstantOffset()/(1.0*appInfo.getRatioSpeed()))*1000.0);
					       	    		appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()+1);
		      			    	 }		      						
		      					}
		      					else
		      					{	
		      						// The message at the counter is already on screen, so the
		      						// search starts one further on.
		      						appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()+1);
		      						currentArrayCounterValue=appInfo.getEventsArrayCounter();
		      						// A match is applied and passed before the break; any other
		      						// event advances the counter at the foot of the loop.
		      						while (appInfo.getEventsArrayCounter()< appInfo.getNodeEventsArray().length)
		      						{
		      							if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()] instanceof NodeEventsPositioning)		      						
		    					 		{
		      								nodeEventsPositioningTmp= (NodeEventsPositioning)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()];
		      								nodeTransfTmp=appInfo.getNodesList().get(nodeEventsPositioningTmp.getIdNode()).getNodeTransformationBranch();
		      								if (nodeTransfTmp.getNodeTranslation().getPosInterpolator()==null)
		      									nodeTransfTmp.setNodeTranslation(new NodeTranslation(nodeTransfTmp.getNodeTranslation().getFinalPoint(),nodeTransfTmp.getNodeTranslation().getFinalPoint(), nodeTransfTmp.getTransformGroup1(),appInfo.getScenarioWidth(), appInfo.getScenarioHeight()));
		 	    	    				nodeTransfTmp.getNodeTranslation().updateTranslation(nodeTransfTmp.getNodeTranslation().getFinalPoint(),nodeEventsPositioningTmp.getFinalPosition(),nodeEventsPositioningTmp.getSpeed(), appInfo.getRatioSpeed(), appInfo.getScenarioWidth(), appInfo.getScenarioHeight());
					    	    			if (appInfo.getNodesList().get(nodeEventsPositioningTmp.getIdNode()).getNodeTransformationBranch().isSelected())
					    	    			{
					    	    				appInfo.getScenarioController().adjustOnlyPositions(nodeEventsPositioningTmp.getInstantOffset());
									   	    	appInfo.getWindow().getSliderTime().setValue(new Double(nodeEventsPositioningTmp.getInstantOffset()*1000.0).intValue());
									   	    	appInfo.getWindow().getSliderTime().setToolTipText(""+ appInfo.getWindow().getSliderTime().getValue());
						    	            	updateExactlyCurrentTime(nodeEventsPositioningTmp.getInstantOffset());
						    	            	exactCurrentInstant=nodeEventsPositioningTmp.getInstantOffset();
						    	            	appInfo.getWindow().getDescription().append(nodeEventsPositioningTmp.toString());
						       	    			appInfo.getScenarioController().updateHaloAppearance(nodeEventsPositioningTmp.getInstantOffset()+0.000001);
							   	    			appInfo.setLastPauseInstant((nodeEventsPositioningTmp.getInstantOffset()/(1.0*appInfo.getRatioSpeed()))*1000.0);
							   	    			appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()+1);
							   	    			break;
					    	    			}		      								
		    					 		}
		      							else if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()] instanceof NodeEventsMessaging)
		      							{
		      								nodeEventsMessagingTmp= (NodeEventsMessaging)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()];
		      								if (messageRelatedToNode(nodeEventsMessagingTmp))
		      								{
			      								appInfo.getScenarioController().adjustOnlyPositions(nodeEventsMessagingTmp.getInstantOffset());
				   	    	    		 		appInfo.getWindow().getSliderTime().setValue(new Double(nodeEventsMessagingTmp.getInstantOffset()*1000.0).intValue());
				   	    	    		 		appInfo.getWindow().getSliderTime().setToolTipText(""+ appInfo.getWindow().getSliderTime().getValue());
				   	    	            		updateExactlyCurrentTime(nodeEventsMessagingTmp.getInstantOffset());
						       	    			exactCurrentInstant=nodeEventsMessagingTmp.getInstantOffset();
						       	    			appInfo.getWindow().getDescription().append(nodeEventsMessagingTmp.toString());
						       	    			showStatisticsRelatedToNodeWhenSelected(nodeEventsMessagingTmp,false);
						       	    			appInfo.getScenarioController().updateHaloAppearance(nodeEventsMessagingTmp.getInstantOffset()+0.000001 );
						       	    			appInfo.getScenarioController().createPath(nodeEventsMessagingTmp,false);
						       	    			appInfo.setLastPauseInstant((nodeEventsMessagingTmp.getInstantOffset()/(1.0*appInfo.getRatioSpeed()))*1000.0);
						       	    			appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()+1);
						       	    			break;
		      								}
		      							}
										appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()+1);										
									}
		      						// Counter at the length after the search: it is restored and
		      						// the nodes repositioned at the slider instant.
		      						if (appInfo.getEventsArrayCounter()== appInfo.getNodeEventsArray().length)		      						
		      						{
		      							appInfo.setEventsArrayCounter(currentArrayCounterValue);
		      							appInfo.getScenarioController().adjustOnlyPositions(appInfo.getWindow().getSliderTime().getValue()/1000.0);
		      							JOptionPane.showMessageDialog(null, "Last event of the simulation for the selected nodes for the selected nodes has been reached" , " Information ", JOptionPane.INFORMATION_MESSAGE);
		      						}
		      						
		      					}
		      					// Records a forward move: the counter sits one past the event on
		      					// screen.
		      					lastEventForward =true;
		      					lastEventBackward =false;
		      					if (appInfo.getEventsArrayCounter()< appInfo.getNodeEventsArray().length)
								{
									offset=0.0;
									if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()] instanceof NodeEventsPositioning)
										offset= ((NodeEventsPositioning)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()]).getInstantOffset();
									else if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()] instanceof NodeEventsMessaging)
										offset= ((NodeEventsMessaging)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()]).getInstantOffset();
									appInfo.setNextPauseInstant((offset/(1.0*appInfo.getRatioSpeed()))*1000.0);
									bigDecimalTmp=BigDecimal.valueOf(Math.abs(appInfo.getNextPauseInstant()- appInfo.getLastPauseInstant()));
									appInfo.getTimer().setInitialDelay(bigDecimalTmp.setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
									lastEvent=false;
								}
								else if (appInfo.getEventsArrayCounter()== appInfo.getNodeEventsArray().length)
								{
									// On this path the counter equals the length, so lastEvent
									// becomes true.
									if (appInfo.getEventsArrayCounter()==appInfo.getNodeEventsArray().length)
										lastEvent=true;
									else
										lastEvent=false;
									
									offset=0.0;
									if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()-1] instanceof NodeEventsPositioning)
										offset= ((NodeEventsPositioning)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()-1]).getInstantOffset();
									else if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()-1] instanceof NodeEventsMessaging)
										offset= ((NodeEventsMessaging)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()-1]).getInstantOffset();
									appInfo.setNextPauseInstant((appInfo.getSimulationDuration()/(1.0*appInfo.getRatioSpeed()))*1000.0);	
									appInfo.setLastPauseInstant((offset/(appInfo.getRatioSpeed()))*1000.0);
								}
		      				}
	      					else if (next && (appInfo.getEventsArrayCounter()>=appInfo.getNodeEventsArray().length))
	      						JOptionPane.showMessageDialog(null, "Last event of the simulation for the selected nodes has been reached" , " Information ", JOptionPane.INFORMATION_MESSAGE);
	      					else if (!next && appInfo.getEventsArrayCounter()>appInfo.getFirstIndex())
	      					{
	      						// Backward step from a message: the counter is moved as in
	      						// stepByStepEvents, then searched downward for a match.
	      						appInfo.getScenarioController().removeLastForwardSentToEveryNode();
	      						nodeEventsMessagingTmp= (NodeEventsMessaging)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()];		      						
	      						// One past firstIndex after a forward step lands exactly on
	      						// firstIndex.
	      						if (!lastEventForward)
		      						appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()-1);
	      						else if (appInfo.getEventsArrayCounter()>appInfo.getFirstIndex()+1)
		      						appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()-2);		      						
	      						else if (appInfo.getEventsArrayCounter()==appInfo.getFirstIndex()+1)
	      							appInfo.setEventsArrayCounter(appInfo.getFirstIndex());
	      						else 
	      							appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()-1);
		      					lastEventForward =false;
		      					lastEventBackward =true;
		      					currentArrayCounterValue=appInfo.getEventsArrayCounter();
		      					// Walks down to firstIndex, updating routes of positioning events
		      					// met and stopping on a selected node's positioning event or a
		      					// related message.
		      					while (appInfo.getEventsArrayCounter()>=appInfo.getFirstIndex())
	      						{
		      						offset=0.0;
		      						if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()] instanceof NodeEventsPositioning)
									{
										offset= ((NodeEventsPositioning)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()]).getInstantOffset();
										nodeEventsPositioningTmp= (NodeEventsPositioning)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()];				
					    	    		nodeTransfTmp=appInfo.getNodesList().get(nodeEventsPositioningTmp.getIdNode()).getNodeTransformationBranch();
					    	    		if (nodeTransfTmp.getNodeTranslation().getPosInterpolator()==null)
					    	    			nodeTransfTmp.setNodeTranslation(new NodeTranslation(nodeTransfTmp.getNodeTranslation().getFinalPoint(), nodeTransfTmp.getNodeTranslation().getFinalPoint(), nodeTransfTmp.getTransformGroup1(),appInfo.getScenarioWidth(), appInfo.getScenarioHeight()));
	 	    	    					nodeTransfTmp.getNodeTranslation().updateTranslation(nodeTransfTmp.getNodeTranslation().getFinalPoint(),nodeEventsPositioningTmp.getFinalPosition(),nodeEventsPositioningTmp.getSpeed(), appInfo.getRatioSpeed(), appInfo.getScenarioWidth(), appInfo.getScenarioHeight());
				    	    		    if (appInfo.getNodesList().get(nodeEventsPositioningTmp.getIdNode()).getNodeTransformationBranch().isSelected())					    	    		
				    	    		    {
				    	    		    	appInfo.getScenarioController().adjustOnlyPositions(nodeEventsPositioningTmp.getInstantOffset());
							   	    		appInfo.getWindow().getSliderTime().setValue(new Double(nodeEventsPositioningTmp.getInstantOffset()*1000.0).intValue());
							    	    	appInfo.getWindow().getSliderTime().setToolTipText(""+ appInfo.getWindow().getSliderTime().getValue());
							    	        updateExactlyCurrentTime(nodeEventsPositioningTmp.getInstantOffset());
								   	    	exactCurrentInstant=nodeEventsPositioningTmp.getInstantOffset();
							    	    	appInfo.getWindow().getDescription().append(nodeEventsPositioningTmp.toString());
								       	    appInfo.getScenarioController().updateHaloAppearance(nodeEventsPositioningTmp.getInstantOffset()+0.000001 );
								       	    break;
				    	    		    }
			                        }
			                        else if (appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()] instanceof NodeEventsMessaging)
                                    {
                                        offset= ((NodeEventsMessaging)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()]).getInstantOffset();
                                        nodeEventsMessagingTmp= (NodeEventsMessaging)appInfo.getNodeEventsArray()[appInfo.getEventsArrayCounter()];
                                        if (messageRelatedToNode(nodeEventsMessagingTmp))
										 {
                                            appInfo.getScenarioController().adjustOnlyPositions(nodeEventsMessagingTmp.getInstantOffset());
				    	   	    			appInfo.getWindow().getSliderTime().setValue(new Double(nodeEventsMessagingTmp.getInstantOffset()*1000.0).intValue());
				    	   	    			appInfo.getWindow().getSliderTime().setToolTipText(""+ appInfo.getWindow().getSliderTime().getValue());
				    	            		updateExactlyCurrentTime(nodeEventsMessagingTmp.getInstantOffset());
					   	    	    		exactCurrentInstant=nodeEventsMessagingTmp.getInstantOffset();
					   	    	    		appInfo.getWindow().getDescription().append(nodeEventsMessagingTmp.toString());
							   	    		showStatisticsRelatedToNodeWhenSelected(nodeEventsMessagingTmp,false);
					       	    			appInfo.getScenarioController().updateHaloAppearance(nodeEventsMessagingTmp.getInstantOffset()+0.0000001);
					       	    			break;
										 }
                                    }
                                    // Steps down only when the event at the counter was not a
                                    // match.
                                    appInfo.setEventsArrayCounter(appInfo.getEventsArrayCounter()-1);
	      						}			      					
		      					// An event was found: both pause instants are set to its instant
		      					// and a 0 ms delay stored.
		      					if (appInfo.getEventsArrayCounter()>=appInfo.getFirstIndex())
		      					{
      								appInfo.setNextPauseInstant((offset/(1.0*appInfo.getRatioSpeed()))*1000.0);
									appInfo.setLastPauseInstant((offset/(1.0*appInfo.getRatioSpeed()))*1000.0);
									bigDecimalTmp=BigDecimal.valueOf(Math.abs(appInfo.getNextPauseInstant()- appInfo.getLastPauseInstant()));
									appInfo.getTimer().setInitialDelay(bigDecimalTmp.setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
									lastEvent=false;
		      					}
		      					else
		      					{
		      						// Nothing found down to firstIndex: the counter is restored
		      						// and the nodes repositioned at the slider instant.
		      						appInfo.setEventsArrayCounter(currentArrayCounterValue);
		      						appInfo.getScenarioController().adjustOnlyPositions(appInfo.getWindow().getSliderTime().getValue()/1000.0);
			      					JOptionPane.showMessageDialog(null, " First event of the simulation for the selected nodes has been reached" , " Information ", JOptionPane.INFORMATION_MESSAGE);
		      					}
	      					}
	      					else if (!next && appInfo.getEventsArrayCounter()<= appInfo.getFirstIndex())
	      						JOptionPane.showMessageDialog(null, " First event of the simulation for the selected nodes has been reached" , " Information ", JOptionPane.INFORMATION_MESSAGE);		      						
		      				//Setting times
		      				appInfo.setTimeDuringPause(0);
		      				// Timing stamps restart at the shown event.
		      				appInfo.setTimeWhenStarted(System.currentTimeMillis());
		      				appInfo.setTimeWhenPaused(appInfo.getTimeWhenStarted());	      				
		    }
		  }
		 }
   	}
	 
	/**
	 * Decides whether a message concerns a selected node, checking a node that depends on the
	 * message type. The message's own node is checked for types 1, 2, 3, 7, 8, 20 and 22 to 31,
	 * and for 13 only when its instant exceeds 1.0 s. The source peer is checked for 4, 9, 11, 12,
	 * 16, 17, 18 and 21, the affected node for 6, 14 and 19, and the destination peer for 5 and
	 * 10. Type 15 picks source, destination or affected node by its method. Other types are never
	 * related.
	 */
	private boolean  messageRelatedToNode(NodeEventsMessaging message)
	{
		boolean isRelated=false;
		// Each cast below assumes that type belongs to the message class named in its test, and
		// node ids taken from the message index the nodes list directly.
		if (appInfo.getNodesList().get(message.getIdNode()).getNodeTransformationBranch().isSelected() && (((message.getMessageType()==1) || (message.getMessageType()==2) || (message.getMessageType()==3) || (message.getMessageType()==7) || (message.getMessageType()==8) || (message.getMessageType()==20) || (message.getMessageType()==22) || (message.getMessageType()==23) || (message.getMessageType()==24)
				 || (message.getMessageType()==25) || (message.getMessageType()==26) || (message.getMessageType()==27) || (message.getMessageType()==28) || (message.getMessageType()==29) || (message.getMessageType()==30)	|| (message.getMessageType()==31))))
			isRelated=true;
		else if (((message.getMessageType()==4) || (message.getMessageType()==9) || (message.getMessageType()==21)) && appInfo.getNodesList().get(((MessageGroup1)message).getSourcePeerId()).getNodeTransformationBranch().isSelected())
			isRelated=true;
		else if (((message.getMessageType()==14) || (message.getMessageType()==6)) && appInfo.getNodesList().get(((MessageGroup14)message).getIdNodeAffected()).getNodeTransformationBranch().isSelected())
			isRelated=true;
		else if (((message.getMessageType()==5) || (message.getMessageType()==10)) && appInfo.getNodesList().get(((MessageGroup6)message).getDestinationPeerId()).getNodeTransformationBranch().isSelected())
			isRelated=true;
		else if ((message.getMessageType()==15) && (((MessageGroup9)message).getMethod()==MessageGroup9.Method.ZERO) && appInfo.getNodesList().get(((MessageGroup9)message).getSourcePeerId()).getNodeTransformationBranch().isSelected())
			isRelated=true;
		else if ((message.getMessageType()==15) && (((MessageGroup9)message).getMethod()==MessageGroup9.Method.ONE) && appInfo.getNodesList().get(((MessageGroup9)message).getDestinationPeerId()).getNodeTransformationBranch().isSelected())
			isRelated=true;
		else if ((message.getMessageType()==15) && (((MessageGroup9)message).getMethod()==MessageGroup9.Method.TWO) && appInfo.getNodesList().get(((MessageGroup9)message).getIdNodeAffected()).getNodeTransformationBranch().isSelected())
			isRelated=true;
		else if ((message.getMessageType()==19) && appInfo.getNodesList().get(((MessageGroup9)message).getIdNodeAffected()).getNodeTransformationBranch().isSelected())
			isRelated=true;
		else if ((message.getMessageType()==16) && appInfo.getNodesList().get(((MessageGroup15)message).getSourcePeerId()).getNodeTransformationBranch().isSelected())
			isRelated=true;
		else if ((message.getMessageType()==13) && appInfo.getNodesList().get(message.getIdNode()).getNodeTransformationBranch().isSelected() && message.getInstantOffset()>1.0)
			isRelated=true;
		else if (((message.getMessageType()==17) || (message.getMessageType()==18)) && appInfo.getNodesList().get(((MessageGroup10)message).getSourcePeerId()).getNodeTransformationBranch().isSelected())
			isRelated=true;
		else if ((message.getMessageType()==12) || (message.getMessageType()==11))
			if (appInfo.getNodesList().get(((MessageGroup1)message).getSourcePeerId()).getNodeTransformationBranch().isSelected())
				isRelated=true;
		// false when no rule matched, including every type outside the lists above.
		return isRelated;
	}
	
	/**
	 * Shows statistics with background for types 1, 2, 3 and 7 on the message's own node and for
	 * type 12 on its source peer. With always true the selection test is skipped, as the full step
	 * method does; the selected-only stepping passes false.
	 */
	private void showStatisticsRelatedToNodeWhenSelected(NodeEventsMessaging message,boolean always)
	{
		if ((appInfo.getNodesList().get(message.getIdNode()).getNodeTransformationBranch().isSelected() || always) && ((message.getMessageType()==1) || (message.getMessageType()==2) || (message.getMessageType()==3) || (message.getMessageType()==7)))
			appInfo.getStatisticsController().showStatisticsAndBackground(message.getIdNode(), message.getInstantOffset(),true);
		else if ((message.getMessageType()==12) && (appInfo.getNodesList().get(((MessageGroup1)message).getSourcePeerId()).getNodeTransformationBranch().isSelected() || always))
			appInfo.getStatisticsController().showStatisticsAndBackground(((MessageGroup1)message).getSourcePeerId(), message.getInstantOffset(),true);
	}
	
	/**
	 * Sets the on-screen clock from the slider, e.g. 2500 gives " Current Time (seconds): 2.5".
	 * The one Text3D is rewritten and attached again to the scenario's time shape on each call.
	 */
	public void updateCurrentTime()
	{
		currentInstant=appInfo.getWindow().getSliderTime().getValue()/1000.0;
		textGeometry.setString(" Current Time (seconds): "+ currentInstant.toString());
		appInfo.getScenario().getTextShapeTime().setGeometry(textGeometry);		 
	}
	
	/**
	 * Shows a given instant unrounded, e.g. 2.3456 for an event whose slider position was
	 * truncated to 2345.
	 */
	public void updateExactlyCurrentTime(double instant)
	{
		textGeometry.setString(" Current Time (seconds): "+ instant);
		appInfo.getScenario().getTextShapeTime().setGeometry(textGeometry);
	}
		
	/**
	 * Finds the node whose sphere shape equals the picked shape and shows its statistics at the
	 * current exact instant; the search stops at the first match, and nothing happens if none
	 * matches.
	 */
	public void showStatisticsWhenSphereClicked(Shape3D shapeSelected)
	{
			for (Iterator it=appInfo.getNodesList().iterator();it.hasNext();)
			{
					nodeInfoTmp= (NodeInformation)it.next();
					nodeTransfTmp= nodeInfoTmp.getNodeTransformationBranch();
					if (nodeTransfTmp.getSphere().getShape().equals(shapeSelected)) 
					{
						// The instant is read through appInfo's visualization controller rather
						// than from this object's field.
						appInfo.getStatisticsController().showStatisticsAndBackground(nodeTransfTmp.getIdNode(), appInfo.getVisualizationController().getExactCurrentInstant(),true);
						break;
					}
					
			}
	}

	/**
	 * Appends the picked node's scenario coordinates to the description: the shape's world
	 * translation is read and converted from scene to scenario coordinates, once for each axis.
	 */
	public void showLocationOnScenarioWhenSphereClicked(Shape3D shapeSelected)
	{
			for (Iterator it=appInfo.getNodesList().iterator();it.hasNext();)
			{
					nodeInfoTmp= (NodeInformation)it.next();
					nodeTransfTmp= nodeInfoTmp.getNodeTransformationBranch();
					if (nodeTransfTmp.getSphere().getShape().equals(shapeSelected)) 
					{
						Transform3D t = new Transform3D();
						Vector3f v = new Vector3f();
						shapeSelected.getLocalToVworld(t);
						t.get(v);
						appInfo.getWindow().getDescription().append("\n\n\n     + Coordinates: \n         x = "+nodeTransfTmp.getNodeTranslation().transformCoordinatesVirtualToReal(v, appInfo.getScenarioWidth(), appInfo.getScenarioHeight()).x+"\n         y = "+nodeTransfTmp.getNodeTranslation().transformCoordinatesVirtualToReal(v, appInfo.getScenarioWidth(), appInfo.getScenarioHeight()).y+
								"\n         z = "+nodeTransfTmp.getNodeTranslation().transformCoordinatesVirtualToReal(v, appInfo.getScenarioWidth(), appInfo.getScenarioHeight()).z+"\n");
						break;
					}
			}
	}
	

	/**
	 * Opens a window listing the picked node's cache as it stood at the current exact instant,
	 * titled with the node id and that instant.
	 */
	public void showCacheWhenSphereClicked(Shape3D shapeSelected)
	{
			for (Iterator it=appInfo.getNodesList().iterator();it.hasNext();)
			{
					nodeInfoTmp= (NodeInformation)it.next();
					nodeTransfTmp= nodeInfoTmp.getNodeTransformationBranch();
					if (nodeTransfTmp.getSphere().getShape().equals(shapeSelected)) 
					{
						// The node is looked up again by its id, so ids must match positions in
						// the nodes list; false asks for the plain cache view.
						CacheTableWindow frame= new CacheTableWindow(appInfo.getNodesList().get(nodeInfoTmp.getIdNode()).getCacheToInstant(appInfo.getVisualizationController().getExactCurrentInstant()).getCache(),appInfo,false);
						frame.setTitle("-- Cache Status for Node "+nodeInfoTmp.getIdNode()+" at "+appInfo.getVisualizationController().getExactCurrentInstant()+" --");
						frame.pack();
						frame.setVisible(true);
						// Kept above the main window after being shown.
						frame.setAlwaysOnTop(true);
						break;
					}
			}
	}

	/**
	 * Same search and window as showCacheWhenSphereClicked, but for the node's cache redirections
	 * at the current exact instant.
	 */
	public void showCacheRedirectionsWhenSphereClicked(Shape3D shapeSelected)
	{
			for (Iterator it=appInfo.getNodesList().iterator();it.hasNext();)
			{
					nodeInfoTmp= (NodeInformation)it.next();
					nodeTransfTmp= nodeInfoTmp.getNodeTransformationBranch();
					if (nodeTransfTmp.getSphere().getShape().equals(shapeSelected)) 
					{
						// true is passed as the window's last argument, where the plain cache view
						// passes false.
						CacheTableWindow frame= new CacheTableWindow(appInfo.getNodesList().get(nodeInfoTmp.getIdNode()).getCacheRedirectionsToInstant(appInfo.getVisualizationController().getExactCurrentInstant()).getCacheRedirections(),appInfo,true);
						frame.setTitle("-- Cache-Redirections Status for Node "+nodeInfoTmp.getIdNode()+" at "+appInfo.getVisualizationController().getExactCurrentInstant()+" --");
						frame.pack();
						frame.setVisible(true);
						frame.setAlwaysOnTop(true);
						break;
					}
			}
	}

	public boolean isAdjustingSlider() {
		return adjustingSlider;
	}

	public void setAdjustingSlider(boolean adjustingSlider) {
		this.adjustingSlider = adjustingSlider;
	}

	public boolean isAdjustingTimer() {
		return adjustingTimer;
	}

	public void setAdjustingTimer(boolean adjustingTimer) {
		this.adjustingTimer = adjustingTimer;
	}

	/**
	 * True from reaching the simulation end until the next rewind, backward step, goto, event step
	 * or drag below the end.
	 */
	public boolean isAnimationEnded() {
		return animationEnded;
	}

	public void setAnimationEnded(boolean animationEnded) {
		this.animationEnded = animationEnded;
	}

	public boolean isLastEvent() {
		return lastEvent;
	}

	public void setLastEvent(boolean lastEvent) {
		this.lastEvent = lastEvent;
	}

	public int getMinimumDelay() {
		return minimumDelay;
	}

	public void setMinimumDelay(int minimumDelay) {
		this.minimumDelay = minimumDelay;
	}

	public int getMinimumDifference() {
		return minimumDifference;
	}

	public void setMinimumDifference(int minimumDifference) {
		this.minimumDifference = minimumDifference;
	}

	public long getRealInstant() {
		return realInstant;
	}

	public void setRealInstant(long realInstant) {
		this.realInstant = realInstant;
	}

	public ApplicationInformation getAppInfo() {
		return appInfo;
	}

	public void setAppInfo(ApplicationInformation appInfo) {
		this.appInfo = appInfo;
	}

	public boolean isAdjustingSpeed() {
		return adjustingSpeed;
	}

	public void setAdjustingSpeed(boolean adjustingSpeed) {
		this.adjustingSpeed = adjustingSpeed;
	}

	/**
	 * Instant in seconds that the sphere-click actions use for statistics and cache views.
	 */
	public double getExactCurrentInstant() {
		return exactCurrentInstant;
	}

	public void setExactCurrentInstant(double exactCurrentInstant) {
		this.exactCurrentInstant = exactCurrentInstant;
	}

	/**
	 * Forward steps set lastEventForward and clear this flag, backward steps do the reverse, and
	 * playing or slider ticks clear both.
	 */
	public boolean isLastEventBackward() {
		return lastEventBackward;
	}

	public boolean isLastEventForward() {
		return lastEventForward;
	}

}
