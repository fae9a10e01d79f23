/*
 * Shows a JFrame holding a 600x600 panel with a label of a 100x100 scaled image loaded from a
 * fixed absolute file path; main builds a separate JFrame rather than an instance of this class.
 */
package Demo;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

@SuppressWarnings("serial")
public class RoundPanel extends JFrame { 
    public static void main(String[] args) { 
        JFrame jf = new JFrame(); 
       JPanel panel=new JPanel();
       jf.setBounds(100, 120, 800, 800); 
       panel.setBounds(10, 10, 600, 600); 
       Image image = jf.getToolkit().getImage("C:\\Users\\user\\Desktop\\pic1.png");
		Image new_image=  image.getScaledInstance(100, 100, Image.SCALE_SMOOTH);
       ImageIcon imageIcon = new ImageIcon(new_image);
	   JLabel lb = new JLabel(imageIcon);
	
       panel.add(lb);
        jf.getContentPane().add(panel); 
        // A null layout lets the panel keep the bounds set earlier; it is applied before the frame
        // is shown.
        jf.getContentPane().setLayout(null); 
        jf.setVisible(true); 
    } 
}
