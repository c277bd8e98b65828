/*
 * Builds and shows a small centered frame where the user types an instant in milliseconds, then
 * either jumps to it or cancels. The constructor lays out the panels, shows the frame and
 * registers this object as the listener of both buttons, so every click reaches actionPerformed.
 * The go button passes the text field itself to the visualization controller held by the
 * ApplicationInformation. The frame disposes itself only when that call reports success, while
 * cancel always disposes it.
 */
package viewPackage;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import modelPackage.ApplicationInformation;

import jalteLio.JTextFieldLimit;

/**
 * Go to instant window Implements ActionListener
 */
public class GotoWindow extends JFrame implements ActionListener {

	/** Button go to field */
	private JButton gotoButton;

	/** Cancel Button */
	private JButton cancelButton;

	/** Text Field Element for go to */
	private JTextField gotoTxt;

	/** Application Information */
	private ApplicationInformation appInfo;

	/** Label for goto button */
	private JLabel gotoLabel;

	/** Label for text field */
	private JLabel insertLabel;

	/**
	 * Default constructor for Go to window
	 */
	public GotoWindow() {
		// Leaves every field null; only the constructor taking ApplicationInformation builds the
		// components.
		super();
	}

	/**
	 * Constructor for Go to window
	 * 
	 * @param pAppInfo, Application Information implementation
	 */
	public GotoWindow(ApplicationInformation pAppInfo) {
		super(" Go to instant ");
		appInfo = pAppInfo;
		int simulationDuration = appInfo.getSimulationDuration();
		// Main panel of the Window
		JPanel panel = new JPanel(new BorderLayout());
		panel.setOpaque(false);
		gotoTxt = new JTextField("");
		gotoTxt.setMaximumSize(new Dimension(210, 10));
		gotoTxt.setPreferredSize(new Dimension(210, 10));
		// The field's document gets the digit count of simulationDuration × 1000; for a duration
		// of 60 that string is "60000", so the argument is 5.
		gotoTxt.setDocument(new JTextFieldLimit(Integer.toString(simulationDuration * 1000).length()));
		gotoTxt.setHorizontalAlignment(JTextField.CENTER);
		gotoTxt.setOpaque(false);
		gotoTxt.setEnabled(true);
		gotoLabel = new JLabel(" ms. ");
		gotoLabel.setOpaque(false);
		gotoLabel.setEnabled(true);
		insertLabel = new JLabel("      Insert Instant ");
		gotoLabel.setSize(new Dimension(50, 10));
		insertLabel.setSize(new Dimension(50, 10));
		panel.add(insertLabel, BorderLayout.WEST);
		panel.add(gotoTxt, BorderLayout.CENTER);
		gotoButton = createGoButton();
		gotoButton.setToolTipText(" Go to Instant ");
		// This frame listens to its own buttons, and actionPerformed tells them apart by comparing
		// the event source.
		gotoButton.addActionListener(this);
		// South panel of the Window
		JPanel southPanel = new JPanel(new java.awt.GridLayout(3, 3));
		southPanel.setOpaque(false);
		// The 3×3 grid is filled with four blank labels, the cancel button, then four more blanks,
		// so cancel lands in the center cell.
		southPanel.add(new JLabel());
		southPanel.add(new JLabel());
		southPanel.add(new JLabel());
		southPanel.add(new JLabel());
		cancelButton = new JButton("Cancel");
		cancelButton.setSize(new Dimension(10, 20));
		cancelButton.setMaximumSize(new Dimension(10, 20));
		cancelButton.setPreferredSize(new Dimension(10, 20));
		cancelButton.setMinimumSize(new Dimension(10, 20));
		cancelButton.setOpaque(false);
		cancelButton.addActionListener(this);
		southPanel.add(cancelButton);
		southPanel.add(new JLabel());
		southPanel.add(new JLabel());
		southPanel.add(new JLabel());
		southPanel.add(new JLabel());
		// East Panel of the Window
		JPanel panelEast = new JPanel(new GridLayout(1, 3));
		panelEast.add(gotoLabel);
		panelEast.add(gotoButton);
		panelEast.add(new JLabel());
		panelEast.setOpaque(false);
		panel.add(panelEast, BorderLayout.EAST);
		// Set the frame
		((JPanel) (getContentPane())).setLayout(new BorderLayout());
		// Title of the Window
		JPanel panelNorth = new JPanel(new GridLayout(3, 1));
		panelNorth.setOpaque(false);
		panelNorth.add(new JLabel());
		JLabel mainLabel = new JLabel(" GO TO INSTANT ", JLabel.CENTER);
		panelNorth.add(mainLabel);
		panelNorth.add(new JLabel());
		((JPanel) (getContentPane())).add(panelNorth, BorderLayout.NORTH);
		((JPanel) (getContentPane())).add(panel, BorderLayout.CENTER);
		((JPanel) (getContentPane())).add(southPanel, BorderLayout.SOUTH);
		((JPanel) (getContentPane())).setBackground(java.awt.Color.lightGray);
		((JPanel) (getContentPane())).setOpaque(true);
		// Packing before centering lets getWidth and getHeight report the laid-out size used by
		// setLocation below.
		pack();
		setVisible(true);
		setFocusable(false);
		// Whether the window gains or loses focus, it asks the text field to take focus within
		// this window, so typing goes straight into the instant field.
		addWindowFocusListener(new WindowFocusListener() {
			public void windowGainedFocus(WindowEvent e) {
				gotoTxt.requestFocusInWindow();
			}

			public void windowLostFocus(WindowEvent e) {
				gotoTxt.requestFocusInWindow();
			}
		});
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers the frame on the screen; for example, a 1920-pixel-wide screen and a
		// 400-pixel-wide frame give x = 960 − 200 = 760.
		setLocation(screenSize.width / 2 - getWidth() / 2, screenSize.height / 2 - getHeight() / 2);
		setResizable(false);
		ClassLoader cl = this.getClass().getClassLoader();
		// The icon is loaded through the class loader, so resources/logo.png is looked up on the
		// classpath.
		ImageIcon iconApp = new ImageIcon(cl.getResource("resources/logo.png"));
		setIconImage(iconApp.getImage());

	}

	/**
	 * Creates the button used for go to
	 * 
	 * @return JButton for go to
	 */
	private JButton createGoButton() {
		JButton button = new JButton();
		button.setOpaque(false);
		button.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		button.setBackground(Color.WHITE);
		button.setMargin(new Insets(10, 10, 10, 10));
		ClassLoader cl = this.getClass().getClassLoader();
		ImageIcon icon = new ImageIcon(cl.getResource("resources/Go.png"));
		// The Go image is scaled to 30×30 so the button stays small next to the " ms. " label in
		// the east grid.
		icon.setImage(icon.getImage().getScaledInstance(30, 30, Image.SCALE_SMOOTH));
		button.setIcon(icon);
		return button;
	}

	/**
	 * Action performed method
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == gotoButton) {
			// When gotoInstant returns false, the frame stays open so the user can edit the typed
			// value and try again.
			if (appInfo.getVisualizationController().gotoInstant(gotoTxt)) {
				this.setVisible(false);
				dispose();
			}
		} else if (e.getSource() == cancelButton) {
			this.setVisible(false);
			dispose();
		}
	}

	/**
	 * Accessor for goto field
	 * 
	 * @return JTextField for goto
	 */
	public JTextField getGotoTxt() {
		return gotoTxt;
	}

	/**
	 * Mutator for goto field
	 * 
	 * @param gotoTxt, JTextField for goto
	 */
	public void setGotoTxt(JTextField gotoTxt) {
		// Only the reference changes, and the component already added to the panel stays on
		// screen. actionPerformed and the focus listener read the new reference.
		this.gotoTxt = gotoTxt;
	}

}// END OF CLASS
