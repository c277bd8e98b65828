/*
 * Starts the whole program through Main.main and checks what the user first sees. A showing
 * SplashWindowInit must appear. A showing ApplicationWindow is then polled for. Its menu bar must
 * hold six menus in a fixed order, with the play/pause control disabled.
 */
package mainPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Window;

import javax.swing.JMenuBar;

import org.junit.Test;

import viewPackage.ApplicationWindow;
import viewPackage.SplashWindowInit;

public class MainTest {

	@Test
	public void startShowsTheSplashThenTheMainWindowWithOnlyFileAndHelpEnabled() {
		Main.main(new String[0]);
		Gui.waitFor("the splash", () -> Gui.onEdt(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof SplashWindowInit && w.isShowing())
					return true;
			return false;
		}));
		ApplicationWindow window = null;
		// Polls every 100 ms for up to 30 seconds; window stays null if no showing
		// ApplicationWindow appears, and the assertion below reports that.
		long end = System.currentTimeMillis() + 30000;
		while (window == null && System.currentTimeMillis() < end) {
			for (Frame f : Frame.getFrames())
				if (f instanceof ApplicationWindow && f.isShowing())
					window = (ApplicationWindow) f;
			Gui.pause(100);
		}
		assertTrue("the main window opens", window != null);
		JMenuBar bar = window.getJMenuBar();
		String[] names = { "File", "Navigation", "View", "Statistics", "Cache Status", "Help" };
		assertEquals(names.length, bar.getMenuCount());
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], bar.getMenu(i).getText().trim());
			// Only File and Help must be enabled, so for example Navigation at index 1 must report
			// false.
			boolean enabled = names[i].equals("File") || names[i].equals("Help");
			assertEquals(names[i], enabled, bar.getMenu(i).isEnabled());
		}
		assertFalse(window.getPlayPause().isEnabled());
		// Disposes the main window so it does not remain open after the test.
		window.dispose();
	}
}
