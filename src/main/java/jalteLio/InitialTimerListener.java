/*
 * When a Swing Timer fires, builds and shows the ApplicationWindow, makes closing it exit the
 * program and sets its current size as its minimum. It then stops the timer so no further windows
 * are opened; events from other sources are ignored.
 */
package jalteLio;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.Timer;

import viewPackage.ApplicationWindow;

/**
 * This class is called by the timer in order to show the main application window
 * 
 */

public class InitialTimerListener implements ActionListener{
	
	private ApplicationWindow applicationWindow = null;
	
	public void actionPerformed(ActionEvent e) {
		
		
		if(e.getSource() instanceof Timer)
		{	
			
			applicationWindow = new ApplicationWindow();
			applicationWindow.setVisible(true);
			applicationWindow.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			// The window's size at this point becomes its floor, so the user cannot shrink it
			// below the initial layout.
			applicationWindow.setMinimumSize(new Dimension(applicationWindow.getWidth(),applicationWindow.getHeight()));
			
			((Timer)e.getSource()).stop();
		}

	}

}
