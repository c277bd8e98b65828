package viewPackage;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JWindow;
import javax.swing.Timer;

import modelPackage.ApplicationInformation;

/**
 * Creates the splash window shown while a loading operation runs
 *
 */
public class SplashWindowLoading extends JWindow implements ActionListener {

	/** Status message */
	private JLabel statusLabel;

	/** Image to be shown as SplashScreen */
	private JLabel splashImage;

	/** Progress Bar */
	private JProgressBar progressBar;

	/** Timer */
	private Timer timer;

	/** Image */
	private ImageIcon imageIcon;

	/**
	 * Default constructor for SplashScreen
	 */
	public SplashWindowLoading() {
		super();
	}

	/**
	 * Constructor for SplashScreen
	 * 
	 * @param pAppInfo, Application Information
	 * @param image, path to the image
	 * @param label, label based on loading operation
	 * @param timing, true if we want timing, false if not
	 * @param tagging, true if we apply tagging, false if not
	 * @param loading, sentence to be appear before loading
	 */
	public SplashWindowLoading(ApplicationInformation pAppInfo, String image, String label, boolean timing, boolean tagging, String loading) {
		// The splash is owned by the application's main window.
		super(pAppInfo.getWindow());
		ClassLoader cl = this.getClass().getClassLoader();
		imageIcon = new ImageIcon(cl.getResource(image));
		// Rescales the loaded image to 50x50, whatever its source size.
		imageIcon = new ImageIcon(imageIcon.getImage().getScaledInstance(50, 50, Image.SCALE_SMOOTH));
		Color background = Color.white;
		Color foreground = Color.blue;
		JPanel main = new JPanel(new BorderLayout());
		main.setBackground(background);
		((JPanel) (getContentPane())).setLayout(new BorderLayout());
		main.add(splashImage = new JLabel(imageIcon), BorderLayout.CENTER);
		splashImage.setBackground(background);
		JPanel temp = new JPanel(new BorderLayout());
		// With tagging, the loading sentence sits above the status label.
		if (tagging) {
			JLabel loadingLabel = new JLabel(loading, JLabel.CENTER);
			temp.add(loadingLabel, BorderLayout.NORTH);
		}
		statusLabel = new JLabel(label, JLabel.CENTER);
		temp.add(statusLabel, BorderLayout.CENTER);
		statusLabel.setForeground(foreground);
		main.add(temp, BorderLayout.SOUTH);
		((JPanel) (getContentPane())).add(main);
		getContentPane().setBackground(background);
		setBackground(background);
		// The progress bar and timer exist only when timing is true. The timer is the only
		// registered listener, so actionPerformed runs only in that case.
		if (timing) {
			progressBar = new JProgressBar();
			progressBar.setStringPainted(true);
			progressBar.setIndeterminate(false);
			progressBar.setMaximum(100);
			progressBar.setValue(0);
			temp.add(progressBar, BorderLayout.SOUTH);
			// The bar adds 1 per tick up to 100. At 15 ms per tick that is about 100 x 15 = 1500
			// ms at least before the splash hides.
			timer = new Timer(15, this);
			timer.start();
		}
		pack();
		// Centred after pack, because the size is only known then.
		this.setLocation(Toolkit.getDefaultToolkit().getScreenSize().width / 2 - this.getSize().width / 2,
				Toolkit.getDefaultToolkit().getScreenSize().height / 2 - this.getSize().height / 2);
	}

	/**
	 * Shows the splash screen
	 */
	public void showSplash() {
		this.setVisible(true);
	}

	/**
	 * Hides the splash screen
	 */
	public void hideSplash() {
		if (timer != null)
			timer.stop();
		this.setVisible(false);
		dispose();
	}

	/**
	 * Action Performed method
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == timer) {
			// Stopping and restarting makes each next tick wait the full delay after the update.
			timer.stop();
			progressBar.setValue(progressBar.getValue() + 1);
			timer.start();
		}
		// When the bar reaches 100, the splash hides and disposes itself.
		if (progressBar.getValue() == 100) {
			hideSplash();
		}
	}
}// END OF CLASS
