/*
 * Tests that write the statistics report through its menu item and read the resulting
 * statistics.pdf back with iText's PdfReader and PdfTextExtractor. The file sits in the working
 * directory and is deleted before and after each test, so report() reads only what the current
 * test wrote. One test checks the headings and the node sections at 19 s. The other recomputes the
 * reception averages at 12 s from the statistics controller and compares them with the numbers
 * printed in the report.
 */
package jalteLio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.text.NumberFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import mainPackage.Gui;
import modelPackage.NodeStatisticsForReport;
import viewPackage.ApplicationWindow;

public class ExportToPdfTest {

	/**
	 * The menu command text of the report item, spaces included, as Gui.menuItem matches it.
	 */
	private static final String REPORT = " Create Statistics Report at current instant ";

	/**
	 * user.dir is the working directory, where the test expects the report to be written.
	 */
	private final File pdf = new File(System.getProperty("user.dir"), "statistics.pdf");
	private ApplicationWindow window;

	@Before
	public void load() {
		pdf.delete();
		window = Gui.openWindow();
		Gui.loadSamplePair(window);
	}

	@After
	public void close() {
		Gui.closeAll();
		pdf.delete();
	}

	/** Writes the report through the menu and returns its text, a page a line. */
	private String report() throws Exception {
		Gui.click(window, REPORT);
		// The file must exist and be non-empty before it is parsed.
		assertTrue(pdf.length() > 0);
		PdfReader reader = new PdfReader(pdf.getPath());
		StringBuilder text = new StringBuilder();
		// iText numbers pages from 1, so the loop runs up to and including the page count.
		for (int page = 1; page <= reader.getNumberOfPages(); page++)
			text.append(PdfTextExtractor.getTextFromPage(reader, page)).append('\n');
		assertTrue(reader.getNumberOfPages() > 5);
		reader.close();
		return text.toString();
	}

	private double average(String text, String label) throws Exception {
		// Captures the digits, dots and commas after "label = " and parses them with the default
		// locale's NumberFormat.
		Matcher m = Pattern.compile(Pattern.quote(label) + " = ([0-9.,]+)").matcher(text);
		assertTrue(label, m.find());
		return NumberFormat.getInstance().parse(m.group(1)).doubleValue();
	}

	@Test
	public void theMenuWritesAReadableReport() throws Exception {
		Gui.gotoInstant(window, 19000);
		String text = report();
		assertTrue(text.contains("Statistics Report"));
		for (int i = 0; i < 5; i++)
			assertTrue("section of Node " + i, text.contains("Node " + i));
		// The numbered heading text must survive PDF text extraction exactly, double space
		// included.
		assertTrue(text.contains("2.18.  Ratio Local Hits to Documents Received"));
		assertTrue(text.contains("Average Statistics Values at 19.0"));
	}

	/** At 12 s node 3 has requested a document and received none: it must not lower the averages of receptions. */
	@Test
	public void receptionAveragesCountOnlyNodesThatReceived() throws Exception {
		Gui.gotoInstant(window, 12000);
		double received = 0, hops = 0, localHitsRatio = 0;
		int receivers = 0;
		boolean requestedWithoutReception = false;
		for (int i = 0; i < 5; i++) {
			// 12.000001 s is just past the 12 s instant the view was moved to.
			NodeStatisticsForReport s = window.getAppInfo().getStatisticsController().getStatistics(i, 12.000001);
			// Records whether any node requested documents but received none, the case this test
			// needs.
			requestedWithoutReception |= s.getnDocsRequested() > 0 && s.getnDocsRequestedAndReceived() == 0;
			// Only nodes that received something enter the sums and the divisor.
			if (s.getnDocsRequestedAndReceived() > 0) {
				receivers++;
				received += s.getnDocsRequestedAndReceived();
				hops += s.getnHopsAverage();
				// The ratio is in percent: 1 local hit out of 4 received adds 25.0.
				localHitsRatio += 100.0 * s.getnLocalHits() / s.getnDocsRequestedAndReceived();
			}
		}
		// Without such a node, the test would not tell averages over receivers from averages over
		// all nodes.
		assertTrue(requestedWithoutReception);
		String text = report();
		// Each printed average must equal its sum divided by the number of receivers, within 0.01.
		assertEquals(received / receivers, average(text, "Average documents received"), 0.01);
		assertEquals(hops / receivers, average(text, "Average number of hops"), 0.01);
		assertEquals(localHitsRatio / receivers, average(text, "Average Ratio Local Hits to Documents Received"), 0.01);
	}
}
