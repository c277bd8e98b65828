/*
 * Tests that load the sample .pos and .txt files through the File menu and its file chooser, in
 * either order, and check the model and window after a good load and after a rejected one. The
 * window is opened in a field initializer; JUnit 4 creates a new instance for each test method, so
 * each test starts with an empty window. Broken input comes either from sample files or from
 * posLike, which writes a copy of small.pos with one piece of text replaced. For a rejected file,
 * the load runs on its own thread while Gui.closeMessage finds and closes the notification; the
 * thread is then joined and the state must match assertCleared.
 */
package controllerPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.lang.reflect.Field;
import java.nio.file.Files;

import javax.swing.Timer;

import org.junit.After;
import org.junit.Test;

import mainPackage.Gui;
import modelPackage.ApplicationInformation;
import viewPackage.ApplicationWindow;
import viewPackage.SplashWindowLoading;

public class FileControllerTest {

	private ApplicationWindow window = Gui.openWindow();

	@After
	public void close() {
		Gui.closeAll();
	}

	/**
	 * Checks the state after both files are loaded: five nodes, a 20 s run, and a time slider
	 * counted in milliseconds, so 20 s gives a maximum of 20000.
	 */
	private void assertLoaded() {
		ApplicationInformation appInfo = window.getAppInfo();
		assertTrue(appInfo.getScenario().isCreated());
		assertEquals(5, appInfo.getNodesList().size());
		assertEquals(20, appInfo.getSimulationDuration());
		assertEquals(20000, window.getSliderTime().getMaximum());
		assertNotNull(appInfo.getNodeEventsArray());
		assertEquals(8 + 94, appInfo.getNodeEventsArray().length);
		assertTrue(window.getJMenuBar().getMenu(1).isEnabled());
		// Menus 1 and 5 and the play button become enabled only once both files are read.
		assertTrue(window.getJMenuBar().getMenu(5).isEnabled());
		assertTrue(window.getPlayPause().isEnabled());
	}

	/**
	 * After an error, the scenario, both file-read flags, both file check boxes and menu 1 must
	 * all be reset.
	 */
	private void assertCleared() {
		ApplicationInformation appInfo = window.getAppInfo();
		assertFalse(appInfo.getScenario().isCreated());
		assertFalse(appInfo.isFilePositioningRead());
		assertFalse(appInfo.isFileSimulationRead());
		assertFalse(window.getFilePosCheckBox().isSelected());
		assertFalse(window.getFileTxtCheckBox().isSelected());
		assertFalse(window.getJMenuBar().getMenu(1).isEnabled());
	}

	/** Writes small.pos, with one piece of text replaced, under this name beside the samples. */
	private static void posLike(String name, String text, String replacement) throws Exception {
		// The assertTrue below fails if the text is missing, since the copy would otherwise be
		// identical to small.pos.
		String pos = new String(Files.readAllBytes(Gui.sample("small.pos").toPath()));
		assertTrue(pos.contains(text));
		Files.write(Gui.sample(name).toPath(), pos.replace(text, replacement).getBytes());
	}

	@Test
	public void loadPosThenTxt() throws Exception {
		Gui.loadSamplePair(window);
		assertLoaded();
		// the splash of the loading events ends its progress timer when it hides
		Gui.waitFor("the splash to hide", () -> Gui.onEdt(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof SplashWindowLoading && w.isShowing())
					return false;
			return true;
		}));
		// Reads the splash's private timer field by reflection; splashes whose timer is null are
		// skipped.
		Field timer = SplashWindowLoading.class.getDeclaredField("timer");
		timer.setAccessible(true);
		for (Window w : Window.getWindows())
			if (w instanceof SplashWindowLoading && timer.get(w) != null)
				assertFalse(((Timer) timer.get(w)).isRunning());
	}

	@Test
	public void aScenarioOfFortyMetresIsBuilt() throws Exception {
		// Shrinks the scenario's maximum x and y from 500 to 40, then loads the .pos file alone.
		posLike("forty.pos", "max x: 500.00, max y: 500.00", "max x: 40.00, max y: 40.00");
		Gui.load(window, "forty.pos");
		assertTrue(window.getAppInfo().getScenario().isCreated());
	}

	@Test
	public void loadTxtThenPos() {
		// A .txt file on its own does not build the scenario; the scene is built once the .pos
		// file arrives, and the full loaded state follows.
		Gui.load(window, "small.txt");
		assertFalse(window.getAppInfo().getScenario().isCreated());
		Gui.load(window, "small.pos");
		assertLoaded();
	}

	@Test
	public void aNodeOutOfRangeIsReportedAndClears() {
		// startLoad returns without joining, because the load raises a notification that
		// closeMessage has to close before the action can be joined.
		Thread load = Gui.startLoad(window, "bad.txt");
		String message = Gui.closeMessage("Maximum number of nodes");
		assertTrue(message, message.contains("Error in line 24"));
		Gui.join(load);
		assertCleared();
	}

	@Test
	public void aSetdestOfANodeThatIsNoNumberIsReportedAndClears() throws Exception {
		// Replaces node 3's number in a setdest with the letter c, which must be reported as a bad
		// node identifier.
		posLike("letter.pos", "$node_(3) setdest", "$node_(c) setdest");
		Thread load = Gui.startLoad(window, "letter.pos");
		String message = Gui.closeMessage("node identifier");
		assertTrue(message, message.contains("Error in line 26"));
		Gui.join(load);
		assertCleared();
	}

	@Test
	public void filesThatDisagreeOnTheNodeCountAreReportedAndClear() {
		// mismatch.pos loads completely first; the error is raised only when small.txt disagrees
		// with it on the node count.
		Gui.load(window, "mismatch.pos");
		Thread load = Gui.startLoad(window, "small.txt");
		Gui.closeMessage("The number of nodes in both files does not match");
		Gui.join(load);
		assertCleared();
	}
}
