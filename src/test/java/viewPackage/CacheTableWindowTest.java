/*
 * Opens the Cache Status tables for one node at a given instant and checks their rows. The open
 * helper chooses a menu item and picks the node in the combo box that appears. It then returns the
 * showing CacheTableWindow, or null if none shows. The column helper joins one table column into a
 * single string so that rows compare as text.
 */
package viewPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

import mainPackage.Gui;

public class CacheTableWindowTest {

	/**
	 * JUnit 4 makes a new instance for each test, so every test gets its own window.
	 */
	private ApplicationWindow window = Gui.openWindow();

	@After
	public void close() {
		Gui.closeAll();
	}

	/** Chooses a Cache Status item and the node in the window it opens; returns the table window. */
	private CacheTableWindow open(String command, int idNode) {
		Gui.click(window, command);
		JComboBox combo = Gui.waitForComponent(JComboBox.class);
		// The combo index is used as the node id, so index 0 selects node 0.
		Gui.onEdt(() -> combo.setSelectedIndex(idNode));
		return Gui.onEdt(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof CacheTableWindow && w.isShowing())
					return (CacheTableWindow) w;
			return null;
		});
	}

	private static String column(CacheTableWindow cache, int column) {
		JTable table = Gui.find(cache, JTable.class);
		StringBuilder text = new StringBuilder();
		for (int row = 0; row < table.getRowCount(); row++)
			text.append(table.getValueAt(row, column)).append(' ');
		// The trim drops the trailing space, so three rows read like 8 17 23.
		return text.toString().trim();
	}

	private static void press(CacheTableWindow cache, String button) {
		Gui.onEdt(() -> Gui.button(cache, button).doClick(0));
	}

	@Test
	public void cacheForNodeShowsItsDocumentsAndSearches() {
		Gui.loadSamplePair(window);
		// Node 0: insert 23, insert 17, move 23 from position 0 to 1, insert 8 at 0
		Gui.gotoInstant(window, 15000);
		CacheTableWindow cache = open(" Show Cache for Node... ", 0);
		assertNotNull(cache);
		assertEquals("8 17 23", column(cache, 1));
		// If each cell starts with a space, the join gives "#0  #1  #2", and the replace brings
		// each doubled space before # down to one.
		assertEquals("#0 #1 #2", column(cache, 0).replace(" #", "#").trim());
		Gui.onEdt(() -> Gui.find(cache, JTextField.class).setText("17"));
		press(cache, "Search");
		assertEquals("17", column(cache, 1));
		Gui.onEdt(() -> Gui.find(cache, JTextField.class).setText("99"));
		press(cache, "Search");
		// A search for 99, which no row holds, still lists all three rows rather than an empty
		// table.
		assertEquals("8 17 23", column(cache, 1));
		press(cache, "Show All");
		assertEquals("8 17 23", column(cache, 1));
	}

	@Test
	public void redirectionsForNodeFilterTheExpired() {
		Gui.loadSamplePair(window);
		// Node 2: the RESP register of 17 expired at 11.21; 23 has a GET and a RESP until 26
		Gui.gotoInstant(window, 17000);
		CacheTableWindow cache = open(" Show Cache with Redirections Information for Node... ", 2);
		// Before filtering, the expired RESP register of 17 is still listed and marked EXPIRED in
		// column 4.
		assertEquals("RESP GET RESP", column(cache, 1));
		assertTrue(column(cache, 4).contains("EXPIRED"));
		Gui.onEdt(() -> Gui.button(cache, "Show Not Expired").doClick(0));
		assertEquals("GET RESP", column(cache, 1));
		assertTrue(column(cache, 0).startsWith("23"));
		assertTrue(!column(cache, 4).contains("EXPIRED"));
	}

	@Test
	public void anEntryLeftWithNoRegisterIsDropped() {
		Gui.load(window, "small.pos");
		Gui.load(window, "getonly.txt");
		// Node 2 inserts only a GET register for 17 at 1.06 and deletes it at 6.72
		Gui.gotoInstant(window, 7000);
		CacheTableWindow cache = open(" Show Cache with Redirections Information for Node... ", 2);
		assertNotNull(cache);
		// A label must be present whether or not a table is.
		assertNotNull(Gui.find(cache, JLabel.class));
		JTable table = Gui.find(cache, JTable.class);
		// The table may be absent; either way, document 17 must not appear once its only register
		// has been deleted.
		assertTrue(table == null || !column(cache, 0).contains("17"));
	}
}
