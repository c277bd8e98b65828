/*
 * Opens a centered frame listing every node by name in a combo box. Picking a node immediately
 * opens a CacheTableWindow for that node and closes this frame. The flag given to the constructor
 * decides both the title shown here and which data is opened. With the flag set, that data is the
 * node's cache-redirections snapshot at the current instant; otherwise it is its cache snapshot.
 * Both snapshots are taken at the instant the visualization controller reports when the node is
 * picked. Cancel closes the frame without opening anything.
 */
package viewPackage;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import modelPackage.ApplicationInformation;
import modelPackage.NodeInformation;

/**
 * Create the combo box and selection window for the possible nodes, in order to show later the cache or cache-redirections status for each 
 * one of those
 */
public class SelectCacheNodeWindow extends JFrame implements ActionListener {

	/** Cancel Button */
	private JButton cancelButton;

	/** Combo Box for node selection */
	private JComboBox comboNodes;

	/** Application Information */
	private ApplicationInformation appInfo;

	/** Label for node selection */
	private JLabel insertLabel;

	/** Flag to check whether I should print cache or cache-redirections */
	private boolean isCacheRedirections;

	/**
	 * Default constructor for Select Cache Node Window
	 */
	public SelectCacheNodeWindow() {
		super();
	}

	/**
	 * Constructor for Select Cache Node Window
	 * 
	 * @param pAppInfo, application Information
	 * @param pIsCacheRedirections, whether it is cache or cache_redirections
	 */
	public SelectCacheNodeWindow(ApplicationInformation pAppInfo, boolean pIsCacheRedirections) {
		super(" Select Node ");
		appInfo = pAppInfo;
		// Kept in a field because actionPerformed reads it again later to choose between the cache
		// and cache-redirections tables.
		isCacheRedirections = pIsCacheRedirections;

		// Main panel of the Window
		JPanel panel = new JPanel(new BorderLayout());
		panel.setOpaque(false);

		// Combo box elements
		Vector<String> content = new Vector<String>();
		// Names are added in list order, so combo index i matches getNodesList().get(i), the
		// lookup used in actionPerformed.
		Iterator it = appInfo.getNodesList().iterator();
		while (it.hasNext()) {
			content.add(((NodeInformation) it.next()).getName());
		}
		comboNodes = new JComboBox(content);
		// Needs at least one node, since selecting index 0 of an empty combo model throws. The
		// listener is attached only after this call, so the initial selection does not open a
		// table.
		comboNodes.setSelectedIndex(0);
		comboNodes.addActionListener(this);
		insertLabel = new JLabel("          Select   ");
		insertLabel.setSize(new Dimension(50, 10));
		panel.add(insertLabel, BorderLayout.WEST);
		panel.add(comboNodes, BorderLayout.CENTER);

		// South panel of the Window
		JPanel southPanel = new JPanel(new java.awt.GridLayout(3, 3));
		southPanel.setOpaque(false);
		southPanel.add(new JLabel());
		southPanel.add(new JLabel());
		southPanel.add(new JLabel());
		southPanel.add(new JLabel());
		cancelButton = new JButton("Cancel");
		cancelButton.setMargin(new Insets(0, 0, 0, 0));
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
		JPanel panelEast = new JPanel(new java.awt.GridLayout(1, 1));
		panelEast.setOpaque(false);
		// The run of spaces gives the east side a width that balances the "Select" label on the
		// west.
		JLabel emptyLabel = new JLabel("                       ");
		emptyLabel.setOpaque(false);
		emptyLabel.setEnabled(true);
		emptyLabel.setBackground(Color.lightGray);
		panelEast.add(emptyLabel);
		panel.add(panelEast, BorderLayout.EAST);
		// Set the frame
		((JPanel) (getContentPane())).setLayout(new BorderLayout());
		// Title of the Window
		JPanel panelNorth = new JPanel(new GridLayout(3, 1));
		panelNorth.setOpaque(false);
		panelNorth.add(new JLabel());
		JLabel mainLabel = null;
		// The title text is the only visible difference between the two modes before a node is
		// picked.
		if (isCacheRedirections) {
			mainLabel = new JLabel("  Select Cache-Redirections Node to be shown  ", JLabel.CENTER);
		} else {
			mainLabel = new JLabel(" Select Cache Node to be shown ", JLabel.CENTER);
		}
		panelNorth.add(mainLabel);
		panelNorth.add(new JLabel());
		((JPanel) (getContentPane())).add(panelNorth, BorderLayout.NORTH);
		((JPanel) (getContentPane())).add(panel, BorderLayout.CENTER);
		((JPanel) (getContentPane())).add(southPanel, BorderLayout.SOUTH);
		((JPanel) (getContentPane())).setBackground(java.awt.Color.lightGray);
		((JPanel) (getContentPane())).setOpaque(true);
		pack();
		setVisible(true);
		setFocusable(false);
		// Centering uses the packed size, so it must follow pack(); for example, a 1080-pixel-high
		// screen and a 200-pixel-high frame give y = 540 − 100 = 440.
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		setLocation(screenSize.width / 2 - getWidth() / 2, screenSize.height / 2 - getHeight() / 2);
		setResizable(false);
		ClassLoader cl = this.getClass().getClassLoader();
		ImageIcon iconApp = new ImageIcon(cl.getResource("resources/logo.png"));
		setIconImage(iconApp.getImage());
	}

	/**
	 * Action performed method
	 */
	public void actionPerformed(ActionEvent e) {
		// Any action event from the combo box, such as choosing an entry, opens the table at once;
		// there is no separate confirm button.
		if (e.getSource() == comboNodes) {
			if (isCacheRedirections) {
				// The selected node's cache-redirections state is taken at the controller's exact
				// current instant. Passing true tells CacheTableWindow it is showing redirections.
				CacheTableWindow frame = new CacheTableWindow(appInfo.getNodesList().get(comboNodes.getSelectedIndex())
						.getCacheRedirectionsToInstant(appInfo.getVisualizationController().getExactCurrentInstant()).getCacheRedirections(),
						appInfo, true);
				// The title shows the combo index rather than the node name; for example, choosing
				// the third entry gives "Node 2".
				frame.setTitle("-- Cache-Redirections Status for Node " + comboNodes.getSelectedIndex() + " at "
						+ appInfo.getVisualizationController().getExactCurrentInstant() + " --");
				frame.pack();
				frame.setVisible(true);
				// Kept above other windows so the table is not hidden behind the main window once
				// this selector closes.
				frame.setAlwaysOnTop(true);
				// The selector closes after handing off to the table, so each selection window
				// opens at most one table.
				this.setVisible(false);
				dispose();
			} else {
				// The same flow as the redirections branch, but it reads the node's cache at the
				// current instant and passes false.
				CacheTableWindow frame = new CacheTableWindow(
						appInfo.getNodesList().get(comboNodes.getSelectedIndex()).getCacheToInstant(appInfo.getVisualizationController().getExactCurrentInstant())
								.getCache(), appInfo, false);
				frame.setTitle("-- Cache Status for Node " + comboNodes.getSelectedIndex() + " at " + appInfo.getVisualizationController().getExactCurrentInstant() + " --");
				frame.pack();
				frame.setVisible(true);
				frame.setAlwaysOnTop(true);
				this.setVisible(false);
				dispose();
			}
		} else if (e.getSource() == cancelButton) {
			// Closes the selector without opening any table.
			this.setVisible(false);
			dispose();
		}

	}

}// END OF CLASS
