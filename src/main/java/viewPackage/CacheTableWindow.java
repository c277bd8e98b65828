/*
 * Shows one node's cache as a table in its own window, over either plain cache entries or
 * redirection entries holding GET and RESP registers, as chosen by a constructor flag. The
 * constructor walks the given set once to count total, expired and not-available documents for a
 * summary line, then builds a search bar, a "Show Not Expired" checkbox and a table filled by
 * CacheTable for the visualization controller's current instant. The two listener methods later
 * replace the table's model with a single found entry, the complete data, or only the not-expired
 * data. Every view reads the same tableData, isCacheRedirections and cacheTable set up here.
 */
package viewPackage;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import modelPackage.ApplicationInformation;
import modelPackage.CacheInformation;
import modelPackage.CacheRedirectionsInformation;

import jalteLio.BackgroundPanel;
import jalteLio.CacheTable;
import jalteLio.JTextFieldLimit;

/**
 * Window for showing node's cache information
 *
 */
public class CacheTableWindow extends JFrame implements ActionListener, ItemListener {
	/** Button for searching some document in the table of cache */
	private JButton searchDocument;
	
	/** Button for showing all the documents in the table of cache */
	private JButton showAll;
	
	/** Checkbox for showing only not expired documents in the table of cache */
	private JCheckBox checkNotExpired;
	
	/** Label when searched document is not found */
	private JLabel labelNotFound;
	
	/** Information of node's cache */
	private CacheTable cacheTable;
	
	/** Table */
	private JTable currentTable;
	
	/** Searched document */
	private JTextField textDocument;
	
	/** Data for the table */
	private TreeSet tableData;
		
	/** Flag for checking if the table of cache holds redirection registers */
	private boolean isCacheRedirections;
	
	/** Reference to the main model class */
	private ApplicationInformation appInfo;
	
	/** 
	 * Empty constructor
	 */
	public CacheTableWindow() {

	}
	
	/**
	 * Constructor
	 * 
	 * @param pTableData Data for the table
	 * @param pAppInfo Main model class
	 * @param pIsCacheRedirections Flag for checking if the table of cache holds redirection registers
	 */
	public CacheTableWindow(TreeSet pTableData, ApplicationInformation pAppInfo, boolean pIsCacheRedirections) {
		// The title is fixed; which node's cache is shown depends only on the set passed in.
		super(" Cache ");
		appInfo = pAppInfo;
		
		// These two fields are kept because actionPerformed and itemStateChanged scan tableData
		// again and pick column layouts by isCacheRedirections.
		tableData = pTableData;
		isCacheRedirections = pIsCacheRedirections;
		
		// These counts are computed once, against the current instant at construction, and feed
		// only the summary label at the bottom; they are not recomputed when the view changes.
		int numDocuments = 0;
		int numDocumentsExpired = 0;
		int numDocumentsNotAvailable = 0;
		boolean expired = false;
		boolean notAvailable = false;
		
		/*If the cache table holds redirection registers*/
		if(isCacheRedirections) {
			CacheRedirectionsInformation infoRedirections = null;
					
			// A redirection entry counts as expired when either register's expiration instant is
			// nonzero and earlier than now, and as not available when either register's instant is
			// 0.0. Example: at instant 50 with GET expiring at 30 and RESP at 0.0, the document
			// adds one to both the expired and the not-available counts.
			Iterator it = tableData.iterator();
			
			while(it.hasNext()) {
				infoRedirections = (CacheRedirectionsInformation) it.next();
				numDocuments++;
				if( infoRedirections.getGETRegister() != null && 
					infoRedirections.getGETRegister().getExpirationInstant()<appInfo.getVisualizationController().getExactCurrentInstant() &&
					infoRedirections.getGETRegister().getExpirationInstant()!=0.0 ) {
					expired = true;
				}
				if(infoRedirections.getRESPRegister() != null && 
					infoRedirections.getRESPRegister().getExpirationInstant()<appInfo.getVisualizationController().getExactCurrentInstant() &&
					infoRedirections.getRESPRegister().getExpirationInstant()!=0.0) {
					expired = true;
				}
				// Each flag is cleared right after it is used, so one document's result does not
				// carry over to the next entry.
				if(expired) {
					numDocumentsExpired++;
				}
				expired = false;					
				if(infoRedirections.getGETRegister() != null &&
						infoRedirections.getGETRegister().getExpirationInstant()==0.0) {
					notAvailable = true;
				}
				if(infoRedirections.getRESPRegister() != null &&
						infoRedirections.getRESPRegister().getExpirationInstant()==0.0) {
					notAvailable = true;
				}
				if(notAvailable) {
					numDocumentsNotAvailable++;
				}
				notAvailable = false;						
			}				
		}	
		else {
			CacheInformation info = null;
			
			// For plain entries the else-if keeps the two cases apart: an instant of 0.0 means not
			// available, and any other instant below now means expired. Example: at instant 10,
			// instants 5, 0.0 and 12 give one expired, one not available and one still valid.
			Iterator it = tableData.iterator();
			
			while(it.hasNext()) {
				info = (CacheInformation) it.next();
				numDocuments++;
				if( info.getExpirationInstant()<appInfo.getVisualizationController().getExactCurrentInstant() &&
					info.getExpirationInstant() != 0.0) {
					numDocumentsExpired++;
				}
				else
				if( info.getExpirationInstant() == 0.0) {
					numDocumentsNotAvailable++;
				}
			}
		}
		
		/*Window*/
		setMinimumSize(new Dimension(480, 200));
		// Equal minimum and maximum sizes with resizing turned off keep the window at 480 by 200.
		setMaximumSize(new Dimension(480, 200));
		setResizable(false);		
		// The window opens 490 pixels to the right of the main window, about a 10 pixel gap next
		// to its 480 pixel width, so the main window must be showing on screen when this runs.
		setLocation(appInfo.getWindow().getLocationOnScreen().x + 490, appInfo.getWindow().getLocationOnScreen().y);
				
		/*Panel for searching a document*/
		JPanel panelNorth = new JPanel(new FlowLayout(FlowLayout.LEFT));
		panelNorth.setOpaque(false);
		
		Border loweredbevel = BorderFactory.createLoweredBevelBorder();
		TitledBorder title = BorderFactory.createTitledBorder(loweredbevel, " Search Document by id "); 
		title.setTitleJustification(TitledBorder.CENTER);
		
		panelNorth.setBorder(title);
		
		// The id typed here is read by actionPerformed with Integer.parseInt.
		textDocument = new JTextField("", 5);
		textDocument.setSize(5,8);
		textDocument.setAutoscrolls(false);
		textDocument.setDocument(new JTextFieldLimit(5));
		textDocument.setHorizontalAlignment(JLabel.CENTER);	
		textDocument.setOpaque(true);
		panelNorth.add(textDocument);
		
		searchDocument = new JButton("Search");
		searchDocument.setOpaque(false);
		searchDocument.setMargin(new Insets(2, 2, 2, 2));
		searchDocument.addActionListener(this);
		panelNorth.add(searchDocument);
		
		showAll = new JButton("Show All");
		showAll.setOpaque(false);
		showAll.setMargin(new Insets(2, 2, 2, 2));
		showAll.addActionListener(this);
		panelNorth.add(showAll);
		
		// Starting unselected matches the initial table, which is built from CacheTable.getTable
		// rather than from the not-expired data.
		checkNotExpired = new JCheckBox("Show Not Expired");
		checkNotExpired.setSelected(false);
		checkNotExpired.setOpaque(false);
		checkNotExpired.addItemListener(this);
		panelNorth.add(checkNotExpired);
		
		// Shows red messages ("Entry not found", "Empty field") and is cleared at the start of
		// each action.
		labelNotFound = new JLabel("");
		labelNotFound.setOpaque(false);
		labelNotFound.setForeground(Color.red);
				
		panelNorth.add(labelNotFound);		
		
		BackgroundPanel panel = new BackgroundPanel("resources/tableBackground.png");
		
		cacheTable = new CacheTable(tableData, isCacheRedirections);
		
		JScrollPane scrollPane = null;
		
		// A null table from CacheTable means there is nothing to show, so a label takes its place
		// and currentTable is left unset; otherwise getTable is called a second time to get the
		// table actually shown.
		if(cacheTable.getTable(appInfo.getVisualizationController().getExactCurrentInstant()) == null) {
			scrollPane = new JScrollPane(new JLabel(" Cache is empty "));
		}
		else {
			currentTable = cacheTable.getTable(appInfo.getVisualizationController().getExactCurrentInstant());
			scrollPane = new JScrollPane(currentTable);
		}
		
		scrollPane.setOpaque(false);
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setOpaque(false);	
		
		JPanel panelSouth = new JPanel();
		panelSouth.setOpaque(false);
		// Example: five documents with one expired and two not available reads "Total number of
		// documents: 5 (1 expired, 2 not available)".
		JLabel labelNumberDocuments = new JLabel(" Total number of documents: " + numDocuments + " (" + numDocumentsExpired + " expired, " + numDocumentsNotAvailable + " not available)");				
		panelSouth.add(labelNumberDocuments);
		panel.add(scrollPane, BorderLayout.CENTER);
		panel.add(panelNorth, BorderLayout.NORTH);
		panel.add(panelSouth, BorderLayout.SOUTH);
			
		getContentPane().add(panel);		
			
		/*Icon*/				
		ClassLoader cl = this.getClass().getClassLoader();		
		// The icon is loaded through the class loader, so resources/logo.png must be on the
		// classpath.
		ImageIcon iconApp = new ImageIcon(cl.getResource("resources/logo.png"));  
		setIconImage(iconApp.getImage());
		
	}
	
	/**
	 * Method for processing a GUI action
	 */
	public void actionPerformed(ActionEvent e) {
		// Expiration instants in a found entry are shown with at most two decimal digits, so
		// 12.3456 shows as 12.35 in the default locale.
		NumberFormat numberFormat2 = NumberFormat.getInstance();
		numberFormat2.setMaximumFractionDigits(2);
		
		/*Searching a document*/
		if(e.getSource() == searchDocument) {
			// Any earlier message is cleared first, so the label reflects only this search.
			labelNotFound.setText("");
			Boolean found = new Boolean(false);
			int idNode = 0;
			
			try {
				// Empty or non-numeric text throws NumberFormatException, which is caught at the
				// end and reported as "Empty field".
				idNode = Integer.parseInt(textDocument.getText());
				
				/*If the cache table holds redirection registers*/
				if(isCacheRedirections) {
					CacheRedirectionsInformation infoRedirections = null;			
					
					Iterator it = tableData.iterator();
					
					// The scan stops at the first entry whose document id equals the typed number;
					// after the break, infoRedirections holds that entry.
					while(it.hasNext()) {
						infoRedirections = (CacheRedirectionsInformation) it.next();
						if(infoRedirections.getIdDocument() == idNode) {
							found = new Boolean(true);
							break;
						}									
					}
					
					if(found) {
						// Unchecking the box fires itemStateChanged when it was checked, which
						// only clears the label; the search result below then replaces the table.
						checkNotExpired.setSelected(false);		
						String [] columnNames = {"Document ID", "Register", "Node Address", "Distance (hops)", "Expiration"};
						// Two rows allow a GET and a RESP register for the same document; only row
						// 0 gets the document id, and a document with a single register leaves row
						// 1 empty.
						Object [][] dataTmp = new Object[2][5];
						dataTmp[0][0] = infoRedirections.getIdDocument();
						// The expiration cell shows "Not Available" for 0.0, the formatted instant
						// when it is at or after now, and "EXPIRED" otherwise.
						if(infoRedirections.getGETRegister() != null) {
							dataTmp[0][1] = "GET";
							dataTmp[0][2] = infoRedirections.getGETRegister().getIdSourceRequest();
							dataTmp[0][3] = infoRedirections.getGETRegister().getNHops();
							if(infoRedirections.getGETRegister().getExpirationInstant() == 0.0) {
								dataTmp[0][4] = "Not Available";
							}
							else
							if(infoRedirections.getGETRegister().getExpirationInstant() >= appInfo.getVisualizationController().getExactCurrentInstant())
								dataTmp[0][4] = numberFormat2.format(infoRedirections.getGETRegister().getExpirationInstant());
							else		
								dataTmp[0][4] = "EXPIRED";
						}
						// A RESP register goes into row 0 only when there is no GET register; when
						// both exist, the branch below puts RESP into row 1.
						if(infoRedirections.getRESPRegister() != null && infoRedirections.getGETRegister() == null) {
							dataTmp[0][1] = "RESP";
							dataTmp[0][2] = infoRedirections.getRESPRegister().getIdSourceRequest();
							dataTmp[0][3] = infoRedirections.getRESPRegister().getNHops();		
							if(infoRedirections.getRESPRegister().getExpirationInstant() == 0.0) {
								dataTmp[0][4] = "Not Available";
							}
							else
							if(infoRedirections.getRESPRegister().getExpirationInstant() >= appInfo.getVisualizationController().getExactCurrentInstant())
								dataTmp[0][4] = numberFormat2.format(infoRedirections.getRESPRegister().getExpirationInstant());
							else		
								dataTmp[0][4] = "EXPIRED";
						}
						else if (infoRedirections.getRESPRegister() != null && infoRedirections.getGETRegister() != null){
							dataTmp[1][1] = "RESP";
							dataTmp[1][2] = infoRedirections.getRESPRegister().getIdSourceRequest();
							dataTmp[1][3] = infoRedirections.getRESPRegister().getNHops();		
							if(infoRedirections.getRESPRegister().getExpirationInstant() == 0.0) {
								dataTmp[1][4] = "Not Available";
							}
							else
							if(infoRedirections.getRESPRegister().getExpirationInstant() >= appInfo.getVisualizationController().getExactCurrentInstant())
								dataTmp[1][4] = numberFormat2.format(infoRedirections.getRESPRegister().getExpirationInstant());
							else		
								dataTmp[1][4] = "EXPIRED";
						}	
						// The new model replaces the table's columns, so the grid lines and
						// maximum column widths are set again after each setModel.
						DefaultTableModel model = new DefaultTableModel(dataTmp, columnNames);
						currentTable.setModel(model);
						currentTable.setShowHorizontalLines(true);
						currentTable.setShowVerticalLines(true);		
						currentTable.getColumnModel().getColumn(0).setMaxWidth(100);
						currentTable.getColumnModel().getColumn(1).setMaxWidth(60);
						currentTable.getColumnModel().getColumn(2).setMaxWidth(120);
						currentTable.getColumnModel().getColumn(3).setMaxWidth(100);	
						currentTable.getColumnModel().getColumn(4).setMaxWidth(100);	
						
					}
					else {
						// The box is unchecked before the message is set, because the item event
						// it may fire clears labelNotFound; in the other order "Entry not found"
						// would be wiped at once.
						checkNotExpired.setSelected(false);
						labelNotFound.setText("Entry not found");
						String [] columnNames = {"Document ID", "Register", "Node Address", "Distance (hops)", "Expiration"};
						// When no entry matches, the full data for the current instant is shown
						// again beside the message.
						DefaultTableModel model = new DefaultTableModel(cacheTable.getCompleteData(appInfo.getVisualizationController().getExactCurrentInstant()), columnNames);
						currentTable.setModel(model);
						currentTable.setShowHorizontalLines(true);
						currentTable.setShowVerticalLines(true);					
						currentTable.getColumnModel().getColumn(0).setMaxWidth(100);
						currentTable.getColumnModel().getColumn(1).setMaxWidth(60);
						currentTable.getColumnModel().getColumn(2).setMaxWidth(120);
						currentTable.getColumnModel().getColumn(3).setMaxWidth(100);	
						currentTable.getColumnModel().getColumn(4).setMaxWidth(100);	
					}
				}			
				else {
					CacheInformation info = null;			
					
					Iterator it = tableData.iterator();
					
					// The same first-match scan as for redirections, over plain cache entries.
					while(it.hasNext()) {
						info = (CacheInformation) it.next();
						if(info.getIdDocument() == idNode) {
							found = new Boolean(true);
							break;
						}									
					}
					
					if(found) {
						checkNotExpired.setSelected(false);
						String [] columnNames = {"Position", "Id", "Size (bytes)", "Frequency", "Cost", "Expiration"};
						// A plain entry fits in one row of six columns: position, id, size,
						// request count, replacement-policy value and expiration.
						Object [][] dataTmp = new Object[1][6];
						dataTmp[0][0] = " #" + info.getCachePosition();
						dataTmp[0][1] = info.getIdDocument();
						dataTmp[0][2] = info.getSizeDocument();
						dataTmp[0][3] = info.getnTimesRequested();
						dataTmp[0][4] = info.getReplacementPolicyEvaluation();
						
						// The expiration uses the same three-way rule as the redirection
						// registers.
						if(info.getExpirationInstant() == 0.0) {
							dataTmp[0][5] = "Not Available";
						}
						else
						if(info.getExpirationInstant() >= appInfo.getVisualizationController().getExactCurrentInstant())
							dataTmp[0][5] = numberFormat2.format(info.getExpirationInstant());
						else		
							dataTmp[0][5] = "EXPIRED";
						// The six-column layout uses narrower limits than the five-column
						// redirection layout.
						DefaultTableModel model = new DefaultTableModel(dataTmp, columnNames);
						currentTable.setModel(model);
						currentTable.setShowHorizontalLines(true);
						currentTable.setShowVerticalLines(true);					
						currentTable.getColumnModel().getColumn(0).setMaxWidth(70);
						currentTable.getColumnModel().getColumn(1).setMaxWidth(50);
						currentTable.getColumnModel().getColumn(2).setMaxWidth(100);
						currentTable.getColumnModel().getColumn(3).setMaxWidth(80);	
						currentTable.getColumnModel().getColumn(4).setMaxWidth(80);
						currentTable.getColumnModel().getColumn(5).setMaxWidth(100);
					}
					else {
						// As above, unchecking comes before the message so the item event cannot
						// clear it.
						checkNotExpired.setSelected(false);
						labelNotFound.setText("Entry not found");
						String [] columnNames = {"Position", "Id", "Size (bytes)", "Frequency", "Cost", "Expiration"};
						DefaultTableModel model = new DefaultTableModel(cacheTable.getCompleteData(appInfo.getVisualizationController().getExactCurrentInstant()), columnNames);
						currentTable.setModel(model);
						currentTable.setShowHorizontalLines(true);
						currentTable.setShowVerticalLines(true);					
						currentTable.getColumnModel().getColumn(0).setMaxWidth(70);
						currentTable.getColumnModel().getColumn(1).setMaxWidth(50);
						currentTable.getColumnModel().getColumn(2).setMaxWidth(100);
						currentTable.getColumnModel().getColumn(3).setMaxWidth(80);	
						currentTable.getColumnModel().getColumn(4).setMaxWidth(80);
						currentTable.getColumnModel().getColumn(5).setMaxWidth(100);
					}
				}
			}
			catch(NumberFormatException n) {
		 		// parseInt fails the same way for an empty field and for text such as "12a", so
		 		// both show this message.
		 		labelNotFound.setText("Empty field");
		    }		
		}
		else
		 if(e.getSource() == showAll) {
			 // Show All clears the search text, the message and the checkbox, then reloads the
			 // complete data for the current instant.
			 labelNotFound.setText("");
			 textDocument.setText("");
			 checkNotExpired.setSelected(false);
			 
			 // Column names and widths must match the kind of data CacheTable returns, which is
			 // why each view picks its layout from isCacheRedirections.
			 if(isCacheRedirections) {
				 String [] columnNames = {"Document ID", "Register", "Node Address", "Distance (hops)", "Expiration"};
				 DefaultTableModel model = new DefaultTableModel(cacheTable.getCompleteData(appInfo.getVisualizationController().getExactCurrentInstant()), columnNames);
				 currentTable.setModel(model);
				 currentTable.setShowHorizontalLines(true);
				 currentTable.setShowVerticalLines(true);
				 currentTable.getColumnModel().getColumn(0).setMaxWidth(100);
				 currentTable.getColumnModel().getColumn(1).setMaxWidth(60);
				 currentTable.getColumnModel().getColumn(2).setMaxWidth(120);
				 currentTable.getColumnModel().getColumn(3).setMaxWidth(100);	
				 currentTable.getColumnModel().getColumn(4).setMaxWidth(100);	
			 }
			 else {
				 String [] columnNames = {"Position", "Id", "Size (bytes)", "Frequency", "Cost", "Expiration"};
				 DefaultTableModel model = new DefaultTableModel(cacheTable.getCompleteData(appInfo.getVisualizationController().getExactCurrentInstant()), columnNames);
					currentTable.setModel(model);
					currentTable.setShowHorizontalLines(true);
					currentTable.setShowVerticalLines(true);					
					currentTable.getColumnModel().getColumn(0).setMaxWidth(70);
					currentTable.getColumnModel().getColumn(1).setMaxWidth(50);
					currentTable.getColumnModel().getColumn(2).setMaxWidth(100);
					currentTable.getColumnModel().getColumn(3).setMaxWidth(80);	
					currentTable.getColumnModel().getColumn(4).setMaxWidth(80);
					currentTable.getColumnModel().getColumn(5).setMaxWidth(100);
			 }
		}
	}
	
	/* (non-Javadoc)
     * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
     */
    public void itemStateChanged(ItemEvent e) {
    	/*Showing only not expired documents*/
    	if(e.getSource() == checkNotExpired) {
    		// Both checking and unchecking clear the message, whether the change came from the
    		// user or from setSelected(false) in actionPerformed.
    		labelNotFound.setText("");
    		// Only selection changes the table; unchecking leaves the filtered rows in place until
    		// Search or Show All rebuilds the model.
    		if(e.getStateChange() == ItemEvent.SELECTED) {
    			textDocument.setText("");
    			if(isCacheRedirections) {
	    			String [] columnNames = {"Document ID", "Register", "Node Address", "Distance (hops)", "Expiration"};
					// The not-expired rows are taken from CacheTable at the current instant, so
					// checking the box again later can give fewer rows as time advances.
					DefaultTableModel model = new DefaultTableModel(cacheTable.getNotExpiredData(appInfo.getVisualizationController().getExactCurrentInstant()), columnNames);
					currentTable.setModel(model);
					currentTable.setShowHorizontalLines(true);
					currentTable.setShowVerticalLines(true);
					currentTable.getColumnModel().getColumn(0).setMaxWidth(100);
					currentTable.getColumnModel().getColumn(1).setMaxWidth(60);
					currentTable.getColumnModel().getColumn(2).setMaxWidth(120);
					currentTable.getColumnModel().getColumn(3).setMaxWidth(100);	
					currentTable.getColumnModel().getColumn(4).setMaxWidth(100);	
    			}
    			else {
    				String [] columnNames = {"Position", "Id", "Size (bytes)", "Frequency", "Cost", "Expiration"};
   				 	DefaultTableModel model = new DefaultTableModel(cacheTable.getNotExpiredData(appInfo.getVisualizationController().getExactCurrentInstant()), columnNames);
   				 	currentTable.setModel(model);
   				 	currentTable.setShowHorizontalLines(true);
   				 	currentTable.setShowVerticalLines(true);					
   				 	currentTable.getColumnModel().getColumn(0).setMaxWidth(70);
   				 	currentTable.getColumnModel().getColumn(1).setMaxWidth(50);
   				 	currentTable.getColumnModel().getColumn(2).setMaxWidth(100);
   				 	currentTable.getColumnModel().getColumn(3).setMaxWidth(80);	
   				 	currentTable.getColumnModel().getColumn(4).setMaxWidth(80);
   				 	currentTable.getColumnModel().getColumn(5).setMaxWidth(100);
    			}
    		}
    	 }    	 
    }
}
