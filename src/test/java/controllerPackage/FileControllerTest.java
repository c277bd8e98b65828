package controllerPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import mainPackage.Gui;
import modelPackage.ApplicationInformation;
import viewPackage.ApplicationWindow;

public class FileControllerTest {

	private ApplicationWindow window = Gui.openWindow();

	@After
	public void close() {
		Gui.closeAll();
	}

	private void assertLoaded() {
		ApplicationInformation appInfo = window.getAppInfo();
		assertTrue(appInfo.getScenario().isCreated());
		assertEquals(5, appInfo.getNodesList().size());
		assertEquals(20, appInfo.getSimulationDuration());
		assertEquals(20000, window.getSliderTime().getMaximum());
		assertNotNull(appInfo.getNodeEventsArray());
		assertEquals(8 + 94, appInfo.getNodeEventsArray().length);
		assertTrue(window.getJMenuBar().getMenu(1).isEnabled());
		assertTrue(window.getJMenuBar().getMenu(5).isEnabled());
		assertTrue(window.getPlayPause().isEnabled());
	}

	private void assertCleared() {
		ApplicationInformation appInfo = window.getAppInfo();
		assertFalse(appInfo.getScenario().isCreated());
		assertFalse(appInfo.isFilePositioningRead());
		assertFalse(appInfo.isFileSimulationRead());
		assertFalse(window.getFilePosCheckBox().isSelected());
		assertFalse(window.getFileTxtCheckBox().isSelected());
		assertFalse(window.getJMenuBar().getMenu(1).isEnabled());
	}

	@Test
	public void loadPosThenTxt() {
		Gui.loadSamplePair(window);
		assertLoaded();
	}

	@Test
	public void loadTxtThenPos() {
		Gui.load(window, "small.txt");
		assertFalse(window.getAppInfo().getScenario().isCreated());
		Gui.load(window, "small.pos");
		assertLoaded();
	}

	@Test
	public void aNodeOutOfRangeIsReportedAndClears() {
		Thread load = Gui.startLoad(window, "bad.txt");
		String message = Gui.closeMessage("Maximum number of nodes");
		assertTrue(message, message.contains("Error in line 24"));
		Gui.join(load);
		assertCleared();
	}

	@Test
	public void filesThatDisagreeOnTheNodeCountAreReportedAndClear() {
		Gui.load(window, "mismatch.pos");
		Thread load = Gui.startLoad(window, "small.txt");
		Gui.closeMessage("The number of nodes in both files does not match");
		Gui.join(load);
		assertCleared();
	}
}
