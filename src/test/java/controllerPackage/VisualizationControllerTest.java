/*
 * Tests for play, pause, stop, step, seek and event-by-event navigation on the loaded sample pair,
 * checking the current instant, the time slider and where the nodes are drawn. Expected node
 * positions are worked out separately, by expected and advance, from the model's positioning
 * events. They are compared with Gui.position, which reads each sphere's world transform after the
 * view has drawn and converts it to scenario metres. close pauses any playback a test leaves
 * running before it disposes the windows.
 */
package controllerPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JSlider;
import javax.vecmath.Vector3f;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import mainPackage.Gui;
import modelPackage.ApplicationInformation;
import modelPackage.NodeEventsPositioning;
import modelPackage.NodeInformation;
import viewPackage.ApplicationWindow;
import viewPackage.GotoWindow;

public class VisualizationControllerTest {

	private ApplicationWindow window;
	private ApplicationInformation appInfo;

	@Before
	public void load() {
		window = Gui.openWindow();
		Gui.loadSamplePair(window);
		appInfo = window.getAppInfo();
	}

	@After
	public void close() {
		// If playback is still running, the play button is pressed once to pause it before the
		// windows are disposed.
		Gui.onEdt(() -> {
			if (!appInfo.isPaused())
				window.getPlayPause().doClick(0);
		});
		Gui.closeAll();
	}

	private double instant() {
		return appInfo.getVisualizationController().getExactCurrentInstant();
	}

	/** Where the .pos file puts the node at this instant: each setdest moves it on from where it is, at its speed. */
	private Vector3f expected(int idNode, double instant) {
		// Starts from the node's initial position with speed 0. For each positioning event of this
		// node no later than the instant, it first moves along the previous leg for the time until
		// that event, then takes the event's destination and speed.
		Vector3f at = new Vector3f(((NodeInformation) appInfo.getNodesList().get(idNode)).getInitialPosition());
		Vector3f target = new Vector3f(at);
		double since = 0, speed = 0;
		for (NodeEventsPositioning move : appInfo.getNodeEventsPositioningList()) {
			if (move.getIdNode() != idNode || move.getInstantOffset() > instant)
				continue;
			// Example: a node at (0,0) heading for (10,0) at speed 2 since 1 s, with its next
			// event at 3 s, advances 2 × 2 = 4 m and reaches (4,0).
			at = advance(at, target, speed, move.getInstantOffset() - since);
			target = new Vector3f(move.getFinalPosition());
			since = move.getInstantOffset();
			speed = move.getSpeed();
		}
		// Covers the time from the last applied event up to the instant asked for.
		return advance(at, target, speed, instant - since);
	}

	private static Vector3f advance(Vector3f from, Vector3f to, double speed, double seconds) {
		Vector3f way = new Vector3f();
		way.sub(to, from);
		double length = way.length();
		// When the leg has zero length, or the time is enough to cover it, the node stands at the
		// destination instead of overshooting; this also avoids dividing by a zero length.
		if (length == 0 || speed * seconds >= length)
			return new Vector3f(to);
		// Scales the leg to the fraction covered, e.g. 4 m of a 10 m leg is 0.4, then adds the
		// start point.
		way.scale((float) (speed * seconds / length));
		way.add(from);
		return way;
	}

	/**
	 * The tolerance is a distance in scenario metres between the drawn and the computed position
	 * of each of the five nodes.
	 */
	private void assertNodesWhereThePosFilePutsThem(double instant, double tolerance) {
		for (int i = 0; i < 5; i++) {
			Vector3f shown = Gui.position(window, i);
			Vector3f expected = expected(i, instant);
			shown.sub(expected);
			assertTrue("node " + i + " at " + instant + " s is " + shown.length() + " m off " + expected, shown.length() <= tolerance);
		}
	}

	private void press(JButton button) {
		Gui.onEdt(() -> button.doClick(0));
	}

	@Test
	public void goToInstantPutsEveryNodeWhereThePosFilePutsIt() {
		// 3500 ms gives exactly 3.5 s.
		Gui.gotoInstant(window, 3500);
		assertEquals(3.5, instant(), 0);
		assertNodesWhereThePosFilePutsThem(3.5, 0.5);
		Gui.gotoInstant(window, 13000);
		assertNodesWhereThePosFilePutsThem(13.0, 0.5);
		// back before the first setdest of nodes 1, 2 and 4
		Gui.gotoInstant(window, 1500);
		assertNodesWhereThePosFilePutsThem(1.5, 0.5);
		// before the first event, at 0.1 s, that event is still the next to play
		Gui.gotoInstant(window, 50);
		assertEquals(0, appInfo.getEventsArrayCounter());
	}

	@Test
	public void playThenPauseThenStop() {
		press(window.getPlayPause());
		// Plays for about 1.5 s of real time; the assertion only asks for more than 0.5 s, leaving
		// room for a slow start.
		Gui.pause(1500);
		press(window.getPlayPause());
		double paused = instant();
		assertTrue(paused > 0.5);
		Gui.pause(500);
		// While paused, the instant must not move at all over half a second.
		assertEquals(paused, instant(), 0);
		// A wider 2 m tolerance is used for a position reached during playback.
		assertNodesWhereThePosFilePutsThem(paused, 2.0);
		press(window.getStop());
		// Stop sets both the slider and the instant back to 0.
		assertEquals(0, window.getSliderTime().getValue());
		assertEquals(0, instant(), 0);
		assertNodesWhereThePosFilePutsThem(0, 0.5);
	}

	@Test
	public void playedToTheEndThenStoppedAndPlayedStepsForwardAgain() {
		// Starts 0.2 s before the 20 s end, so playback reaches the end quickly.
		Gui.gotoInstant(window, 19800);
		press(window.getPlayPause());
		Gui.waitFor("the end", () -> appInfo.getVisualizationController().isAnimationEnded());
		press(window.getStop());
		press(window.getPlayPause());
		Gui.onEdt(() -> window.getStepTxt().setText("1000"));
		// The step runs on a separate thread and Gui.join waits up to 60 s, so a step that never
		// ends fails the test instead of blocking it.
		Thread step = new Thread(() -> press(window.getStepForward()));
		step.start();
		Gui.join(step);
		// Playback resumed after Stop keeps time moving, so only a range around the 1 s step is
		// checked.
		assertTrue("stepped to " + instant(), instant() >= 1.0 && instant() < 5.0);
	}

	@Test
	public void stepForwardAndBackwardByTheStepField() {
		// The step field is in milliseconds: two steps of 2500 reach 5.0 s and slider value 5000,
		// and one step back returns to 2.5 s.
		Gui.onEdt(() -> window.getStepTxt().setText("2500"));
		press(window.getStepForward());
		press(window.getStepForward());
		assertEquals(5.0, instant(), 0);
		assertEquals(5000, window.getSliderTime().getValue());
		assertNodesWhereThePosFilePutsThem(5.0, 0.5);
		press(window.getStepBackward());
		assertEquals(2.5, instant(), 0);
		assertNodesWhereThePosFilePutsThem(2.5, 0.5);
	}

	@Test
	public void goToWindowOfTheMenuAndAnInstantPastTheEndRefused() {
		// The menu item opens a GotoWindow; the test finds it among the showing windows and
		// presses the first JButton in its content pane.
		Gui.click(window, " Go to Instant (milisec) ");
		GotoWindow goTo = Gui.onEdt(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof GotoWindow && w.isShowing())
					return (GotoWindow) w;
			return null;
		});
		Gui.onEdt(() -> {
			goTo.getGotoTxt().setText("8000");
			Gui.find(goTo.getContentPane(), JButton.class).doClick(0);
		});
		assertEquals(8.0, instant(), 0);
		assertNodesWhereThePosFilePutsThem(8.0, 0.5);
		// 25000 ms is past the 20 s run, so the request must be refused.
		Gui.onEdt(() -> window.getGotoTxt().setText("25000"));
		// Pressed on another thread because the refusal shows a notification, which closeMessage
		// closes before the join.
		Thread refused = new Thread(() -> Gui.onEdt(() -> window.getGotoButton().doClick(0)));
		refused.start();
		Gui.closeMessage("It is not possible to go to 25000");
		Gui.join(refused);
		// After the refusal, the instant stays at 8.0.
		assertEquals(8.0, instant(), 0);
	}

	@Test
	public void draggingTheTimeSliderSeeks() {
		JSlider slider = window.getSliderTime();
		Gui.onEdt(() -> {
			// A drag ending at 12500 on the millisecond slider seeks to 12.5 s.
			slider.getModel().setRangeProperties(12500, 0, 0, slider.getMaximum(), true);
			slider.setValueIsAdjusting(false);
		});
		assertEquals(12.5, instant(), 0);
		assertNodesWhereThePosFilePutsThem(12.5, 0.5);
	}

	@Test
	public void theSpeedSpinnerPlaysFaster() {
		// The spinner value "5" sets the speed ratio to 5.0.
		Gui.onEdt(() -> window.getSpinnerSpeed().setValue("5"));
		assertEquals(5.0f, appInfo.getRatioSpeed(), 0);
		press(window.getPlayPause());
		Gui.pause(1500);
		press(window.getPlayPause());
		// At five times speed, 1.5 s of real time is about 7.5 s of simulation; the assertion only
		// requires more than 3 s.
		assertTrue("5 s of simulation a second: " + instant(), instant() > 3.0);
		// A 5 m tolerance is used because the position is read from fast playback.
		assertNodesWhereThePosFilePutsThem(instant(), 5.0);
	}

	@Test
	public void nextAndPreviousEventOfAllNodesAndOfTheSelected() {
		Gui.gotoInstant(window, 6000);
		// With the event box ticked, next and previous move between events: 6.5, then 6.55, then
		// back to 6.5.
		Gui.onEdt(() -> window.getCheckEvent().doClick(0));
		press(window.getNextEventButton());
		assertEquals(6.5, instant(), 1e-9);
		press(window.getNextEventButton());
		assertEquals(6.55, instant(), 1e-9);
		press(window.getPreviousEventButton());
		assertEquals(6.5, instant(), 1e-9);
		// node 3 alone: the events up to 7.5 concern other nodes, its statistics reset at 7.5 is its own
		Gui.onEdt(() -> window.getCheckEvent().doClick(0));
		// Node 3's box is at index 4, one after its node number.
		JCheckBox node3 = (JCheckBox) window.getPanelCheckBoxList().getComponent(3 + 1);
		Gui.onEdt(() -> node3.doClick(0));
		press(window.getNextEventButton());
		assertEquals(7.5, instant(), 1e-9);
	}

	/** At 6.85 node 2 forwards to node 4 with method 1; node 4's method-2 receipt at 6.9 uses that forward and must clear it. */
	@Test
	public void aMethodTwoReceiptClearsTheForwardItUsed() {
		// Starts 10 ms before 6.85, so the next event found is the forward at 6.85.
		Gui.gotoInstant(window, 6840);
		Gui.onEdt(() -> window.getCheckEvent().doClick(0));
		press(window.getNextEventButton());
		assertEquals(6.85, instant(), 1e-9);
		// After the forward, node 4's last related forward comes from node 2.
		assertEquals(2, ((NodeInformation) appInfo.getNodesList().get(4)).getLastForwardRelatedToIt().getIdNode());
		press(window.getNextEventButton());
		assertEquals(6.9, instant(), 1e-9);
		assertNull(((NodeInformation) appInfo.getNodesList().get(4)).getLastForwardRelatedToIt());
	}
}
