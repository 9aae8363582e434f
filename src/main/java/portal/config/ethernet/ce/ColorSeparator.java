/*
 * Panel that, after normal painting, draws one horizontal line across its full width; minimum and
 * preferred size are both 4 by 1.
 */
package portal.config.ethernet.ce;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

public final class ColorSeparator extends JPanel
{
    public void paint(final Graphics g)
    {
        super.paint(g);
        // Integer division sets the line height: a height of 5 gives y 2, and a height of 1 gives
        // y 0.
        g.drawLine(0, this.getHeight() / 2, this.getWidth(), this.getHeight() / 2);
    }

    public ColorSeparator(final Color foreground, final int size)
    {
        super();
        this.setForeground(foreground);
        this.setMinimumSize(new Dimension(4, 1));
        this.setPreferredSize(new Dimension(4, 1));
    }

}
