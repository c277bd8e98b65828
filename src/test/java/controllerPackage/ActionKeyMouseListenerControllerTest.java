/*
 * Tests that drive the main window's buttons, menu items, check boxes, slider, spinner and mouse
 * clicks through the Gui helper, then check the effect on the 3D scene and the model. Before each
 * test, load opens a fresh window with small.pos and small.txt loaded, and close disposes every
 * window afterwards, so no test sees another's state. Reads of the camera and scene graph go
 * through Gui.onEdt, so they run on the event dispatch thread after the actions already queued
 * there. The quit test starts a separate JVM that runs mainPackage.QuitDriver and checks how that
 * process ends.
 */
package controllerPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Enumeration;
import java.util.concurrent.TimeUnit;

import javax.media.j3d.BranchGroup;
import javax.media.j3d.LineArray;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Text3D;
import javax.media.j3d.Transform3D;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.vecmath.Vector3f;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import mainPackage.Gui;
import modelPackage.ApplicationInformation;
import viewPackage.ApplicationWindow;

public class ActionKeyMouseListenerControllerTest {

	private ApplicationWindow window;
	private ApplicationInformation appInfo;

	@Before
	public void load() {
		// Gui.loadSamplePair joins each load and, once the scenario exists, waits for the 3D view
		// to draw two more frames, so every test starts from a drawn scene.
		window = Gui.openWindow();
		Gui.loadSamplePair(window);
		appInfo = window.getAppInfo();
	}

	@After
	public void close() {
		Gui.closeAll();
	}

	/**
	 * Returns the translation part of the viewing platform's transform, which is the camera
	 * position that the move and zoom controls change.
	 */
	private Vector3f camera() {
		return Gui.onEdt(() -> {
			Transform3D t = new Transform3D();
			window.getAppInfo().getScenario().getSimpleUniverse().getViewingPlatform().getViewPlatformTransform().getTransform(t);
			Vector3f v = new Vector3f();
			t.get(v);
			return v;
		});
	}

	/**
	 * doClick(0) presses the button with no hold delay, and onEdt returns only after its action
	 * listeners have run.
	 */
	private void press(javax.swing.AbstractButton button) {
		Gui.onEdt(() -> button.doClick(0));
	}


	/** Vertices of the green land grid: the wider its spacing, the fewer. */
	private int gridVertices() {
		// The grid is taken to be the first child of the object root that is a branch group
		// holding exactly one Shape3D with LineArray geometry; when no child matches, the method
		// returns -1.
		return Gui.onEdt(() -> {
			for (Enumeration<?> e = appInfo.getScenario().getObjRoot().getAllChildren(); e.hasMoreElements();) {
				Object child = e.nextElement();
				if (child instanceof BranchGroup && ((BranchGroup) child).numChildren() == 1 && ((BranchGroup) child).getChild(0) instanceof Shape3D
						&& ((Shape3D) ((BranchGroup) child).getChild(0)).getGeometry() instanceof LineArray)
					return ((LineArray) ((Shape3D) ((BranchGroup) child).getChild(0)).getGeometry()).getVertexCount();
			}
			return -1;
		});
	}

	/**
	 * Returns the string of the node's Text3D label; the tests expect an empty string while the
	 * identifier is hidden.
	 */
	private String identifier(int idNode) {
		return ((Text3D) Gui.branch(window, idNode).getTextShape().getGeometry()).getString();
	}

	@Test
	public void moveButtonsAndMenuMoveTheCamera() {
		Vector3f start = camera();
		press(window.getUpButton());
		// One press of Up or Right moves the camera 0.05 along y or x; the 1e-5 tolerance absorbs
		// float rounding.
		assertEquals(start.y + 0.05f, camera().y, 1e-5);
		press(window.getRightButton());
		assertEquals(start.x + 0.05f, camera().x, 1e-5);
		// The Down and Left menu items undo the two button presses, so the camera ends where it
		// started only if the menu and the buttons move by the same step.
		Gui.click(window, " Down ");
		Gui.click(window, " Left ");
		assertEquals(start.x, camera().x, 1e-5);
		assertEquals(start.y, camera().y, 1e-5);
	}

	@Test
	public void zoomButtonsMenuAndSliderMoveTheCameraInStep() {
		JSlider zoom = window.getSliderZoom();
		int start = zoom.getValue();
		float z = camera().z;
		int grid = gridVertices();
		press(window.getZoomIn());
		// Zoom In raises the slider by one and brings the camera closer, which means a smaller z.
		assertEquals(start + 1, zoom.getValue());
		assertTrue(camera().z < z);
		// Two steps out take the slider from start + 1 to start - 1, one below where it began.
		Gui.click(window, " Out ");
		Gui.click(window, " Out ");
		assertEquals(start - 1, zoom.getValue());
		assertTrue(camera().z > z);
		// the camera now stands above the initial zoom, where the grid is drawn wider
		assertTrue(gridVertices() < grid);
		Gui.onEdt(() -> {
			// Imitates a drag: the value is set while the slider is adjusting, then adjusting ends
			// as it would when the mouse is released.
			zoom.getModel().setRangeProperties(start + 10, 0, 0, zoom.getMaximum(), true);
			zoom.setValueIsAdjusting(false);
		});
		// the slider's value v puts the camera at |maxZoom - v| / 20 + 1
		assertEquals(Math.abs(appInfo.getScenario().getMaxZoom() - (start + 10)) / 20f + 1, camera().z, 1e-5);
	}

	@Test
	public void rotateViewSwitchesTo3DAndBack() {
		// Rotate toggles the camera behaviour into rotated mode and leaves the button selected.
		press(window.getRotateButton());
		assertTrue(appInfo.getScenario().getCameraBehavior().isRotated());
		assertTrue(window.getRotateButton().isSelected());
		// The menu item turns rotation off again, and the toggle button's selected state follows
		// it.
		Gui.click(window, " Rotate View ");
		assertFalse(appInfo.getScenario().getCameraBehavior().isRotated());
		assertFalse(window.getRotateButton().isSelected());
	}

	@Test
	public void nodesAreSelectedByClickBoxAndSelectAll() {
		// A left click on the node's sphere, at the pixel Gui.clickNode projects from its world
		// position.
		Gui.clickNode(window, 2, MouseEvent.BUTTON1);
		assertTrue(Gui.branch(window, 2).isSelected());
		// Node i's check box sits at index i + 1, because index 0 holds the box that selects every
		// node.
		assertTrue(((JCheckBox) window.getPanelCheckBoxList().getComponent(2 + 1)).isSelected());
		// A second click on the same node deselects it.
		Gui.clickNode(window, 2, MouseEvent.BUTTON1);
		assertFalse(Gui.branch(window, 2).isSelected());
		Gui.onEdt(() -> ((JCheckBox) window.getPanelCheckBoxList().getComponent(4 + 1)).doClick(0));
		assertTrue(Gui.branch(window, 4).isSelected());
		// Ticking node 4's box selects only that node; node 3 is checked to stay unselected.
		assertFalse(Gui.branch(window, 3).isSelected());
		// Index 0 is the select-all box, so each of the five nodes becomes selected.
		Gui.onEdt(() -> ((JCheckBox) window.getPanelCheckBoxList().getComponent(0)).doClick(0));
		for (int i = 0; i < 5; i++)
			assertTrue(Gui.branch(window, i).isSelected());
	}

	@Test
	public void identifiersAndNodeSizeChangeTheScene() {
		// Selects node 1 through its box at index 2, so the selected-identifiers mode has exactly
		// one node to label.
		Gui.onEdt(() -> ((JCheckBox) window.getPanelCheckBoxList().getComponent(1 + 1)).doClick(0));
		// In all-identifiers mode, each label shows its node number as a string.
		press(window.getRbAllNodeIdentifiers());
		for (int i = 0; i < 5; i++)
			assertEquals("" + i, identifier(i));
		// In selected-identifiers mode, only node 1 keeps its label and node 0's label is empty.
		press(window.getRbSelectedNodeIdentifiers());
		assertEquals("1", identifier(1));
		assertEquals("", identifier(0));
		press(window.getRbNoneNodeIdentifiers());
		assertEquals("", identifier(1));
		// The spinner takes the value as a string; a size of 20 gives a sphere radius of 0.02, a
		// thousandth of the value.
		Gui.onEdt(() -> window.getSpinnerNodeSize().setValue("20"));
		assertEquals(0.02f, Gui.branch(window, 3).getSphere().getRadius(), 1e-6);
	}

	@Test
	public void popupShowsCoordinatesIdentifierAndStatisticsOfTheClickedNode() {
		// node 0 by 15 s: GETs at 3, 5 and 14 s and a local hit at 12 s, all received; the
		// response at 3.2 s is an RP interception hit, the one at 5.2 s a redirection hit
		Gui.gotoInstant(window, 15000);
		// Clears the description so the checks below see only text written by the popup items.
		Gui.onEdt(() -> window.getDescription().setText(""));
		// A right click makes clickNode build an event flagged as a popup trigger; the popup items
		// are then found by Gui.menuItem, which searches the popup after the menu bar.
		Gui.clickNode(window, 0, MouseEvent.BUTTON3);
		Gui.click(window, " Show Statistics ");
		String statistics = window.getDescription().getText();
		assertTrue(statistics, statistics.contains("NODE: 0"));
		assertTrue(statistics.contains("Nº Docs Requested: 4"));
		assertTrue(statistics.contains("Nº Docs Received: 4"));
		assertTrue(statistics.contains("Nº RP Interception Hits: 1"));
		assertTrue(statistics.contains("Nº Redirection Hits: 1"));
		assertTrue(statistics.contains("Nº Local Hits: 1"));
		Gui.click(window, " Show Coordinates ");
		Vector3f at = Gui.position(window, 0);
		// The expected text joins "x = " with the float as Java prints it, read back from the
		// sphere's position.
		assertTrue(window.getDescription().getText().contains("x = " + at.x));
		// Counts the identifier group's children first, so the check can require exactly one more
		// after Show Node Identifier.
		int identifiers = appInfo.getScenario().getBgNodeIdentifiers().numChildren();
		Gui.click(window, " Show Node Identifier ");
		assertEquals(identifiers + 1, appInfo.getScenario().getBgNodeIdentifiers().numChildren());
	}

	@Test
	public void aboutOpensItsWindow() {
		Gui.click(window, " About ");
		// The About window must be a showing JFrame whose title is " About ", spaces included.
		assertTrue(Gui.onEdt(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof JFrame && " About ".equals(((JFrame) w).getTitle()) && w.isShowing())
					return true;
			return false;
		}));
	}

	@Test
	public void clearAllResetsAndTheSamePairLoadsAgain() {
		// Selects every node first, so Clear also has a selection to discard.
		Gui.onEdt(() -> ((JCheckBox) window.getPanelCheckBoxList().getComponent(0)).doClick(0));
		press(window.getClearButton());
		// Clearing disables menu index 1 and the play button, and empties both check-box panels.
		assertFalse(window.getJMenuBar().getMenu(1).isEnabled());
		assertFalse(window.getPlayPause().isEnabled());
		assertEquals(0, window.getPanelCheckBoxList().getComponentCount());
		assertEquals(0, window.getPanelCheckBoxListCoverages().getComponentCount());
		assertFalse(window.getFilePosCheckBox().isSelected());
		assertFalse(window.getFileTxtCheckBox().isSelected());
		assertFalse(window.getAppInfo().getScenario().isCreated());
		Gui.loadSamplePair(window);
		assertTrue(window.getAppInfo().getScenario().isCreated());
		// Six components: the select-all box plus one box for each of the five nodes.
		assertEquals(6, window.getPanelCheckBoxList().getComponentCount());
		assertTrue(window.getPlayPause().isEnabled());
		Gui.gotoInstant(window, 3000);
		// Going to 3000 ms gives exactly 3.0 s.
		assertEquals(3.0, window.getAppInfo().getVisualizationController().getExactCurrentInstant(), 0);
	}

	@Test
	public void quitEndsTheProgram() throws Exception {
		// Under Maven, Surefire sets surefire.test.class.path when it forks the tests; otherwise
		// the JVM's own java.class.path is used.
		String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
		// Quit ends the whole JVM, so it runs in a child process started from the same java
		// binary; --add-exports opens sun.awt to unnamed-module code in that process.
		Process program = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"--add-exports", "java.desktop/sun.awt=ALL-UNNAMED", "-cp", classPath, "mainPackage.QuitDriver")
				.inheritIO().start();
		boolean ended = program.waitFor(90, TimeUnit.SECONDS);
		// Kills a child that is still running after 90 s, so it cannot outlive the test.
		if (!ended)
			program.destroyForcibly();
		assertTrue(ended);
		// The program must exit with status 0.
		assertEquals(0, program.exitValue());
	}
}
