/*
 * A JLabel subclass whose two-argument paint paints the label, then a rounded rectangle inset
 * inside the given component.
 */
package Demo;

import java.awt.Color;
import java.awt.Graphics;
import java.io.Serializable;

import javax.swing.JComponent;
import javax.swing.JLabel;


public class WorldClock extends JLabel implements Serializable {
	private transient Color color;
	private boolean rectangular;
	
	
	public void paint(Graphics g, JComponent c) {
		super.paint(g);
        // For a 200x100 component this draws at (2,2) with size 196x96 and corner arcs of 50.
        g.drawRoundRect(2, 2, c.getWidth() - 4, c.getHeight() - 4, 50, 50);
    }
	
}
