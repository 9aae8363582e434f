/*
 * Builds a JLabel whose icon is a 10 by 5 antialiased black outline of a shape with rounded ends.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * A label showing a small rounded outline icon.
 */
final class Filler extends JLabel {
  public Filler() {
    Dimension prefSize = new Dimension(10, 5);
    BufferedImage icon =
        new BufferedImage(prefSize.width, prefSize.height, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = (Graphics2D) icon.getGraphics();
    g.setColor(Color.black);
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.setStroke(new BasicStroke(0.5f));
    // With a height of 5 the arcs use a 4 by 4 box. The left arc spans 90 to 270 degrees at x 0,
    // and the right arc spans 270 through 90 at x 5.
    int portHeight = prefSize.height - 1;
    g.drawArc(0, 0, portHeight, portHeight, 90, 180);
    g.drawArc(prefSize.width - prefSize.height, 0, portHeight, portHeight, 270, 180);
    // The straight edges join the arcs at y 0 and y 4, each running from x 3 to x 6.
    g.drawLine(portHeight / 2 + 1, 0, prefSize.width - portHeight / 2 - 2, 0);
    g.drawLine(portHeight / 2 + 1, portHeight, prefSize.width - portHeight / 2 - 2, portHeight);
    g.dispose();
    // Finally set up the component.
    this.setIcon(new ImageIcon(icon));
  }
}
