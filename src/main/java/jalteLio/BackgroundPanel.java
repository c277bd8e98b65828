package jalteLio;

import java.awt.BorderLayout;
import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Panel that paints an image of the class path as its background, stretched over the whole panel
 * 
 */

public class BackgroundPanel extends JPanel{
	
	private ImageIcon image = null;
	
	/**
	 * The panel starts with a BorderLayout, as JPanel would start with a FlowLayout.
	 */
	public BackgroundPanel(String imagePath) {
		super(new BorderLayout());
		ClassLoader cl = this.getClass().getClassLoader();
		image = new ImageIcon(cl.getResource(imagePath));
	}
	
	protected void paintComponent(Graphics g) {
		
		super.paintComponent(g);
		g.drawImage(image.getImage(), 0, 0, getWidth(), getHeight(), this);
	}

}
