/*
 * Label that paints an animated, diagonally striped bar behind its text. The span from minimum to
 * current is filled in a strong tint and the rest of the track in a faint tint, both of the same
 * theme color, and the stripe phase follows the clock. setCurrent stores the value and repaints;
 * the stripes only move when something triggers a repaint. The label text is painted last, over
 * both parts.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Similar to JProgressBar, but it starts at the LHS and fills in the color as the value increases
 */
public final class ProgressBarLabel extends JLabel
{
    /**
     * Used as a divisor of the current time, so it must not be zero.
     */
    private int period; // milliseconds per stripe step
    private int minimum = 0;
    private int maximum = 100;
    private int current;

    private final Color primary = PortalLookAndFeel.getColor("PrimaryTwo");
    /**
     * Alpha 225 for the filled part and 56 for the remaining track.
     */
    private final Color fillColor = new Color(primary.getRed(), primary.getGreen(), primary.getBlue(), 225);
    private final Color trackColor = new Color(primary.getRed(), primary.getGreen(), primary.getBlue(), 56);
    public ProgressBarLabel(final int $millisecondsPerTick)
    {
        super();
        period = $millisecondsPerTick;
        setHorizontalAlignment(SwingConstants.CENTER);
        setFont(PortalLookAndFeel.getDefaultFont());
    }

    public final void paint(final Graphics $graphics)
    {
        // Equal bounds skip the bar entirely, which avoids dividing by zero below.
        if(minimum != maximum)
        {
            Graphics done = $graphics.create();
            Dimension file = getSize();
            // Leaves a 4-pixel margin on each side. For example, a width of 108 with min 0, max
            // 100 and current 25 gives an inner width of 100 and a filled width of 25 starting at
            // x 4.
            Dimension rectangle = new Dimension(file.width - 8, file.height - 8);
            Rectangle bounds = new Rectangle(4, 4, rectangle.width * (current - minimum)
                    / (maximum - minimum), rectangle.height);
            drawStripes(done, bounds, fillColor);
            done.dispose();
            done = $graphics.create();

            file = getSize();
            rectangle = new Dimension(file.width - 8, file.height - 8);
            int end = rectangle.width * (current - minimum) / (maximum - minimum);
            // Continuing the example, the track starts at x 29 and is 75 wide, so the two parts
            // meet without overlap.
            bounds = new Rectangle(end + 4, 4, rectangle.width - end, rectangle.height);

            drawStripes(done, bounds, trackColor);
            done.dispose();
        }
        super.paint($graphics);
    }

    private void drawStripes(final Graphics $graphics, final Rectangle $rect, final Color $color)
    {
        final int y = $rect.y + $rect.height;
        final int delta = $rect.height * 3 / 4;
        // Stripes shift one pixel per period, measured from the segment's x so both parts stay
        // aligned. A height of zero throws ArithmeticException in the modulo.
        int start = (int) ((System.currentTimeMillis() / period - $rect.x) % $rect.height);
        $graphics.setClip($rect.x, $rect.y, $rect.width, $rect.height);
        $graphics.setColor($color);
        // Starting two stripe steps to the left ensures the slanted shapes cover the left edge.
        // Each shape is a parallelogram that is 3/4 of the height wide, repeated every full
        // height, so gaps are a quarter of the height.
        for (int x = $rect.x + start - ($rect.height << 1); x < $rect.x + $rect.width; x += $rect.height)
        {
            $graphics.fillPolygon(new int[] { x, x + $rect.height, x + $rect.height + delta, x + delta }, new int[] {
                    y, $rect.y, $rect.y, y }, 4);
        }
        // Outlines each segment inside its clip, one pixel in from the right and bottom.
        $graphics.setColor(PortalLookAndFeel.getColor("SecondaryThree"));
        $graphics.drawRect($rect.x, $rect.y, $rect.width - 1, $rect.height - 1);
    }

    public final void reset(final int $min)
    {
        minimum = $min;
    }

    public final void setMaximum(final int $max)
    {
        maximum = $max;
    }

    public final void setCurrent(final int $current)
    {
        current = $current;
        repaint();
    }
}
