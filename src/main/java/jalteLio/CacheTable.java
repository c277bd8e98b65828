/*
 * Turns a TreeSet of cache entries into a read-only Swing table in one of two layouts, chosen at
 * construction: document-cache rows (position, id, size, frequency, cost, expiration) or
 * redirection rows built from each entry's GET and RESP registers. getTable builds a JTable
 * subclass that tiles a background image under transparent cells and paints the text EXPIRED in
 * red, then fills its model from getCompleteData. getCompleteData lists every entry and labels
 * past expirations, while getNotExpiredData leaves them out. When the set is null or empty, both
 * return a single row of empty strings.
 */
package jalteLio;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

import modelPackage.CacheInformation;
import modelPackage.CacheRedirectionsInformation;

public class CacheTable{
	
	/**
	 * Built by getTable, and each call replaces it with a new table; the renderer reads cell
	 * values back through this field.
	 */
	private JTable table;
	/**
	 * Elements are cast to CacheRedirectionsInformation or CacheInformation according to
	 * isCacheRedirections, so every element must be of the matching type; rows follow the set's
	 * iteration order.
	 */
	private TreeSet tableData;
	/**
	 * Selects the column names, the column widths and which branch of each data builder runs.
	 */
	private boolean isCacheRedirections;
	
	/**
	 * Leaves tableData null and the flag false, so getTable yields the document-cache layout with
	 * one blank row.
	 */
	public CacheTable()
	{
		
	}
	
	public CacheTable(TreeSet pTableData, boolean pIsCacheredirections)
	{
		tableData = pTableData;
		isCacheRedirections = pIsCacheredirections;
		table = null;
	}

	/**
	 * Expirations are judged against instant; the model comes from getCompleteData, so expired
	 * entries stay listed with the text EXPIRED.
	 */
	public JTable getTable(final double instant)
	{
		String[] columnNames = null;
		
		if(isCacheRedirections)
		{
			String[] columnNamesTmp = {"Document ID","Register","Node Address","Distance (hops)","Expiration"};
			columnNames = columnNamesTmp;
		}
		else
		{
			String[] columnNamesTmp = {"Position","Id","Size (bytes)","Frequency","Cost","Expiration"};
			columnNames = columnNamesTmp;
		}
		
		table = new JTable()
		{

			public boolean isCellEditable(int row, int column)
			{
				return true;
			}

			// Clears opacity on each cell component so the background tiled in paint shows
			// through, then sets the label color from the cell value.
			public Component prepareRenderer(TableCellRenderer renderer, int row, int column)
			{
				Component component = super.prepareRenderer(renderer, row, column);

				if (component instanceof JComponent)
				{
					((JComponent)component).setOpaque(false);
					
					// The outer table field already refers to this table by the time any rendering
					// happens, because it is assigned before the model is set.
					Object obj = table.getValueAt(row, column);
					JLabel label = ((JLabel)super.prepareRenderer(renderer, row, column));
					
					// expired entries are shown in red
					if(obj instanceof String)
					{
						// Only the exact string EXPIRED, written by getCompleteData, turns red;
						// any other value is set back to black because the renderer's label is
						// reused from cell to cell.
						if(((String)obj).compareTo("EXPIRED")==0)
							label.setForeground(Color.RED);
						else
							label.setForeground(Color.BLACK);
					}
					else
						label.setForeground(Color.BLACK);
				}

				return component;
			}
			
			// The image is loaded from the class path once per table; the loops below step by its
			// width and height.
			ClassLoader classLoader = getClass().getClassLoader();
			ImageIcon image = new ImageIcon(classLoader.getResource("resources/tableBackground.png"));

			public void paint(Graphics g) 
			{
		        Dimension d = getSize();
		        
		        // tile the background image over the whole table
		        for(int x = 0; x < d.width; x += image.getIconWidth()) 
		        {
		            for(int y = 0; y < d.height; y += image.getIconHeight()) 
		            {
		                g.drawImage(image.getImage(), x, y, null, null);
		            }
		        }
		        
		        // The superclass paints after the tiles so grid and text land on top; the table is
		        // non-opaque, so it does not fill over them.
		        super.paint(g);
		    }
		};

		// Row width and header length agree because both come from the same isCacheRedirections
		// branch.
		DefaultTableModel model = new DefaultTableModel(getCompleteData(instant),columnNames);
		table.setModel(model);
		table.setPreferredScrollableViewportSize(new Dimension(480,200));
		table.setOpaque(false);
		table.setCellSelectionEnabled(false);
		
		table.setGridColor(new Color(176,205,222));
		table.getTableHeader().setBackground(new Color(176,205,222));

		if(isCacheRedirections)
		{
			table.setShowHorizontalLines(true);
			table.setShowVerticalLines(true);
			// Column indexes must stay within the header array: five columns here, six in the
			// other layout.
			table.getColumnModel().getColumn(0).setMaxWidth(100);
			table.getColumnModel().getColumn(1).setMaxWidth(60);
			table.getColumnModel().getColumn(2).setMaxWidth(120);
			table.getColumnModel().getColumn(3).setMaxWidth(100);
			table.getColumnModel().getColumn(4).setMaxWidth(100);
		}
		else
		{
			table.setShowHorizontalLines(true);
			table.setShowVerticalLines(true);
			table.getColumnModel().getColumn(0).setMaxWidth(70);
			table.getColumnModel().getColumn(1).setMaxWidth(50);
			table.getColumnModel().getColumn(2).setMaxWidth(100);
			table.getColumnModel().getColumn(3).setMaxWidth(80);
			table.getColumnModel().getColumn(4).setMaxWidth(80);
			table.getColumnModel().getColumn(5).setMaxWidth(100);
		}

		table.setRowSelectionAllowed(false);
		table.setColumnSelectionAllowed(false);
		// Together with the two selection switches above, this keeps the table display-only.
		table.setEnabled(false);
		table.setAutoscrolls(true);
		Border raisedbevel = BorderFactory.createRaisedBevelBorder();
		table.setBorder( raisedbevel );

		return table;
	}

	/**
	 * Builds the same layouts as getCompleteData but keeps only registers or entries whose
	 * expiration is at or after instant, so a zero expiration passes only when instant is zero or
	 * less. A first pass counts the rows to size the array, and a second pass fills it.
	 */
	public Object[][] getNotExpiredData(double instant)
	{
		// Default-locale formatter, capped at two fraction digits, used for every expiration
		// shown.
		NumberFormat numberFormat = NumberFormat.getInstance();
		numberFormat.setMaximumFractionDigits(2);
		
		Object[][] data = null;
		int position = 0;
		
		// Each live GET and each live RESP register counts as one row, so an entry with both live
		// takes two rows.
		if(isCacheRedirections)
		{	
			CacheRedirectionsInformation infoRedirections = null;
			int size = 0;

			if(tableData != null)
			for(Iterator it = tableData.iterator(); it.hasNext();)
			{
				infoRedirections = (CacheRedirectionsInformation)it.next();
				
				if(infoRedirections.getGETRegister() != null)
					if(infoRedirections.getGETRegister().getExpirationInstant() >= instant)
						size++;
				if(infoRedirections.getRESPRegister() != null)
					if(infoRedirections.getRESPRegister().getExpirationInstant() >= instant)
						size++;
			}
			
			// At least one row is allocated; when the set is non-empty but nothing is live, no row
			// gets filled and that row keeps null cells.
			if(size == 0)
				size++;
			
			if((tableData != null)&&(tableData.size() != 0))
				data = new Object[size][5];
			else
				data = new Object[1][5];
			
			if(((tableData != null)&&(tableData.size() != 0))&&(size!=0))
			{
				boolean inserted = false;
				
				for(Iterator it = tableData.iterator(); it.hasNext();)
				{
					infoRedirections = (CacheRedirectionsInformation)it.next();
					inserted = false;

					// The GET register claims the current row first; which RESP branch follows
					// depends on whether a GET register exists and on both expirations.
					if(infoRedirections.getGETRegister() != null)
					{
						if(infoRedirections.getGETRegister().getExpirationInstant() >= instant)
						{
							data[position][0] = infoRedirections.getIdDocument();
							data[position][1] = "GET";
							data[position][2] = infoRedirections.getGETRegister().getIdSourceRequest();
							data[position][3] = infoRedirections.getGETRegister().getNHops();
							
							if(infoRedirections.getGETRegister().getExpirationInstant() == 0)
								data[position][4] = "Not Available";
							else
								data[position][4] = numberFormat.format(infoRedirections.getGETRegister().getExpirationInstant());
							
							inserted = true;
						}
					}
					if(infoRedirections.getRESPRegister() != null)
						if(((infoRedirections.getGETRegister() == null)&&(infoRedirections.getRESPRegister().getExpirationInstant() >= instant)))
						{
							data[position][0] = infoRedirections.getIdDocument();
							data[position][1] = "RESP";
							data[position][2] = infoRedirections.getRESPRegister().getIdSourceRequest();
							data[position][3] = infoRedirections.getRESPRegister().getNHops();
							
							if(infoRedirections.getRESPRegister().getExpirationInstant() == 0)
								data[position][4] = "Not Available";
							else
								data[position][4] = numberFormat.format(infoRedirections.getRESPRegister().getExpirationInstant());
							
							inserted = true;
						}
					else if((infoRedirections.getRESPRegister() != null) && (infoRedirections.getGETRegister() != null) && 
							(infoRedirections.getRESPRegister().getExpirationInstant() >= instant) && (infoRedirections.getGETRegister().getExpirationInstant() >= instant))
					{
						// With both registers live, the RESP data goes to the next row and column
						// 0 is not set there, so the document id appears only on the GET row.
						position++;
						data[position][1] = "RESP";
						data[position][2] = infoRedirections.getRESPRegister().getIdSourceRequest();
						data[position][3] = infoRedirections.getRESPRegister().getNHops();
						
						if(infoRedirections.getRESPRegister().getExpirationInstant() == 0)
							data[position][4] = "Not Available";
						else
							data[position][4] = numberFormat.format(infoRedirections.getRESPRegister().getExpirationInstant());
						
						inserted = true;
					}
					else if((infoRedirections.getRESPRegister() != null) && (infoRedirections.getGETRegister() != null) &&
							(infoRedirections.getRESPRegister().getExpirationInstant() >= instant) && (infoRedirections.getGETRegister().getExpirationInstant() < instant))
					{
						// The GET register has expired but the RESP register is live, so the RESP
						// register takes the current row, document id included.
						data[position][0] = infoRedirections.getIdDocument();
						data[position][1] = "RESP";
						data[position][2] = infoRedirections.getRESPRegister().getIdSourceRequest();
						data[position][3] = infoRedirections.getRESPRegister().getNHops();
						
						if(infoRedirections.getRESPRegister().getExpirationInstant() == 0)
							data[position][4] = "Not Available";
						else
							data[position][4] = numberFormat.format(infoRedirections.getRESPRegister().getExpirationInstant());
						
						inserted = true;
					}
					
					// The position advances only when this entry wrote a row, so skipped entries
					// leave no gaps.
					if(inserted)
						position++;
				}
			}
			else
			{
				// Null or empty set: a single row of empty strings.
				data[position][0] = "";
				data[position][1] = "";
				data[position][2] = "";
				data[position][3] = "";
				data[position][4] = "";
			}
		}
		else
		{	
			if((tableData != null)&&(tableData.size() != 0))
			{
				CacheInformation info = null;
				int size = 0;

				for(Iterator it = tableData.iterator(); it.hasNext();)
				{
					info = (CacheInformation)it.next();
					
					// Uses the same test as the fill loop, so the array size equals the number of
					// rows written; if every entry has expired, the result has zero rows.
					if(info.getExpirationInstant() >= instant)
						size++;
				}
				
				data = new Object[size][6];
			}
			else
				data = new Object[1][6];
			
			if((tableData != null)&&(tableData.size() != 0))
			{
				CacheInformation info = null;

				for(Iterator it = tableData.iterator(); it.hasNext();)
				{
					info = (CacheInformation)it.next();
					
					if(info.getExpirationInstant() >= instant)
					{
						// Cache position 3 becomes " #3".
						data[position][0] = " #" + info.getCachePosition();
						data[position][1] = info.getIdDocument();
						data[position][2] = info.getSizeDocument();
						data[position][3] = info.getnTimesRequested();
						data[position][4] = info.getReplacementPolicyEvaluation();
						
						// A zero expiration reads Not Available; other values keep at most two
						// fraction digits, e.g. 12.3456 becomes "12.35" in a locale that uses a
						// dot.
						if(info.getExpirationInstant() == 0)
							data[position][5] = "Not Available";
						else
							data[position][5] = numberFormat.format(info.getExpirationInstant());
						
						position++;
					}
				}
			}
			else
			{
				data[position][0] = "";
				data[position][1] = "";
				data[position][2] = "";
				data[position][3] = "";
				data[position][4] = "";
				data[position][5] = "";
			}	
		}
		
		return data;
	}

	/**
	 * Lists every entry, expired or not. For redirections each present register takes one row:
	 * entries A (GET and RESP) and B (RESP only) give three rows, namely A/GET, an id-less RESP
	 * row for A, then B/RESP.
	 */
	public Object[][] getCompleteData(double instant)
	{		
		NumberFormat numberFormat = NumberFormat.getInstance();
		numberFormat.setMaximumFractionDigits(2);
		
		Object[][] data = null;
		int position = 0;
		
		if(isCacheRedirections)
		{	
			CacheRedirectionsInformation infoRedirections = null;
			int size = 0;

			if(tableData != null)
			for(Iterator it = tableData.iterator(); it.hasNext();)
			{
				infoRedirections = (CacheRedirectionsInformation)it.next();
				
				if(infoRedirections.getGETRegister() != null)
					size++;
				if(infoRedirections.getRESPRegister() != null)
					size++;
			}
			
			// Forces at least one row so the array is never empty.
			if(size == 0)
				size++;
			
			if((tableData != null)&&(tableData.size() != 0))
				data = new Object[size][5];
			else
				data = new Object[1][5];
			
			if(((tableData != null)&&(tableData.size() != 0))&&(size!=0))
			{
				for(Iterator it = tableData.iterator(); it.hasNext();)
				{
					infoRedirections = (CacheRedirectionsInformation)it.next();
					data[position][0] = infoRedirections.getIdDocument();
					
					if(infoRedirections.getGETRegister() != null)
					{
						data[position][1] = "GET";
						data[position][2] = infoRedirections.getGETRegister().getIdSourceRequest();
						data[position][3] = infoRedirections.getGETRegister().getNHops();
						
						// The zero test comes before the instant comparison, so a zero expiration
						// reads Not Available rather than EXPIRED; any other value before instant
						// becomes EXPIRED, which the renderer paints red.
						if(infoRedirections.getGETRegister().getExpirationInstant() == 0)
							data[position][4] = "Not Available";
						else if(infoRedirections.getGETRegister().getExpirationInstant() >= instant)
							data[position][4] = numberFormat.format(infoRedirections.getGETRegister().getExpirationInstant());
						else
							data[position][4] = "EXPIRED";
					}
					if((infoRedirections.getRESPRegister() != null) && (infoRedirections.getGETRegister() == null))
					{
						data[position][1] = "RESP";
						data[position][2] = infoRedirections.getRESPRegister().getIdSourceRequest();
						data[position][3] = infoRedirections.getRESPRegister().getNHops();
						
						if(infoRedirections.getRESPRegister().getExpirationInstant() == 0)
							data[position][4] = "Not Available";
						else if(infoRedirections.getRESPRegister().getExpirationInstant() >= instant)
							data[position][4] = numberFormat.format(infoRedirections.getRESPRegister().getExpirationInstant());
						else
							data[position][4] = "EXPIRED";
					}
					else if((infoRedirections.getRESPRegister() != null) && (infoRedirections.getGETRegister() != null))
					{
						// Moves to the next row for the RESP register; column 0 of that row stays
						// null.
						position++;
						data[position][1] = "RESP";
						data[position][2] = infoRedirections.getRESPRegister().getIdSourceRequest();
						data[position][3] = infoRedirections.getRESPRegister().getNHops();
						
						if(infoRedirections.getRESPRegister().getExpirationInstant() == 0)
							data[position][4] = "Not Available";
						else if(infoRedirections.getRESPRegister().getExpirationInstant() >= instant)
							data[position][4] = numberFormat.format(infoRedirections.getRESPRegister().getExpirationInstant());
						else
							data[position][4] = "EXPIRED";
					}
					
					// Steps past the row just filled, or past the second row when the entry used
					// two.
					position++;
				}
			}
			else
			{
				data[position][0] = "";
				data[position][1] = "";
				data[position][2] = "";
				data[position][3] = "";
				data[position][4] = "";
			}
		}
		else
		{	
			// The document-cache layout uses exactly one row per entry.
			if((tableData != null)&&(tableData.size() != 0))
				data = new Object[tableData.size()][6];
			else
				data = new Object[1][6];
			
			if((tableData != null)&&(tableData.size() != 0))
			{
				CacheInformation info = null;

				for(Iterator it = tableData.iterator(); it.hasNext();)
				{
					info = (CacheInformation)it.next();
					data[position][0] = " #" + info.getCachePosition();
					data[position][1] = info.getIdDocument();
					data[position][2] = info.getSizeDocument();
					data[position][3] = info.getnTimesRequested();
					data[position][4] = info.getReplacementPolicyEvaluation();
					
					if(info.getExpirationInstant() == 0)
						data[position][5] = "Not Available";
					else if(info.getExpirationInstant() >= instant)
						data[position][5] = numberFormat.format(info.getExpirationInstant());
					else
						data[position][5] = "EXPIRED";
					
					position++;
				}
			}
			else
			{
				data[position][0] = "";
				data[position][1] = "";
				data[position][2] = "";
				data[position][3] = "";
				data[position][4] = "";
				data[position][5] = "";
			}	
		}
		
		return data;
	}
}
