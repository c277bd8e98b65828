package mainPackage;

import java.awt.Frame;

import viewPackage.ApplicationWindow;

/**
 * Test helper run in a child JVM: starts the program as Main does, then chooses File > Quit.
 */
public class QuitDriver {

	public static void main(String[] args) {
		Main.main(args);
		Gui.waitFor("the main window", () -> {
			for (Frame f : Frame.getFrames())
				if (f instanceof ApplicationWindow && f.isShowing())
					return true;
			return false;
		});
		for (Frame f : Frame.getFrames())
			if (f instanceof ApplicationWindow)
				Gui.click((ApplicationWindow) f, " Quit ");
	}
}
