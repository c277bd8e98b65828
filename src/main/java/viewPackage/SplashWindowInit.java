package viewPackage;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

/**
 * Creates the SplashScreen which is shown at the beginning of the application
 *
 */
public class SplashWindowInit extends JWindow {

	/**
	 * Default constructor for SplashScreen
	 */
	public  SplashWindowInit() {
		super();
	}
	
	/**
	 * Constructor for SplashScreen
	 * @param filename, path to the image
	 * @param waitTime, time at which the splashscreen hides
	 */
	public  SplashWindowInit(String filename, int waitTime) {					
		// Main window
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		ClassLoader cl = this.getClass().getClassLoader();
		ImageIcon icon = new ImageIcon(cl.getResource(filename));		
		// Must run before resizeImageIcon, which scales to the current window size.
		setSize(icon.getIconWidth(), icon.getIconHeight());
		setLocation(screenSize.width/2 - icon.getIconWidth()/2, screenSize.height/2 - icon.getIconHeight()/2);
		JLabel label = new JLabel();
		// A factor of 1.0 scales the image to the window size, which here is the icon's own size.
		label.setIcon(resizeImageIcon(icon, 1.0));	
		getContentPane().add(label, BorderLayout.CENTER);
		pack();
		// A click closes the splash before waitTime ends.
		addMouseListener(new MouseAdapter() {public void mousePressed(MouseEvent e) {
			setVisible(false);
			dispose();
		}});		
		final int pause = waitTime;
		final Runnable closerRunner = new Runnable() {
			public void run() {
				setVisible(false);
				dispose();
			}
		};
		// The sleep runs on its own thread so the event dispatch thread is not blocked. The close
		// is then handed back to it with invokeAndWait. waitTime is in milliseconds.
		Runnable waitRunner = new Runnable() {
			public void run() {
				try {
					Thread.sleep(pause);
					SwingUtilities.invokeAndWait(closerRunner);												
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		setVisible(true);		
		Thread splashThread = new Thread(waitRunner, "SplashThread");
		splashThread.start();
	}		

	/**
	 * Resize the image which behaves as splashscreen 
	 * @param imageIcon, image that appears as splashscreen
	 * @param factor, scale factor applied to the window size
	 * @return ImageIcon, resized image
	 */
	public ImageIcon resizeImageIcon(ImageIcon imageIcon, double factor) {
		Image image = imageIcon.getImage();
		// For example, an 800x600 window with factor 0.5 gives a 400x300 image.
		int width = (int) (factor * this.getSize().width);
		int height = (int) (factor * this.getSize().height);
		Image newImage = image.getScaledInstance(width, height,
				java.awt.Image.SCALE_SMOOTH);
		ImageIcon newImageIcon = new ImageIcon(newImage);
		return newImageIcon;
	}
}
