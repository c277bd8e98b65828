/*
 * Drives the coverage and halo spheres of the loaded scene through the window's Swing controls.
 * Before each test a window is opened and the sample pair loaded, and Gui.closeAll runs after it.
 * The helpers read a node's coverage sphere TransparencyAttributes. A transparency of 1.0 in
 * BLENDED mode counts as hidden, and anything below 1.0 counts as shown.
 */
package modelPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;

import javax.media.j3d.TransparencyAttributes;
import javax.swing.JCheckBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import mainPackage.Gui;
import viewPackage.ApplicationWindow;

public class ScenarioTest {

	private ApplicationWindow window;

	@Before
	public void load() {
		window = Gui.openWindow();
		Gui.loadSamplePair(window);
	}

	@After
	public void close() {
		Gui.closeAll();
	}

	/**
	 * Looked up again through Gui.branch on every call, so each read reflects the latest click.
	 */
	private TransparencyAttributes coverage(int idNode) {
		return Gui.branch(window, idNode).getSphereCoverage().getAppearance().getTransparencyAttributes();
	}

	private void assertHidden(TransparencyAttributes attributes) {
		assertEquals(1.0f, attributes.getTransparency(), 0.0f);
		assertEquals(TransparencyAttributes.BLENDED, attributes.getTransparencyMode());
	}

	private boolean shown(int idNode) {
		return coverage(idNode).getTransparency() < 1.0f;
	}

	@Test
	public void coveragesAndHalosStartHiddenAndFollowTheirBoxes() {
		for (int i = 0; i < 5; i++) {
			assertHidden(coverage(i));
			assertHidden(Gui.branch(window, i).getSphereHalo().getAppearance().getTransparencyAttributes());
		}
		// The checkbox for node n sits at component n + 1, so 2 + 1 picks node 2's box.
		JCheckBox box = (JCheckBox) window.getPanelCheckBoxListCoverages().getComponent(2 + 1);
		Gui.onEdt(() -> box.doClick());
		assertTrue(shown(2));
		assertEquals(TransparencyAttributes.BLENDED, coverage(2).getTransparencyMode());
		// A second click on the same box returns the coverage to the hidden values.
		Gui.onEdt(() -> box.doClick());
		assertHidden(coverage(2));
	}

	@Test
	public void showCoverageForNodeTogglesTheClickedNodesCoverage() {
		// A right-button click on node 3 selects the node that the Show Coverage for Node item
		// then acts on.
		Gui.clickNode(window, 3, MouseEvent.BUTTON3);
		Gui.click(window, " Show Coverage for Node ");
		assertTrue(shown(3));
		// The popup item also ticks node 3's checkbox at component 4, so the list and the scene
		// agree.
		assertTrue(((JCheckBox) window.getPanelCheckBoxListCoverages().getComponent(3 + 1)).isSelected());
		Gui.click(window, " Show Coverage for Node ");
		assertHidden(coverage(3));
	}
}
