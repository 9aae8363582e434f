/*
 * Paints a filled rectangle with rounded corners and a border onto a Graphics2D; each side can be
 * turned off. The interior is filled as a centre block plus four edge strips. Each corner is then
 * drawn as a quarter arc when both of its sides are on, or as a filled square with straight border
 * stubs otherwise. Finally, the straight border segments between the corners are drawn. The
 * setters change colours and sides before paint is called.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

public final class RoundedRectPainter
{
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    /**
     * Corner size. paint assumes width and height are each at least twice this; otherwise the
     * centre block and edge strips get negative sizes.
     */
    private int radius;
    private Color fillColor = Color.white;
    private Color borderColor = Color.black;
    /**
     * Turning a side off also squares both corners it touches and leaves that side's border
     * undrawn.
     */
    private boolean left = true;
    private boolean right = true;
    private boolean top = true;
    private boolean bottom = true;
    private int strokeWidth = 1;

    public RoundedRectPainter(int x, int y, int width, int height, int radius)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.radius = radius;
    }

    public final void paint(Graphics2D g)
    {
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setStroke(new BasicStroke(strokeWidth));
        g.setColor(fillColor);
        // With x=0, y=0, width 100, height 40 and radius 8, the centre block starts at 8,8 and is
        // 84 by 24, and the strips fill 8-pixel bands on each side up to the corners.
        g.fillRect(x + radius, y + radius, width - (radius << 1), height - (radius << 1));
        g.fillRect(x + radius, y, width - (radius << 1), radius);
        g.fillRect(x + radius, y + height - radius, width - (radius << 1), radius);
        g.fillRect(x, y + radius, radius, height - (radius << 1));
        g.fillRect(x + width - radius, y + radius, radius, height - (radius << 1));
        // Arc angles start at 3 o'clock and run counter-clockwise, so 90 to 180 covers the
        // top-left quarter of a 2*radius square placed at the corner.
        if (left && top)
        {
            g.setColor(fillColor);
            g.fillArc(x, y, radius << 1, radius << 1, 90, 90);
            g.setColor(borderColor);
            g.drawArc(x, y, radius << 1, radius << 1, 90, 90);
        }
        else
        {
            // A square corner is filled completely, and only the enabled sides get a border stub
            // running from the corner point.
            g.setColor(fillColor);
            g.fillRect(x, y, radius, radius);
            g.setColor(borderColor);
            if (left)
                g.drawLine(x, y, x, y + radius);
            if (top)
                g.drawLine(x, y, x + radius, y);
        }
        if (left && bottom)
        {
            g.setColor(fillColor);
            g.fillArc(x, y + height - (radius << 1), radius << 1, radius << 1, 180, 90);
            g.setColor(borderColor);
            g.drawArc(x, y + height - (radius << 1), radius << 1, radius << 1, 180, 90);
        }
        else
        {
            g.setColor(fillColor);
            g.fillRect(x, y + height - radius, radius, radius);
            g.setColor(borderColor);
            if (bottom)
                g.drawLine(x, y + height, x + radius, y + height);
            if (left)
                g.drawLine(x, y + height, x, y + height - radius);
        }
        if (right && top)
        {
            g.setColor(fillColor);
            g.fillArc(x + width - (radius << 1), y, radius << 1, radius << 1, 0, 90);
            g.setColor(borderColor);
            g.drawArc(x + width - (radius << 1), y, radius << 1, radius << 1, 0, 90);
        }
        else
        {
            g.setColor(fillColor);
            g.fillRect(x + width - radius, y, radius, radius);
            g.setColor(borderColor);
            if (top)
                g.drawLine(x + width, y, x + width - radius, y);
            if (right)
                g.drawLine(x + width, y, x + width, y + radius);
        }
        if (right && bottom)
        {
            g.setColor(fillColor);
            g.fillArc(x + width - (radius << 1), y + height - (radius << 1), radius << 1, radius << 1, 270, 90);
            g.setColor(borderColor);
            g.drawArc(x + width - (radius << 1), y + height - (radius << 1), radius << 1, radius << 1, 270, 90);
        }
        else
        {
            g.setColor(fillColor);
            g.fillRect(x + width - radius, y + height - radius, radius, radius);
            g.setColor(borderColor);
            if (right)
                g.drawLine(x + width, y + height, x + width, y + height - radius);
            if (bottom)
                g.drawLine(x + width, y + height, x + width - radius, y + height);
        }
        // Border lines run along x, x+width, y and y+height, so the outline spans one pixel more
        // than width and height.
        g.setColor(borderColor);
        if (left)
            g.drawLine(x, y + radius, x, y + height - radius);
        if (top)
            g.drawLine(x + radius, y, (x + width - radius), y);
        if (right)
            g.drawLine(x + width, y + radius, (x + width), y + height - radius);
        if (bottom)
            g.drawLine(x + radius, y + height, (x + width - radius), y + height);
        // Leaves a default stroke and default antialiasing on g afterwards, whatever they were
        // before paint.
        g.setStroke(new BasicStroke());
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);
    }

    public final void setFillColor(Color color)
    {
        fillColor = color;
    }

    public final void setBorderColor(Color color)
    {
        borderColor = color;
    }

    public final void setLeft(boolean flag)
    {
        left = flag;
    }

    public final void setRight(boolean flag)
    {
        right = flag;
    }

    public final void setTop(boolean flag)
    {
        top = flag;
    }

    public final void setBottom(boolean flag)
    {
        bottom = flag;
    }

    public final void setStrokeWidth(int width)
    {
        strokeWidth = width;
    }
}
