package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.border.AbstractBorder;

/**
 * A one-pixel line border with rounded corners of the given arc, gray unless a colour is given.
 */
public class RoundedBorder extends AbstractBorder
{
    private final int arc;
    private Color borderColor;

    public RoundedBorder(int arc)
    {
        this(arc, Color.GRAY);
    }

    public RoundedBorder(int arc, Color color)
    {
        this.arc = arc;
        this.borderColor = color;
    }

    public final void setBorderColor(Color color)
    {
        this.borderColor = color;
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
    {
        Graphics2D g2 = (Graphics2D) g.create();
        try
        {
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setColor(borderColor);
            g2.drawRoundRect(x, y, width - 1, height - 1, arc * 2, arc * 2);
        }
        finally
        {
            g2.dispose();
        }
    }

    public Insets getBorderInsets(Component c)
    {
        int inset = 1 + arc / 2;
        return new Insets(inset, inset, inset, inset);
    }

    public boolean isBorderOpaque()
    {
        return false;
    }
}
