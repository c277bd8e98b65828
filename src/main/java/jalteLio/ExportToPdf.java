/*
 * Builds a PDF statistics report from the state held in an ApplicationInformation: a cover with a
 * logo, a summary of the loaded files and scenario, a chapter of per-node figures, a chapter with
 * one histogram and one average per metric, a table of averages, and a closing line naming who
 * generated it and when. export drives everything. It opens an iText Document on a temporary file,
 * calls the private add methods in page order against the shared document field, and closes it. It
 * then re-reads that file to stamp a watermark, header, rule, footer and page numbers into
 * statistics.pdf. Failures are reported through a Swing message dialog instead of being thrown.
 */
package jalteLio;

import com.itextpdf.text.Anchor;
import com.itextpdf.text.BadElementException;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chapter;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.Section;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfLayer;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import javax.swing.JOptionPane;

import modelPackage.ApplicationInformation;
import modelPackage.NodeInformation;
import modelPackage.NodeStatisticsForReport;

/**
 * ExportToPdf is responsible for generating a PDF file for NodeStatistics.
 * It contains all the information loaded in the MANET Visualization Tool.
 *
 */
public class ExportToPdf {

		/**
		 * Shared by every add method. It is created and opened only inside export, so the add
		 * methods can only work while export has the document open, between its open and close
		 * calls.
		 */
		private Document document;
		/**
		 * Relative name of the intermediate PDF, resolved against the process working directory.
		 * export writes it, addBackgroundImageAndPages reads it back, and export deletes it
		 * afterwards.
		 */
		private String fileNameTmp;
		/**
		 * Destination of the stamped report. The constructor sets it to the working directory
		 * followed by /statistics.pdf.
		 */
		private String fileName;
	    /**
	     * Fonts are built once per instance and reused by all add methods. titleFont is 30 pt bold
	     * blue for the cover heading, and titleFont2 is 20 pt bold blue for the three chapter
	     * titles.
	     */
	    private Font titleFont;
	    private Font titleFont2; 
	    /**
	     * smallFont (10 pt bold) is applied to each node's text block, smallFont2 (14 pt normal)
	     * to the first-page summary, subFont (16 pt bold underlined) to section headings, and
	     * smallBold (12 pt bold) to the closing generation line.
	     */
	    private Font smallFont;
	    private Font smallFont2;
	    private Font subFont;
	    private Font smallBold;
	    /**
	     * Source of every figure in the report: file names, scenario size, coverage radius, node
	     * list, current instant, warming-end values and per-node statistics. It is only read here,
	     * through getters.
	     */
	    private ApplicationInformation appInfo;
	
    /**
     * Leaves every field null, including appInfo and both file names. export needs the fields that
     * the one-argument constructor sets.
     */
    public ExportToPdf() {

        }

    /**
     * Prepares fonts and output paths so that export can be called afterwards. The report content
     * is read from pAppInfo only when export runs, so it shows the application state at that
     * moment, not at construction.
     */
    public ExportToPdf(ApplicationInformation pAppInfo){

          document = null;      
        
          // Font(family, size, style) takes the size in points. Colours and the underline are
          // applied after construction through setColor and setStyle.
          titleFont = new Font(Font.FontFamily.TIMES_ROMAN, 30, Font.BOLD);
          titleFont.setColor(BaseColor.BLUE);
          
          titleFont2 = new Font(Font.FontFamily.TIMES_ROMAN, 20, Font.BOLD);
          titleFont2.setColor(BaseColor.BLUE);       
        
          smallFont = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.BOLD);
          smallFont2 = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.NORMAL);
        
          subFont = new Font(Font.FontFamily.TIMES_ROMAN, 16, Font.BOLD);
          subFont.setStyle(com.itextpdf.text.Font.UNDERLINE);
          
          smallBold = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD);
              
          this.appInfo = pAppInfo;

          //As we need to put on each page of the PDF a background, we generate the whole PDF
          //with all the content in a temporary file, and a final time this PDF is saved in a file
          //"statistics.pdf" with the corresponding background and page numbering in each page.
          fileNameTmp = "statisticsTmp.pdf";

          // System.getProperty throws SecurityException when a security manager denies the lookup.
          // The catch then falls back to a bare relative name, which the file system resolves
          // against the current directory.
          try
          {
        	 fileName = System.getProperty("user.dir") + "/statistics.pdf";  
          }
          catch(Exception e)
          {
        	  fileName = "statistics.pdf";
          }

        }

        public void export() {

         try
          {

              // A copy of the A4 rectangle (595 x 842 points) is made, so its border colour can be
              // set without altering the shared PageSize.A4 constant.
              Rectangle pageSize = new Rectangle(PageSize.A4);
              pageSize.setBorderColorBottom(BaseColor.BLUE);
              document = new Document(pageSize);
              // Margins of 50 points on every side leave a text block 495 points wide on A4. The
              // 90 % table in chapter three is sized from this width.
              document.setMargins(50,50,50,50);
              // The writer must be attached before open. Content reaches statisticsTmp.pdf only
              // once the document is opened and elements are added.
              PdfWriter.getInstance(document, new FileOutputStream(fileNameTmp));
              document.open();


              // These calls run in the page order of the report: metadata, cover with logo,
              // scenario summary, the three chapters from addContent, and the generation line
              // last, on the final page.
              addMetaData();
              addTitlePageAndLogo();
              addFirstPage();
              addContent();
              addReportDate();
              // close must come before stamping, because it completes the temporary file that
              // addBackgroundImageAndPages reopens with PdfReader.
              document.close();

              //As we generate the PDF with all the content on a temporary file
              // and the final time this PDF is saved in statistics.pdf with the corresponding
              //background and page numbering in each page, we add a background and number pages
              //creating the definitive PDF.

              addBackgroundImageAndPages();
              // addBackgroundImageAndPages handles its own exceptions, so this deletion still runs
              // when stamping failed. It is skipped only if an earlier step throws, because
              // control then jumps straight to the catch below.
              File f;
    	      f = new File(fileNameTmp);
    	          //Delete the temporary pdf file in case it exists.
    	          if(f.exists())
    	          {
    	        	  f.delete();
    	          }
              
          }
         catch( Exception e)
          {
                // Every exception from building the temporary PDF ends here. This includes a bad
                // node id, a missing logo or histogram image, and an unwritable file. The dialog
                // shows a fixed message only.
                JOptionPane.showMessageDialog(null ," Error during creation of statistics.pdf file "," An error occurred ",JOptionPane.INFORMATION_MESSAGE);
          }

        }

        // iText allows to add metadata to the PDF which can be viewed in your Adobe
        // Reader under File -> Properties
        private void addMetaData() {

          // These values go into the PDF's document information and are the same for every report,
          // whatever data was loaded.
          document.addTitle("Statistics Report");
          document.addSubject("Statistics Study");
          document.addKeywords("Java, PDF");
          document.addAuthor("Alex Example");
          document.addCreator("Alex Example");

        }

        /**
         * Lays out the cover. A left-aligned paragraph holding blank lines and the logo is nested
         * inside a centred preface, which also holds the large title and, three blank lines lower,
         * the report subtitle. The logo is found through the class loader under
         * resources/logo.png, so it must be on the classpath. Exceptions propagate to export's
         * catch.
         */
        private void addTitlePageAndLogo() throws DocumentException, BadElementException, MalformedURLException, IOException {

          Paragraph preface = new Paragraph();
          preface.setAlignment(Element.ALIGN_CENTER);

          Paragraph paragraphImage = new Paragraph();
          paragraphImage.setAlignment(Element.ALIGN_LEFT);
          paragraphImage.add(" \n\n ");

          ClassLoader cl = this.getClass().getClassLoader();
          Image image = Image.getInstance(cl.getResource("resources/logo.png"));
          paragraphImage.add(image);
          preface.add(paragraphImage);

          // Lets write a big header
          preface.add(new Paragraph(" MANET Visualization Tool ",titleFont));
          addEmptyLine(preface, 3);
          preface.add(new Paragraph(" Statistics Report ",subFont));
          document.add(preface);

        }

        /**
         * Writes the scenario summary below the cover, indented 160 points, with a blank paragraph
         * between items. Only the simulation file has a fallback text: an empty name, where
         * compareTo with "" returns 0, prints that no .txt file was loaded. The positioning file
         * name is printed as returned. The instant on the last line is the same one that
         * addContent uses to fetch statistics.
         */
        private void addFirstPage() throws DocumentException {

          Paragraph preface = new Paragraph();
          preface.setAlignment(Element.ALIGN_JUSTIFIED);
          preface.setIndentationLeft(160);

          addEmptyLine(preface, 3);

          if (appInfo.getFileController().getSimulationFile().compareTo("") == 0)
          {
        	  preface.add(new Paragraph(" Simulation file:  No .txt file loaded ",smallFont2));
          }
          else
          {
        	  preface.add(new Paragraph(" Simulation file: " + appInfo.getFileController().getSimulationFile(),smallFont2));
          }

          addEmptyLine(preface, 1);
          preface.add(new Paragraph(" Positioning file: " + appInfo.getFileController().getPositioningFile(),smallFont2));

          addEmptyLine(preface, 1);
          preface.add(new Paragraph(" Simulation Duration: " + appInfo.getSimulationDuration() + " seconds. ",smallFont2));

          addEmptyLine(preface, 1);
          // This is the size of the same list that addContent iterates over and uses to size its
          // arrays, so this count matches the node sections and bars that follow.
          preface.add(new Paragraph(" Number of nodes: " + appInfo.getNodesList().size(),smallFont2));

          addEmptyLine(preface, 1);
          preface.add(new Paragraph(" Scenario Dimensions: " + appInfo.getScenarioWidth() + " m x " + appInfo.getScenarioHeight() + " m.",smallFont2));

          addEmptyLine(preface, 1);
          preface.add(new Paragraph(" Nodes coverage: " + appInfo.getCoverageRadius() + " m.",smallFont2));
          addEmptyLine(preface, 1);
          preface.add(new Paragraph(" Statistics report at instant: " + appInfo.getVisualizationController().getExactCurrentInstant() + " seconds.",smallFont2));
          addEmptyLine(preface, 3);
          document.add(preface);
        }

        /**
         * Builds the three numbered chapters from one pass over the nodes. For each node it writes
         * a text section, stores every metric in arrays indexed by node id for the histograms, and
         * accumulates sums for the averages. After the loop it turns the sums into averages. It
         * then emits one histogram section per metric in chapter two and a two-column table of
         * averages in chapter three. Each chapter is added to the document as soon as it is
         * complete.
         */
        private void addContent() throws DocumentException, BadElementException, MalformedURLException, IOException {

        	// The anchor name makes the chapter title a named destination. Chapter number 1 also
        	// numbers every section added to it as 1.1, 1.2 and so on.
        	Anchor anchor = new Anchor(" Statistics with regard to each node " , titleFont2);
            anchor.setName("First Chapter");
            
            // Second parameter is the number of the chapter
            Chapter catPart = new Chapter(new Paragraph(anchor), 1);

            Paragraph separator = new Paragraph(" ");
            catPart.add(separator);
            Paragraph subParagraph = null;
            Section subCatPart = null;
            NodeInformation nodeInfoTmp = null;       
            String text = null;
            NodeStatisticsForReport statistics = null;
            // getInstance uses the default locale, so separators follow the machine settings.
            // preciseFormat keeps up to five fraction digits for delays, so 12.345678 ms prints as
            // 12.34568. decimalFormat keeps up to two for counts and percentages, so 33.3333
            // prints as 33.33.
            NumberFormat preciseFormat = NumberFormat.getInstance();
            preciseFormat.setMaximumFractionDigits(5);
            NumberFormat decimalFormat = NumberFormat.getInstance();
            decimalFormat.setMaximumFractionDigits(2);
   
            //To save the collected data for histograms.
            double[][] dataNRequests = new double[appInfo.getNodesList().size()][1];
            double[][] dataNReceptions = new double[appInfo.getNodesList().size()][1];
            double[][] dataNHops = new double[appInfo.getNodesList().size()][1];
            double[][] dataDelay = new double[appInfo.getNodesList().size()][1];
            double[][] dataNTimeouts = new double[appInfo.getNodesList().size()][1];
            double[][] dataNRPInterceptionHits = new double[appInfo.getNodesList().size()][1];
            double[][] dataNRemoteCacheInterceptionHits = new double[appInfo.getNodesList().size()][1];
            double[][] dataNRedirectionHits = new double[appInfo.getNodesList().size()][1];
            double[][] dataNRedirectionErrors = new double[appInfo.getNodesList().size()][1];
            double[][] dataGETNetworkLoad = new double[appInfo.getNodesList().size()][1];
            double[][] dataRESPNetworkLoad = new double[appInfo.getNodesList().size()][1];
            double[][] dataREDIRECTIONERRORNetworkLoad = new double[appInfo.getNodesList().size()][1];
            double[][] dataNLocalHits = new double[appInfo.getNodesList().size()][1];
            double[][] dataNTimeoutsToRequests = new double[appInfo.getNodesList().size()][1];
            double[][] dataRPInterceptionHitsToReceptions = new double[appInfo.getNodesList().size()][1];
            double[][] dataRemoteCacheInterceptionHitsToReceptions = new double[appInfo.getNodesList().size()][1];
            double[][] dataRedirectionHitsToReceptions = new double[appInfo.getNodesList().size()][1];
            double[][] dataNLocalHitsToReceptions = new double[appInfo.getNodesList().size()][1];
            // rowKeys holds node names at their id slots and labels the bars. columnKeys is the
            // single series label, for example "nodes 0-9" for ten nodes.
            Comparable[] rowKeys = new Comparable[appInfo.getNodesList().size()];
            Comparable[] columnKeys = {new String("nodes 0-"+(appInfo.getNodesList().size()-1))};

           
            //To calculate the average values for each item in the report.
            double averageRequests = 0;
            // Counts of nodes with no requested, and with no received, documents. The node count
            // minus each of these gives the divisors used after the loop.
            int zeroCounterForDocRequests = 0;
            int zeroCounterForDocReceptions = 0;
            double averageReceived = 0;
            double averageNHops = 0;
            double averageDelay = 0;
            double averageNTimeouts = 0;
            double averageNRPInterceptionHits = 0;
            double averageNRemoteCacheInterceptionHits = 0;
            double averageNRedirectionHits = 0;
            double averageNRedirectionErrors = 0;
            double averageGETNetworkLoad = 0;
            double averageRESPNetworkLoad = 0;
            double averageREDIRECTIONERRORNetworkLoad = 0;
            double averageNLocalHits = 0;
            double averageTimeoutsToRequests = 0;
            double averageRPInterceptionHitsToReceptions = 0;
            double averageRemoteCacheInterceptionHitsToReceptions = 0;
            double averageRedirectionHitsToReceptions = 0;
            double averageLocalHitsToReceptions = 0;

            
            //for each node of the node list we read all its information.
            Iterator it = appInfo.getNodesList().iterator();
            while(it.hasNext())
            {
          	  nodeInfoTmp = (NodeInformation) it.next();

              // Each node gets a numbered section titled with its name, in list order. The
              // paragraph indent applies to the title, and the section indent of 50 points applies
              // to the body text.
              subParagraph = new Paragraph(nodeInfoTmp.getName(),subFont);
              subParagraph.setAlignment(Element.ALIGN_JUSTIFIED);
              subParagraph.setIndentationLeft(1);
              subCatPart = catPart.addSection(subParagraph);
              subCatPart.setIndentationLeft(50);

              // Statistics are requested at the displayed instant plus 0.000001 s, so 12.5 s
              // becomes 12.500001 s. The query time therefore lies just after the instant printed
              // on the first page and in the table heading, not exactly on it.
              statistics = appInfo.getStatisticsController().getStatistics(nodeInfoTmp.getIdNode(),appInfo.getVisualizationController().getExactCurrentInstant() + 0.000001);                        

              dataNRequests[nodeInfoTmp.getIdNode()][0] = statistics.getnDocsRequested();
              dataNReceptions[nodeInfoTmp.getIdNode()][0] = statistics.getnDocsRequestedAndReceived();
              dataNHops[nodeInfoTmp.getIdNode()][0] = statistics.getnHopsAverage();
              // The delay is multiplied by 1000 to match the ms labels in the text, histogram and
              // table, so 0.0125 is stored as 12.5.
              dataDelay[nodeInfoTmp.getIdNode()][0] = statistics.getDelayAverage()*1000;
              dataNTimeouts[nodeInfoTmp.getIdNode()][0] = statistics.getnTimeoutsTotal();
              dataNRPInterceptionHits[nodeInfoTmp.getIdNode()][0]= statistics.getnRPInterceptionHitsTotal();
              dataNRemoteCacheInterceptionHits[nodeInfoTmp.getIdNode()][0]= statistics.getnRemoteCacheInterceptionHitsTotal();
              dataNRedirectionHits[nodeInfoTmp.getIdNode()][0] = statistics.getnRedirectionHitsTotal();
              dataNRedirectionErrors[nodeInfoTmp.getIdNode()][0] = statistics.getnRedirectionErrorsTotal();
              dataGETNetworkLoad[nodeInfoTmp.getIdNode()][0] = statistics.getGETLoadTotal();
              dataRESPNetworkLoad[nodeInfoTmp.getIdNode()][0] = statistics.getRESPLoadTotal();
              dataREDIRECTIONERRORNetworkLoad[nodeInfoTmp.getIdNode()][0] = statistics.getREDIRECTIONERRORLoadTotal();

              dataNLocalHits[nodeInfoTmp.getIdNode()][0]= statistics.getnLocalHits();
              
              
              //It is important to have this check to avoid a division by zero.
              if (statistics.getnDocsRequested() > 0 )
              {
            	  // Percent of requests that timed out: 3 timeouts over 12 requests give 100*3/12
            	  // = 25.0. A node with no requests is given 0, so it still has a value at its id.
            	  dataNTimeoutsToRequests[nodeInfoTmp.getIdNode()][0] = ((100 * statistics.getnTimeoutsTotal() * 1.0)/(statistics.getnDocsRequested()*1.0));
              }
              else
              {
            	  dataNTimeoutsToRequests[nodeInfoTmp.getIdNode()][0] = 0;
              }
              if (statistics.getnDocsRequestedAndReceived() > 0 )
              {
            	  // All four ratios use the received count as denominator; for example, 4 local
            	  // hits over 16 received documents give 25.0 %. With no receptions, all four are
            	  // set to 0 in the else branch.
            	  dataRPInterceptionHitsToReceptions[nodeInfoTmp.getIdNode()][0] = (100*statistics.getnRPInterceptionHitsTotal()*1.0)/(statistics.getnDocsRequestedAndReceived()*1.0);
                  dataRemoteCacheInterceptionHitsToReceptions[nodeInfoTmp.getIdNode()][0] = (100* statistics.getnRemoteCacheInterceptionHitsTotal()*1.0)/(statistics.getnDocsRequestedAndReceived()*1.0); 
            	  dataRedirectionHitsToReceptions[nodeInfoTmp.getIdNode()][0] = (100*statistics.getnRedirectionHitsTotal()*1.0)/(statistics.getnDocsRequestedAndReceived()*1.0);
            	  dataNLocalHitsToReceptions[nodeInfoTmp.getIdNode()][0] = (100*statistics.getnLocalHits()*1.0)/(statistics.getnDocsRequestedAndReceived()*1.0); 
              }
              else
              {
            	  dataRPInterceptionHitsToReceptions[nodeInfoTmp.getIdNode()][0] = 0;
                  dataRemoteCacheInterceptionHitsToReceptions[nodeInfoTmp.getIdNode()][0] = 0; 
            	  dataRedirectionHitsToReceptions[nodeInfoTmp.getIdNode()][0] = 0;
            	  dataNLocalHitsToReceptions[nodeInfoTmp.getIdNode()][0] = 0;
              }
              

              //To calculate the average of each value we use the values of the nodes that had at least 1 value.
              if (statistics.getnDocsRequested() != 0)
              {
            	  // Ratio averages are means of per-node percentages, not a ratio of totals. A
            	  // node at 50 % (1 timeout in 2 requests) and one at 0 % (0 in 98) average 25 %,
            	  // although 1 of 100 requests timed out overall.
            	  averageRequests += statistics.getnDocsRequested();
                  averageTimeoutsToRequests += (100*statistics.getnTimeoutsTotal()*1.0)/(statistics.getnDocsRequested()*1.0);
              }
              else
              {
                zeroCounterForDocRequests ++;
              }
              if (statistics.getnDocsRequestedAndReceived() != 0)
              {
            	  averageReceived += statistics.getnDocsRequestedAndReceived();
                  averageRPInterceptionHitsToReceptions += (100*statistics.getnRPInterceptionHitsTotal()*1.0)/(statistics.getnDocsRequestedAndReceived()*1.0);
                  averageRemoteCacheInterceptionHitsToReceptions += (100* statistics.getnRemoteCacheInterceptionHitsTotal()*1.0)/(statistics.getnDocsRequestedAndReceived()*1.0); 
                  averageRedirectionHitsToReceptions += (100*statistics.getnRedirectionHitsTotal()*1.0)/(statistics.getnDocsRequestedAndReceived()*1.0);
                  averageLocalHitsToReceptions += (100*statistics.getnLocalHits()*1.0)/(statistics.getnDocsRequestedAndReceived()*1.0);
              }
              else
              {
                zeroCounterForDocReceptions ++;
              }
              // Skipping a zero leaves a sum unchanged, so these guards do not change the result.
              // Which nodes count toward an average is decided only by the divisor chosen after
              // the loop.
              if (statistics.getnHopsAverage() != 0)
              {
            	  averageNHops += statistics.getnHopsAverage();
              }
              if (statistics.getDelayAverage() != 0)
              {
                  averageDelay += statistics.getDelayAverage()*1000;
              }
              if (statistics.getnTimeoutsTotal() != 0)
              {
                  averageNTimeouts += statistics.getnTimeoutsTotal();
              }
              if (statistics.getnRPInterceptionHitsTotal() != 0)
              {
                  averageNRPInterceptionHits += statistics.getnRPInterceptionHitsTotal();
              }
              if (statistics.getnRemoteCacheInterceptionHitsTotal() != 0)
              {
                  averageNRemoteCacheInterceptionHits += statistics.getnRemoteCacheInterceptionHitsTotal();
              }
              if (statistics.getnRedirectionHitsTotal() != 0)
              {
                  averageNRedirectionHits += statistics.getnRedirectionHitsTotal();
              }
              if (statistics.getnRedirectionErrorsTotal() != 0)
              {
                  averageNRedirectionErrors += statistics.getnRedirectionErrorsTotal();
              }
              if (statistics.getGETLoadTotal() != 0)
              {
            	  averageGETNetworkLoad += statistics.getGETLoadTotal();
              }
              if (statistics.getRESPLoadTotal() != 0)
              {
                  averageRESPNetworkLoad += statistics.getRESPLoadTotal();
              }
              if (statistics.getREDIRECTIONERRORLoadTotal() != 0)
              {
            	  averageREDIRECTIONERRORNetworkLoad += statistics.getREDIRECTIONERRORLoadTotal();
              }
              if (statistics.getnLocalHits() != 0)
              {
                  averageNLocalHits += statistics.getnLocalHits();
              }
             

              // The name goes to the same id slot as the metric values, so each bar label matches
              // its value.
              rowKeys[nodeInfoTmp.getIdNode()] = nodeInfoTmp.getName();
              
              //if the node is in warming up
              text =  new String("");
              // An empty warming-end vector prints "No Traffic" for every node. Otherwise, a node
              // is flagged as warming up while the current instant is below its own entry, looked
              // up by node id. Once the instant reaches that entry, no status line is written.
              if (appInfo.getNodesWarmingEndVector() != null && appInfo.getNodesWarmingEndVector().size() == 0)
              {
                text = text + "\n-- No Traffic for this node --" +"\n";
              }
              else if (appInfo.getVisualizationController().getExactCurrentInstant() < appInfo.getNodesWarmingEndVector().get(nodeInfoTmp.getIdNode()))
              {
                text = text + "\n-- WARMING UP NODE --" +"\n";
              }
              // Zero counts are printed as phrases instead of 0. The load lines further down
              // differ: they print "0 messages".
              if (statistics.getnDocsRequested() > 0)
              {
                text = text + "\n       - N\u00ba Docs Requested: " + statistics.getnDocsRequested();
              }
              else
              {
                text = text + "\n       - N\u00ba Docs Requested: Any Document Requested";
              }
              if (statistics.getnTimeoutsTotal() > 0)
              {
                text = text + "\n       - N\u00ba Timeouts: " + statistics.getnTimeoutsTotal();
              }
              else
              {
                text = text + "\n       - N\u00ba Timeouts: Any Timeout";
              }
              if (statistics.getnDocsRequestedAndReceived() > 0)
              {
                // Hops and delay are printed only for nodes that received something; otherwise
                // both read Not Available. The raw values were still stored in the histogram
                // arrays above.
                text = text + "\n       - N\u00ba Docs Received: " + statistics.getnDocsRequestedAndReceived() +
                         "\n       - Average nHops: " + decimalFormat.format(statistics.getnHopsAverage()) +
                         "\n       - Average Delay: " + preciseFormat.format(statistics.getDelayAverage()*1000) + " ms ";
              }
              else
              {
                text = text + "\n       - N\u00ba Docs Received: Any Document Received" +
                            "\n       - Average nHops: " + "Not Available" +
                            "\n       - Average Delay: " + "Not Available";
              }
              if (statistics.getnDocsRequested() > 0)
              {
                // Formatted with at most two decimals, so 1 timeout in 3 requests prints 33.33 %.
                text = text + "\n       - Ratio Timeouts To Documents Requested: " + decimalFormat.format((100*statistics.getnTimeoutsTotal())/(statistics.getnDocsRequested()*1.0)) + " %";
              }
              else
              {
                text = text + "\n       - Ratio Timeouts To Documents Requested: " + "Not Available";
              }
              if (statistics.getnRPInterceptionHitsTotal() > 0)
              {
                text = text + "\n       - N\u00ba RP Interception Hits: " + statistics.getnRPInterceptionHitsTotal();
              }
              else
              {
                text = text + "\n       - N\u00ba RP Interception Hits: Any RP interception hit for its requests";
              }
              if (statistics.getnRemoteCacheInterceptionHitsTotal() > 0)
              {
                text = text + "\n       - N\u00ba Remote Cache Interception Hits: " + statistics.getnRemoteCacheInterceptionHitsTotal();
              }
              else
              {
                text = text + "\n       - N\u00ba Remote Cache Interception Hits: Any Remote Cache interception" + " hit for its requests";
              }
              if (statistics.getnRedirectionHitsTotal() > 0)
              {
                text = text + "\n       - N\u00ba Redirection Hits: " + statistics.getnRedirectionHitsTotal();
              }
              else
              {
                text = text + "\n       - N\u00ba Redirection Hits: Any redirection hit for its requests";
              }
              if (statistics.getnRedirectionErrorsTotal() > 0)
              {
                text = text + "\n       - N\u00ba Redirection Errors: " + statistics.getnRedirectionErrorsTotal();
              }
              else
              {
                text = text + "\n       - N\u00ba Redirection Errors: Any redirection error for its requests";
              }
              if (statistics.getnLocalHits() > 0)
              {
                text = text + "\n       - N\u00ba Local Hits: " + statistics.getnLocalHits();
              }
              else
              {
                text = text + "\n       - N\u00ba Local Hits: Any local hit for its requests";
              }
              
              // These are the same percentages stored for the histograms, computed again for
              // display. For example, 1 redirection hit over 3 receptions prints 33.33 %.
              if (statistics.getnDocsRequestedAndReceived() > 0)
              {
                text = text + "\n       - Ratio RP Interception Hits to Documents Received: " + decimalFormat.format(((100*statistics.getnRPInterceptionHitsTotal()*1.0)/(statistics.getnDocsRequestedAndReceived()*1.0))) + " %";
                text = text + "\n       - Ratio Remote Cache Interception Hits to Documents Received: " + decimalFormat.format(((100* statistics.getnRemoteCacheInterceptionHitsTotal()*1.0)/(statistics.getnDocsRequestedAndReceived()*1.0))) + " %";
                text = text + "\n       - Ratio Redirection Hits to Documents Received: " + decimalFormat.format(((100*statistics.getnRedirectionHitsTotal()*1.0)/(statistics.getnDocsRequestedAndReceived()*1.0))) + " %";
                text = text + "\n       - Ratio Local Hits to Documents Received: " + decimalFormat.format(((100*statistics.getnLocalHits()*1.0)/(statistics.getnDocsRequestedAndReceived()*1.0))) + " %";
              }
              else
              {
                text = text + "\n       - Ratio RP Interception Hits to Documents Received: " + "Not Available";
                text = text + "\n       - Ratio Remote Cache Interception Hits to Documents Received: " + "Not Available";
                text = text + "\n       - Ratio Redirection Hits to Documents Received: " + "Not Available";
                text = text + "\n       - Ratio Local Hits to Documents Received: " + "Not Available";
              }
              
              // A load that is not above zero prints a literal "0 messages. " with a trailing
              // space, unlike the wording for non-zero loads.
              if (statistics.getGETLoadTotal() > 0)
              {
                text = text + "\n       - Send-GET Total Load: " + statistics.getGETLoadTotal() + " messages.";
              }
              else
              {
                text = text + "\n       - Send-GET Total Load: 0" +" messages. ";
              }
              if (statistics.getRESPLoadTotal() > 0)
              {
                text = text + "\n       - Recv-RESP Total Load: " + statistics.getRESPLoadTotal() + " messages.";
              }
              else
              {
                text = text + "\n       - Recv-RESP Total Load: 0" +" messages. ";
              }
              if (statistics.getREDIRECTIONERRORLoadTotal() > 0)
              {
                text = text + "\n       - Redirection-ERROR Total Load: " + statistics.getREDIRECTIONERRORLoadTotal() + " messages.";
              }
              else
              {
                text = text + "\n       - Redirection-ERROR Total Load: 0" +" messages. ";
              }

              text = text + "\n\n";
              
              // The whole block is a single paragraph; each embedded \n in text starts a new line
              // inside the node section.
              Paragraph content = new Paragraph(text);
              content.setFont(smallFont);
              subCatPart.add(content);
              
              // add a vertical whiteSpace after nodes
              subCatPart.add(new Paragraph(" "));
            }
            
            //Calculation of averages done.
            if (appInfo.getNodesList().size()-zeroCounterForDocRequests > 0)
            {
              // These averages divide by the number of nodes with at least one requested
              // document. Nodes with zero requests are left out of the divisor. For example, with
              // 10 nodes of which 4 requested nothing, each sum is divided by 6.
              averageRequests = averageRequests / (1.0*(appInfo.getNodesList().size()-zeroCounterForDocRequests));
              // Timeouts, interception hits, redirections and local hits share the requesting-node
              // divisor. With 6 requesting nodes and timeout counts 2, 0, 4, 0, 0, 0,
              // averageNTimeouts is 6/6 = 1.
              averageNTimeouts = averageNTimeouts / (1.0*(appInfo.getNodesList().size()-zeroCounterForDocRequests));
              averageNRPInterceptionHits = averageNRPInterceptionHits / (1.0*(appInfo.getNodesList().size()-zeroCounterForDocRequests));
              averageNRemoteCacheInterceptionHits = averageNRemoteCacheInterceptionHits / (1.0*(appInfo.getNodesList().size()-zeroCounterForDocRequests));  
              averageNRedirectionHits = averageNRedirectionHits / (1.0*(appInfo.getNodesList().size()-zeroCounterForDocRequests));
              averageNRedirectionErrors = averageNRedirectionErrors / (1.0*(appInfo.getNodesList().size()-zeroCounterForDocRequests));    
              averageNLocalHits = averageNLocalHits / (1.0*(appInfo.getNodesList().size()-zeroCounterForDocRequests));
              averageTimeoutsToRequests = averageTimeoutsToRequests / (1.0*(appInfo.getNodesList().size()-zeroCounterForDocRequests));
            }
            else
            {
              // No node requested anything, so every request-based and reception-based average is
              // set to zero. The division in the next block leaves a zero sum at zero.
              averageRequests = 0;
              averageReceived = 0;
              averageNHops = 0;
              averageDelay = 0;
              averageNTimeouts = 0;
              averageNRPInterceptionHits = 0;
              averageNRemoteCacheInterceptionHits = 0;            
              averageNRedirectionHits = 0;
              averageNRedirectionErrors = 0;
              averageNLocalHits = 0;
              averageTimeoutsToRequests = 0;
              averageRPInterceptionHitsToReceptions = 0;
              averageRemoteCacheInterceptionHitsToReceptions = 0;            
              averageRedirectionHitsToReceptions = 0;
              averageLocalHitsToReceptions = 0;  
            }
            // Documents received, hops, delay and the ratios to documents received are fed only by
            // nodes that received at least one document, so they are divided by the number of
            // those nodes.
            if (appInfo.getNodesList().size()-zeroCounterForDocReceptions > 0)
            {
              // With 10 nodes of which 2 received nothing, these sums are divided by 8. A node
              // with receptions but a zero hop or delay average still counts in that 8.
              averageReceived = averageReceived / (1.0*(appInfo.getNodesList().size()-zeroCounterForDocReceptions));
              averageNHops = averageNHops / (1.0*(appInfo.getNodesList().size()-zeroCounterForDocReceptions));
              averageDelay = averageDelay / (1.0*(appInfo.getNodesList().size()-zeroCounterForDocReceptions));
              averageRPInterceptionHitsToReceptions = averageRPInterceptionHitsToReceptions / (1.0*(appInfo.getNodesList().size()-zeroCounterForDocReceptions));
              averageRemoteCacheInterceptionHitsToReceptions = averageRemoteCacheInterceptionHitsToReceptions / (1.0*(appInfo.getNodesList().size()-zeroCounterForDocReceptions));
              averageRedirectionHitsToReceptions = averageRedirectionHitsToReceptions / (1.0*(appInfo.getNodesList().size()-zeroCounterForDocReceptions));
              averageLocalHitsToReceptions = averageLocalHitsToReceptions / (1.0*(appInfo.getNodesList().size()-zeroCounterForDocReceptions));
            }
            if (appInfo.getNodesList().size() > 0)
            {
            	// Load averages divide by every node, including nodes with no load: loads 10, 0
            	// and 20 average 30/3 = 10. The size check only guards against an empty node list.
            	averageGETNetworkLoad = averageGETNetworkLoad / (appInfo.getNodesList().size()*1.0);
                averageRESPNetworkLoad = averageRESPNetworkLoad / (appInfo.getNodesList().size()*1.0);
                averageREDIRECTIONERRORNetworkLoad = averageREDIRECTIONERRORNetworkLoad / (appInfo.getNodesList().size()*1.0);
            }
            else
            {
            	averageGETNetworkLoad = 0;
                averageRESPNetworkLoad = 0;
                averageREDIRECTIONERRORNetworkLoad = 0;
            }

            // Chapter one is added once all node sections are filled, before chapter two reuses
            // the same local variables for new objects.
            document.add(catPart);

            //////////////////////////
            ///Information about nodes
            //////////////////////////
            
            anchor = new Anchor(" Statistics with regard to all the nodes " , titleFont2);
            anchor.setName("Second Chapter");
            // Second parameter is the number of the chapter
          
            catPart = new Chapter(new Paragraph(anchor), 2);
            // Every metric section follows the same steps: a titled section, a blank separator on
            // the chapter, a chart from HistogramChart, the chart image read back from
            // histogram.png, the formatted average under it, and a page break. The separator is
            // added to the chapter, so it follows the section just created.
            subParagraph = new Paragraph(" Requested Documents ",subFont);
            subParagraph.setIndentationLeft(50);
            subCatPart = catPart.addSection(subParagraph);

            separator = new Paragraph(" \n ");
            catPart.add(separator);

            // Arguments are the data, chart title, an axis label with the id range, a value label
            // and the bar keys. This method then reads histogram.png from the working directory,
            // so it depends on that file holding the chart just drawn.
            HistogramChart histogram = new HistogramChart();
            histogram.createHistogram(dataNRequests,
                                      " Total Documents Requested "," Nodes 0-"+(appInfo.getNodesList().size()-1), " requests ", rowKeys, columnKeys);

            Paragraph averageParagraph = new Paragraph();
        	averageParagraph.setAlignment(Element.ALIGN_CENTER);

        	// The image is read at this point, so the chart is captured before the next
        	// createHistogram call replaces histogram.png.
        	Image image = Image.getInstance("histogram.png");
        	image.setAlignment(Element.ALIGN_CENTER);

        	averageParagraph.add("\n");
            averageParagraph.add(image);
            averageParagraph.add("\n");
            averageParagraph.add(" Average requests = " + decimalFormat.format(averageRequests));
            subCatPart.add(averageParagraph);
            // newPage adds a page break after the section content, so each metric starts on a new
            // page.
            subCatPart.newPage();

            
            subParagraph = new Paragraph(" Successfully Received Documents ",subFont);
            subParagraph.setIndentationLeft(50);
            subCatPart = catPart.addSection(subParagraph);

            separator = new Paragraph(" \n ");
            catPart.add(separator);

            histogram = new HistogramChart();
            histogram.createHistogram(dataNReceptions,
                                      " Total Documents Received "," Nodes 0-"+(appInfo.getNodesList().size()-1), " receptions ", rowKeys, columnKeys);
         	    averageParagraph = new Paragraph();
        	    averageParagraph.setAlignment(Element.ALIGN_CENTER);

          	    image = Image.getInstance("histogram.png");
          	    image.setAlignment(Element.ALIGN_CENTER);

                averageParagraph.add("\n");
                averageParagraph.add(image);
                averageParagraph.add("\n");
                // Bars show every node's reception count, zeros included, while this average
                // divides only by nodes that received at least one document.
                averageParagraph.add(" Average documents received = " + decimalFormat.format(averageReceived));
                subCatPart.add(averageParagraph);
            subCatPart.newPage();

            
            subParagraph = new Paragraph(" Average Hops ",subFont);
            subParagraph.setIndentationLeft(50);
            subCatPart = catPart.addSection(subParagraph);

            separator = new Paragraph(" \n ");
            catPart.add(separator);

            histogram = new HistogramChart();
            histogram.createHistogram(dataNHops,
                                      " Average Hops "," Nodes 0-"+(appInfo.getNodesList().size()-1), " hops ", rowKeys, columnKeys);
            	averageParagraph = new Paragraph();
            	averageParagraph.setAlignment(Element.ALIGN_CENTER);

            	image = Image.getInstance("histogram.png");
          	    image.setAlignment(Element.ALIGN_CENTER);

                averageParagraph.add("\n");
                averageParagraph.add(image);
                averageParagraph.add("\n");
                // Bars show each node's raw hop average, zero for nodes without receptions. The
                // printed average leaves those nodes out of its divisor.
                averageParagraph.add(" Average number of hops = " + decimalFormat.format(averageNHops));
                
                subCatPart.add(averageParagraph);
                subCatPart.newPage();


            subParagraph = new Paragraph(" Average Delay ",subFont);
            subParagraph.setIndentationLeft(50);
            subCatPart = catPart.addSection(subParagraph);

            separator = new Paragraph(" \n ");
            catPart.add(separator);

            histogram = new HistogramChart();
            histogram.createHistogram(dataDelay, " Average Delay "," Nodes 0-"+(appInfo.getNodesList().size()-1), " delay in ms ", rowKeys, columnKeys);
                averageParagraph = new Paragraph();
            	averageParagraph.setAlignment(Element.ALIGN_CENTER);

            	image = Image.getInstance("histogram.png");
          	    image.setAlignment(Element.ALIGN_CENTER);

                averageParagraph.add("\n");
                averageParagraph.add(image);
                averageParagraph.add("\n");
                // The delay average uses preciseFormat (up to five decimals), matching the
                // per-node delay lines. The other chapter two averages use two decimals.
                averageParagraph.add(" Average delay (ms) = " + preciseFormat.format(averageDelay));
                subCatPart.add(averageParagraph);
                subCatPart.newPage();

           
            subParagraph = new Paragraph(" Total Timeouts ",subFont);
            subParagraph.setIndentationLeft(50);
            subCatPart = catPart.addSection(subParagraph);

            separator = new Paragraph(" \n ");
            catPart.add(separator);

            histogram = new HistogramChart();
            histogram.createHistogram(dataNTimeouts, " Total CNA timeouts "," Nodes 0-"+(appInfo.getNodesList().size()-1), " timeouts ", rowKeys, columnKeys);
                averageParagraph = new Paragraph();
            	averageParagraph.setAlignment(Element.ALIGN_CENTER);

            	image = Image.getInstance("histogram.png");
          	    image.setAlignment(Element.ALIGN_CENTER);

                averageParagraph.add("\n");
                averageParagraph.add(image);
                averageParagraph.add("\n");
                // Divided by the nodes that requested documents, so a requesting node with no
                // timeouts lowers this average, while a node with no requests does not.
                averageParagraph.add(" Average number of timeouts = " + decimalFormat.format(averageNTimeouts));
                subCatPart.add(averageParagraph);
                subCatPart.newPage();           

            
            subParagraph = new Paragraph(" Total RP Interceptions Hits ",subFont);
            subParagraph.setIndentationLeft(50);
            subCatPart = catPart.addSection(subParagraph);

            separator = new Paragraph(" \n ");
            catPart.add(separator);

            histogram = new HistogramChart();
            histogram.createHistogram(dataNRPInterceptionHits, " Total RP interceptions "," Nodes 0-"+(appInfo.getNodesList().size()-1), " interceptions ", rowKeys, columnKeys);
                averageParagraph = new Paragraph();
            	averageParagraph.setAlignment(Element.ALIGN_CENTER);

            	image = Image.getInstance("histogram.png");
          	    image.setAlignment(Element.ALIGN_CENTER);

                averageParagraph.add("\n");
                averageParagraph.add(image);
                averageParagraph.add("\n");
                // The same requesting-node divisor applies to the RP interception, remote cache,
                // redirection hit, redirection error and local hit averages in the following
                // sections.
                averageParagraph.add(" Average number of RP Interception Hits = " + decimalFormat.format(averageNRPInterceptionHits));
                subCatPart.add(averageParagraph);
                subCatPart.newPage();            

            
            subParagraph = new Paragraph(" Total Remote Cache Interceptions Hits ",subFont);
            subParagraph.setIndentationLeft(50);
            subCatPart = catPart.addSection(subParagraph);

            separator = new Paragraph(" \n ");
            catPart.add(separator);

            histogram = new HistogramChart();
            histogram.createHistogram(dataNRemoteCacheInterceptionHits, " Total Remote Cache interceptions "," Nodes 0-"+(appInfo.getNodesList().size()-1), " interceptions ", rowKeys, columnKeys);
            	averageParagraph = new Paragraph();
            	averageParagraph.setAlignment(Element.ALIGN_CENTER);

            	image = Image.getInstance("histogram.png");
          	    image.setAlignment(Element.ALIGN_CENTER);

                averageParagraph.add("\n");
                averageParagraph.add(image);
                averageParagraph.add("\n");
                averageParagraph.add(" Average number of Remote Cache Interception Hits = " + decimalFormat.format(averageNRemoteCacheInterceptionHits));
                subCatPart.add(averageParagraph);
              subCatPart.newPage();

              
              subParagraph = new Paragraph(" Total Redirection Hits ",subFont);
              subParagraph.setIndentationLeft(50);
              subCatPart = catPart.addSection(subParagraph);

              separator = new Paragraph(" \n ");
              catPart.add(separator);

              histogram = new HistogramChart();
              histogram.createHistogram(dataNRedirectionHits, " Total Redirection Hits "," Nodes 0-"+(appInfo.getNodesList().size()-1), " redirection hits ", rowKeys, columnKeys);
              averageParagraph = new Paragraph();
              averageParagraph.setAlignment(Element.ALIGN_CENTER);

              image = Image.getInstance("histogram.png");
        	  image.setAlignment(Element.ALIGN_CENTER);

                averageParagraph.add("\n");
                averageParagraph.add(image);
                averageParagraph.add("\n");
                averageParagraph.add(" Average number of Redirection Hits = " + decimalFormat.format(averageNRedirectionHits));
                subCatPart.add(averageParagraph);
                subCatPart.newPage();

                
                subParagraph = new Paragraph(" Total Redirection Errors ",subFont);
                subParagraph.setIndentationLeft(50);
                subCatPart = catPart.addSection(subParagraph);

                separator = new Paragraph(" \n ");
                catPart.add(separator);

                histogram = new HistogramChart();
                histogram.createHistogram(dataNRedirectionErrors, " Total Redirection Errors "," Nodes 0-"+(appInfo.getNodesList().size()-1), " redirection errors ", rowKeys, columnKeys);
                averageParagraph = new Paragraph();
                averageParagraph.setAlignment(Element.ALIGN_CENTER);

                image = Image.getInstance("histogram.png");
            	image.setAlignment(Element.ALIGN_CENTER);

                averageParagraph.add("\n");
            	averageParagraph.add(image);
            	averageParagraph.add("\n");
                averageParagraph.add(" Average number of Redirection Errors = " + decimalFormat.format(averageNRedirectionErrors));
                subCatPart.add(averageParagraph);
                subCatPart.newPage();
            

            subParagraph = new Paragraph(" Send-GET Network Load ",subFont);
            subParagraph.setIndentationLeft(50);
            subCatPart = catPart.addSection(subParagraph);
        
            separator = new Paragraph(" \n ");
            catPart.add(separator);
        
            histogram = new HistogramChart();
            histogram.createHistogram(dataGETNetworkLoad, " Send-GET Network Load "," Nodes 0-"+(appInfo.getNodesList().size()-1), " network load ", rowKeys, columnKeys);
                averageParagraph = new Paragraph();
            	averageParagraph.setAlignment(Element.ALIGN_CENTER);

            	image = Image.getInstance("histogram.png");
          	    image.setAlignment(Element.ALIGN_CENTER);

                averageParagraph.add("\n");
                averageParagraph.add(image);
                averageParagraph.add("\n");
                // Load averages include every node in the divisor, unlike the hit and timeout
                // averages above.
                averageParagraph.add(" Average send-GET Network Load = " + decimalFormat.format(averageGETNetworkLoad));
                subCatPart.add(averageParagraph);
                subCatPart.newPage();            
            
        
            subParagraph = new Paragraph(" Recv-RESP Network Load ",subFont);
            subParagraph.setIndentationLeft(50);
            subCatPart = catPart.addSection(subParagraph);
        
            separator = new Paragraph(" \n ");
            catPart.add(separator);
        
            histogram = new HistogramChart();
            histogram.createHistogram(dataRESPNetworkLoad, " Recv-RESP Network Load "," Nodes 0-"+(appInfo.getNodesList().size()-1), " network load ", rowKeys, columnKeys);
                averageParagraph = new Paragraph();
            	averageParagraph.setAlignment(Element.ALIGN_CENTER);

            	image = Image.getInstance("histogram.png");
          	    image.setAlignment(Element.ALIGN_CENTER);

                averageParagraph.add("\n");
                averageParagraph.add(image);
                averageParagraph.add("\n");
                averageParagraph.add(" Average Recv-RESP Network Load = " + decimalFormat.format(averageRESPNetworkLoad));
                subCatPart.add(averageParagraph);
                subCatPart.newPage();            
            
        
            subParagraph = new Paragraph(" Redirection-ERROR Network Load ",subFont);
            subParagraph.setIndentationLeft(50);
            subCatPart = catPart.addSection(subParagraph);
        
            separator = new Paragraph(" \n ");
            catPart.add(separator);
        
            histogram = new HistogramChart();
            histogram.createHistogram(dataREDIRECTIONERRORNetworkLoad, " Redirection-ERROR Network Load "," Nodes 0-"+(appInfo.getNodesList().size()-1), " network load ", rowKeys, columnKeys);
                averageParagraph = new Paragraph();
            	averageParagraph.setAlignment(Element.ALIGN_CENTER);

            	image = Image.getInstance("histogram.png");
          	    image.setAlignment(Element.ALIGN_CENTER);

                averageParagraph.add("\n");
                averageParagraph.add(image);
                averageParagraph.add("\n");
                averageParagraph.add(" Average Redirection-ERROR Network Load = " + decimalFormat.format(averageREDIRECTIONERRORNetworkLoad));
                subCatPart.add(averageParagraph);
                subCatPart.newPage();
            

            
            subParagraph = new Paragraph(" Total Local Hits ",subFont);
            subParagraph.setIndentationLeft(50);
            subCatPart = catPart.addSection(subParagraph);

            separator = new Paragraph(" \n ");
            catPart.add(separator);

            histogram = new HistogramChart();
            // The value label for this chart is "forwarded messages", while the per-node text and
            // the table call the same value Local Hits.
            histogram.createHistogram(dataNLocalHits, " Total Local Hits Messages "," Nodes 0-"+(appInfo.getNodesList().size()-1), " forwarded messages ", rowKeys, columnKeys);
            	averageParagraph = new Paragraph();
            	averageParagraph.setAlignment(Element.ALIGN_CENTER);

            	image = Image.getInstance("histogram.png");
          	    image.setAlignment(Element.ALIGN_CENTER);

                averageParagraph.add("\n");
                averageParagraph.add(image);
                averageParagraph.add("\n");
                averageParagraph.add(" Average number of Local Hits = " + decimalFormat.format(averageNLocalHits));
                subCatPart.add(averageParagraph);
                subCatPart.newPage();
            
            
            
            subParagraph = new Paragraph(" Ratio Timeouts to Documents Requested ",subFont);
            subParagraph.setIndentationLeft(50);
            subCatPart = catPart.addSection(subParagraph);

            separator = new Paragraph(" \n ");
            catPart.add(separator);

            histogram = new HistogramChart();
            // Bars are per-node percentages, with 0 for nodes without requests. The average
            // printed below leaves those nodes out.
            histogram.createHistogram(dataNTimeoutsToRequests, " Ratio Timeouts to Documents Requested "," Nodes 0-"+(appInfo.getNodesList().size()-1), " percentage(%) ", rowKeys, columnKeys);
            	averageParagraph = new Paragraph();
            	averageParagraph.setAlignment(Element.ALIGN_CENTER);

            	image = Image.getInstance("histogram.png");
          	    image.setAlignment(Element.ALIGN_CENTER);

                averageParagraph.add("\n");
                averageParagraph.add(image);
                averageParagraph.add("\n");
                averageParagraph.add(" Average Ratio Timeouts to Documents Requested = " + decimalFormat.format(averageTimeoutsToRequests) + " %");
                subCatPart.add(averageParagraph);
                subCatPart.newPage();
         
            
            subParagraph = new Paragraph(" Ratio RP Interception Hits to Documents Received ",subFont);
            subParagraph.setIndentationLeft(50);
            subCatPart = catPart.addSection(subParagraph);

            separator = new Paragraph(" \n ");
            catPart.add(separator);

            histogram = new HistogramChart();
            // Bars are percentages of each node's received documents, with 0 where nothing was
            // received. The average below is the mean over receiving nodes only.
            histogram.createHistogram(dataRPInterceptionHitsToReceptions, " Ratio RP Interception Hits to Documents Received "," Nodes 0-"+(appInfo.getNodesList().size()-1), " percentage(%) ", rowKeys, columnKeys);
            	averageParagraph = new Paragraph();
            	averageParagraph.setAlignment(Element.ALIGN_CENTER);

            	image = Image.getInstance("histogram.png");
          	    image.setAlignment(Element.ALIGN_CENTER);

                averageParagraph.add("\n");
                averageParagraph.add(image);
                averageParagraph.add("\n");
                averageParagraph.add(" Average Ratio RP Interception Hits to Documents Received = " + decimalFormat.format(averageRPInterceptionHitsToReceptions) + " %");
                subCatPart.add(averageParagraph);
            subCatPart.newPage();

            
            subParagraph = new Paragraph(" Ratio Remote Cache Interception Hits to Documents Received ",subFont);
            subParagraph.setIndentationLeft(50);
            subCatPart = catPart.addSection(subParagraph);

            separator = new Paragraph(" \n ");
            catPart.add(separator);

            histogram = new HistogramChart();
            histogram.createHistogram(dataRemoteCacheInterceptionHitsToReceptions, " Ratio Remote Cache Interception Hits to Documents Received "," Nodes 0-"+(appInfo.getNodesList().size()-1), " percentage(%) ", rowKeys, columnKeys);
            	averageParagraph = new Paragraph();
            	averageParagraph.setAlignment(Element.ALIGN_CENTER);

            	image = Image.getInstance("histogram.png");
          	    image.setAlignment(Element.ALIGN_CENTER);

                averageParagraph.add("\n");
                averageParagraph.add(image);
                averageParagraph.add("\n");
                averageParagraph.add(" Average Ratio Remote Cache Interception Hits to Documents Received = " + decimalFormat.format(averageRemoteCacheInterceptionHitsToReceptions) + " %");
                subCatPart.add(averageParagraph);
            subCatPart.newPage();

            
            subParagraph = new Paragraph(" Ratio Redirection Hits to Documents Received ",subFont);
            subParagraph.setIndentationLeft(50);
            subCatPart = catPart.addSection(subParagraph);

            separator = new Paragraph(" \n ");
            catPart.add(separator);

            histogram = new HistogramChart();
            histogram.createHistogram(dataRedirectionHitsToReceptions, " Ratio Redirection Hits to Documents Received "," Nodes 0-"+(appInfo.getNodesList().size()-1), " percentage(%) ", rowKeys, columnKeys);
            	averageParagraph = new Paragraph();
            	averageParagraph.setAlignment(Element.ALIGN_CENTER);

            	image = Image.getInstance("histogram.png");
          	    image.setAlignment(Element.ALIGN_CENTER);

                averageParagraph.add("\n");
                averageParagraph.add(image);
                averageParagraph.add("\n");
                averageParagraph.add(" Average Ratio Redirection Hits to Documents Received = " + decimalFormat.format(averageRedirectionHitsToReceptions) + " %");
                subCatPart.add(averageParagraph);
            subCatPart.newPage();
            
            
            subParagraph = new Paragraph(" Ratio Local Hits to Documents Received ",subFont);
            subParagraph.setIndentationLeft(50);
            subCatPart = catPart.addSection(subParagraph);

            separator = new Paragraph(" \n ");
            catPart.add(separator);

            histogram = new HistogramChart();
            // Unlike the other metric sections, this last one ends without a newPage call.
            histogram.createHistogram(dataNLocalHitsToReceptions, " Ratio Local Hits to Documents Received "," Nodes 0-"+(appInfo.getNodesList().size()-1), " percentage(%) ", rowKeys, columnKeys);
            	averageParagraph = new Paragraph();
            	averageParagraph.setAlignment(Element.ALIGN_CENTER);

            	image = Image.getInstance("histogram.png");
          	    image.setAlignment(Element.ALIGN_CENTER);

                averageParagraph.add("\n");
                averageParagraph.add(image);
                averageParagraph.add("\n");
                averageParagraph.add(" Average Ratio Local Hits to Documents Received = " + decimalFormat.format(averageLocalHitsToReceptions) + " %");
                subCatPart.add(averageParagraph);
            
            
            // Chapter two goes into the document once its last section is filled. The averages are
            // reused unchanged in the table below.
            document.add(catPart);     
            
            ///////////////////////////////
            ///Table with averages
            ///////////////////////////////

            anchor = new Anchor(" Average statistics for all nodes " , titleFont2);
            anchor.setName("Third Chapter");

            // Second parameter is the number of the chapter
          
            catPart = new Chapter(new Paragraph(anchor), 3);
            
            // Blank lines push the table below the chapter title.
            catPart.add(new Paragraph("\n\n"));
            
            // Two columns: description and value. setTotalWidth passes 70 and 20, which become
            // relative column widths once setWidthPercentage is set further down.
            PdfPTable table = new PdfPTable(2); // 2 columns.
            float[] columnWidths = {70, 20};
            table.setTotalWidth(columnWidths);
            
            // The heading cell spans both columns. Cells fill rows from left to right, so each
            // later pair of addCell calls forms one row with a description and a value.
            PdfPCell cell = new PdfPCell(new Paragraph("                            Average Statistics Values at " + appInfo.getVisualizationController().getExactCurrentInstant()+ " sec. "));
            cell.setColspan(2);
            cell.setBorderColor(BaseColor.GRAY);
            // The same RGB background marks the heading and the two column heading cells; the data
            // rows keep the default.
            cell.setBackgroundColor(new BaseColor(176,205,222));
            table.addCell(cell);
            
            cell = new PdfPCell(new Paragraph("                                      DESCRIPTION "));
            cell.setBackgroundColor(new BaseColor(176,205,222));
            table.addCell(cell);
            cell = new PdfPCell(new Paragraph("        VALUE "));
            cell.setBackgroundColor(new BaseColor(176,205,222));
            table.addCell(cell);

            cell = new PdfPCell(new Paragraph(" Documents requested "));
            table.addCell(cell);
            // Values are the averages computed after the node loop, formatted as in chapter two,
            // so the table and the histogram captions show the same numbers.
            cell = new PdfPCell(new Paragraph(" " + decimalFormat.format(averageRequests)));
            table.addCell(cell);

            cell = new PdfPCell(new Paragraph(" Documents received "));
            table.addCell(cell);
            cell = new PdfPCell(new Paragraph(" " + decimalFormat.format(averageReceived)));
            table.addCell(cell);

            cell = new PdfPCell(new Paragraph(" Hops"));
            table.addCell(cell);           
            cell = new PdfPCell(new Paragraph(" " + decimalFormat.format(averageNHops)));
            table.addCell(cell);
    
            cell = new PdfPCell(new Paragraph(" Delay"));
            table.addCell(cell);
            // Delay uses preciseFormat and a ms suffix, as in the per-node text.
            cell = new PdfPCell(new Paragraph(" " + preciseFormat.format(averageDelay) + " ms."));
            table.addCell(cell);            

            cell = new PdfPCell(new Paragraph(" Timeouts "));
            table.addCell(cell);
            cell = new PdfPCell(new Paragraph(" " + decimalFormat.format(averageNTimeouts)));
            table.addCell(cell);            

            cell = new PdfPCell(new Paragraph(" RP Interception Hits "));
            table.addCell(cell);
            cell = new PdfPCell(new Paragraph(" " + decimalFormat.format(averageNRPInterceptionHits)));
            table.addCell(cell);            

            cell = new PdfPCell(new Paragraph(" Remote Cache Interception Hits "));
            table.addCell(cell);
            cell = new PdfPCell(new Paragraph(" " + decimalFormat.format(averageNRemoteCacheInterceptionHits)));
            table.addCell(cell);
            
            cell = new PdfPCell(new Paragraph(" Redirection Hits "));
            table.addCell(cell);
            cell = new PdfPCell(new Paragraph(" " + decimalFormat.format(averageNRedirectionHits)));
            table.addCell(cell);

            cell = new PdfPCell(new Paragraph(" Redirection Errors "));
            table.addCell(cell);
            cell = new PdfPCell(new Paragraph(" " + decimalFormat.format(averageNRedirectionErrors)));
            table.addCell(cell);
            
            cell = new PdfPCell(new Paragraph(" Send-GET Network Load (messages) "));
            table.addCell(cell);
            cell = new PdfPCell(new Paragraph(" " + decimalFormat.format(averageGETNetworkLoad) + ""));
            table.addCell(cell);
            
            cell = new PdfPCell(new Paragraph(" Recv-RESP Network Load (messages) "));
            table.addCell(cell);
            cell = new PdfPCell(new Paragraph(" " + decimalFormat.format(averageRESPNetworkLoad) + ""));
            table.addCell(cell);

            cell = new PdfPCell(new Paragraph(" Redirection-ERROR Network Load (messages) "));
            table.addCell(cell);
            cell = new PdfPCell(new Paragraph(" " + decimalFormat.format(averageREDIRECTIONERRORNetworkLoad) + ""));
            table.addCell(cell);

            cell = new PdfPCell(new Paragraph(" Local Hits "));
            table.addCell(cell);
            cell = new PdfPCell(new Paragraph(" " + decimalFormat.format(averageNLocalHits)));
            table.addCell(cell);

            cell = new PdfPCell(new Paragraph(" Ratio Timeouts to Documents Requested "));
            table.addCell(cell);
            // Percentage rows are means of per-node percentages, as computed after the loop, not
            // ratios of totals.
            cell = new PdfPCell(new Paragraph(" " + decimalFormat.format(averageTimeoutsToRequests) + " %"));
            table.addCell(cell);

            cell = new PdfPCell(new Paragraph(" Ratio RP Interception Hits to Documents Received "));
            table.addCell(cell);
            cell = new PdfPCell(new Paragraph(" " + decimalFormat.format(averageRPInterceptionHitsToReceptions) + " %"));
            table.addCell(cell);

            cell = new PdfPCell(new Paragraph(" Ratio Remote Cache Interception Hits to Documents Received "));
            table.addCell(cell);
            cell = new PdfPCell(new Paragraph(" " + decimalFormat.format(averageRemoteCacheInterceptionHitsToReceptions) + " %"));
            table.addCell(cell);
            
            cell = new PdfPCell(new Paragraph(" Ratio Redirection Hits to Documents Received "));
            table.addCell(cell);
            cell = new PdfPCell(new Paragraph(" " + decimalFormat.format(averageRedirectionHitsToReceptions) + " %"));
            table.addCell(cell);
            
            cell = new PdfPCell(new Paragraph(" Ratio Local Hits to Documents Received "));
            table.addCell(cell);
            cell = new PdfPCell(new Paragraph(" " + decimalFormat.format(averageLocalHitsToReceptions) + " %"));
            table.addCell(cell);
            
            // With a 495-point text width, 90 % is 445.5 points, split 70:20 into about 346.5 and
            // 99 points. The width is not locked, so the percentage decides the size.
            table.setWidthPercentage(90);
          
            table.setHorizontalAlignment(Element.ALIGN_CENTER); 
            
            // The table goes into chapter three, which is added to the document right after. This
            // is the last addition in this method.
            catPart.add(table);
            document.add(catPart);
            File f;
            // histogram.png is removed only after every chart image has been read into memory
            // above.
            f = new File("histogram.png");
	          if(f.exists())
	          {
	        	  f.delete();
	          }
        
        }

        /**
         * Adds a right-aligned 12 pt bold line after three blank lines. It names the
         * operating-system user from the user.name property and gives the current local time as
         * month/day/four-digit year, a dash, then 24-hour hour:minute. It is the last content in
         * the temporary file, so it lands on the final page.
         */
        private void addReportDate() throws DocumentException {

        	Date date= new Date();
        	SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy - HH:mm");

          Paragraph paragraph = new Paragraph("\n\n\nReport generated by: " + System.getProperty("user.name") + ", " + format.format(date),smallBold);
          paragraph.setAlignment(Element.ALIGN_RIGHT);
          document.add(paragraph);

        }

        /**
         * Appends number blank paragraphs to paragraph. Zero or a negative number adds none.
         */
        private void addEmptyLine(Paragraph paragraph, int number) {

            for (int i = 0; i < number; i++) {
                paragraph.add(new Paragraph(" "));
            }

        }

        /**
         * Second pass over the finished temporary PDF. PdfReader loads it, and PdfStamper writes a
         * copy to fileName in which every page gets the watermark under the content, plus a
         * header, rule, footer and page number over it. Errors are handled here with the same
         * dialog as export, so export never sees them.
         */
        private void addBackgroundImageAndPages(){

        try
         {

         //We load the temporary generated file again in a "reader" and create here the PDF final.
         ClassLoader cl = this.getClass().getClassLoader();
         // export must already have closed the temporary file. Reading and writing use different
         // files, so the reader's source is never the stamper's output.
         PdfReader reader = new PdfReader(fileNameTmp);

         PdfStamper stamper = new PdfStamper(reader, new FileOutputStream(fileName));

         // The watermark is loaded once and repositioned on each page. Its plain width and height
         // are used to centre it.
         Image image = Image.getInstance(cl.getResource("resources/WaterMarks2.png"));

         // We create a pdf layer that is going to hold the background image; it is hidden from the layers panel and not printed.
         PdfLayer watermark = new PdfLayer("Watermark", stamper.getWriter());
         watermark.setOn(true);
         watermark.setOnPanel(false);
         watermark.setPrint("print",false);

         //Font for the title, footer and page numbers on each page.
         BaseFont bf = BaseFont.createFont();

         // We make a loop for every page, so it is really in the background

         for (int i = 0; i < stamper.getReader().getNumberOfPages();) {
           // i is raised before use, so pages run from 1 to the page count, matching the 1-based
           // numbering of PdfReader and PdfStamper. With 3 pages, pages 1, 2 and 3 are stamped.
           i++;
           // Under-content is drawn beneath the existing page content, so the report text stays on
           // top of the watermark.
           PdfContentByte cb = stamper.getUnderContent(i);
           Rectangle rectangle = stamper.getReader().getPageSizeWithRotation(i);
           cb.beginLayer(watermark);

           // We calculate where the watermark should be placed, in this case
           // only the center.

           float AbsoluteX = rectangle.getLeft() + (rectangle.getWidth() - image.getPlainWidth()) / 2;
           // On an A4 page (595 x 842) with a 200 x 100 image, x = (595-200)/2 = 197.5 and y =
           // (842-100)/2 = 371. This puts the image centre at the page centre.
           float AbsoluteY = rectangle.getBottom() + (rectangle.getHeight() - image.getPlainHeight()) / 2;
           image.setAbsolutePosition(AbsoluteX, AbsoluteY);
           cb.addImage(image);
           cb.endLayer();

           //We add a text on top of this page.
           PdfContentByte page = stamper.getOverContent(i);
           // Header and footer positions are offsets from this page's edges, so they follow each
           // page's size and rotation.
           Rectangle rect = reader.getPageSizeWithRotation(i);

           // we add the text to the page.

           page.beginText();

           page.setFontAndSize(bf, 9);
           // getRight(75) is the right edge minus 75 and getTop(40) the top minus 40. On A4 that
           // is x = 520, y = 802, and the right-aligned title ends at x = 520.
           page.showTextAligned(Element.ALIGN_RIGHT, " Statistics Report ", rect.getRight(75),
                                rect.getTop(40), 0);
           // Path operators are not allowed inside a text object, so the rule is drawn between
           // two text blocks.
           page.endText();
           // The rule uses absolute coordinates, from x 80 to 520 at y 795. Unlike the text
           // positions, it does not depend on rect, so on A4 it ends where the header text ends.
           page.setLineWidth(1f);
           page.moveTo(80,795);
           page.lineTo(520,795);
           page.stroke();
           page.beginText();
           page.setFontAndSize(bf, 7);
           // The footer is centred at the left edge plus 300, close to the A4 middle at 297.5, and
           // 15 points above the bottom edge.
           page.showTextAligned(Element.ALIGN_CENTER, "\u00a9 Alex Example", rect.getLeft(300),
                                rect.getBottom(15), 0);

           page.setFontAndSize(bf, 10);
           // The page total comes from the reader, giving for example "page 2 of 7". It is
           // right-aligned 75 points from the right edge and 32 points above the bottom, above the
           // footer.
           page.showTextAligned(Element.ALIGN_RIGHT, "page " + i + " of " + stamper.getReader().getNumberOfPages(),
                                rect.getRight(75), rect.getBottom(32), 0);

           page.endText();

         }

         // Closing the stamper completes statistics.pdf and releases the reader's use of the
         // temporary file, which export deletes next.
         stamper.close();
         
        }
         catch( Exception e)
       {
             // A failure here shows the dialog. Control then returns to export, which still
             // deletes the temporary file.
             JOptionPane.showMessageDialog(null ," Error during creation of statistics.pdf file "," An error occurred ",JOptionPane.INFORMATION_MESSAGE);
       }
      }

}
