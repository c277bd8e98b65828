/*
 * Builds a vertical 3D bar chart with JFreeChart from a two-dimensional array of values, saves it
 * in the working directory as a 400 by 550 pixel PNG named histogram.png, and returns it.
 * createHistogram wraps the array in a category dataset and passes it to createChart, which tilts
 * the axis labels and turns off bar outlines.
 */
package jalteLio;

import java.io.File;
import java.io.IOException;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer3D;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.general.DatasetUtilities;

public class HistogramChart
{

	public JFreeChart createHistogram(double[][] data,String title,String x,String y, Comparable[] rowKeys,Comparable[] columnKeys)
	{
		// data[i][j] is the value for rowKeys[i] and columnKeys[j], so the key arrays must match
		// the array's dimensions.
		final CategoryDataset dataset = DatasetUtilities.createCategoryDataset(rowKeys, columnKeys, data);
		
		final JFreeChart chart = createChart(dataset,title,x,y);

		try {
			// A failed write is ignored, so the chart is returned whether or not the file was
			// saved.
			ChartUtilities.saveChartAsPNG(new File("histogram.png"), chart, 400, 550);
		} catch (IOException e) { }

		return chart;
	} 

	public JFreeChart createChart(final CategoryDataset dataset,String title,String x,String y) 
	{

		// Legend off, tooltips on, URLs off.
		final JFreeChart chart = ChartFactory.createBarChart3D( title, x, y, dataset, PlotOrientation.VERTICAL, false, true, false);

		final CategoryPlot plot = chart.getCategoryPlot();
	
		CategoryAxis axis = plot.getDomainAxis();
		// Category labels are tilted upward by pi/8, which is 22.5 degrees.
		axis.setCategoryLabelPositions(CategoryLabelPositions.createUpRotationLabelPositions(Math.PI / 8.0));

		// The cast holds because createBarChart3D installs a BarRenderer3D.
		final BarRenderer3D renderer = (BarRenderer3D)plot.getRenderer();

		renderer.setDrawBarOutline(false);

		return chart;
	}


}
