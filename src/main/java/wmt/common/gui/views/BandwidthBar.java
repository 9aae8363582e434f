/*
 * Draws a horizontal bar that compares a stored value with a current value, and prints a text
 * label over it. The current value comes from DeviceInfo when the unit is active and DeviceInfo's
 * frame is the set source; otherwise it comes from the RateScale source. The setters setLimits,
 * setUnit and setSource only store state and request a repaint. paintComponent turns that state
 * into a scale and draws the bar in order: background first, then the green part, then a red or
 * background end cap, and the text last.
 */
package wmt.common.gui.views;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

import unnamed.DeviceInfo;
import wmt.common.framework.RateScale;
import syviza.definition.CapacityType;

public final class BandwidthBar extends JComponent {
    /**
     * The configured amount, set as the first argument of setLimits, and compared with
     * currentValue() when the unit is not active.
     */
    private int value;

    /**
     * Set as the second argument of setLimits; it is shown first in the label and is the bar
     * length while the unit is active.
     */
    private int maximum;

    private CapacityType unit = CapacityType.none;

    private static final Color okColor = Color.GREEN;

    private static final Color alertColor = Color.RED;

    private RateScale source;

    public BandwidthBar() {
        setPreferredSize(new Dimension(100, 50));
        BevelBorder bevelBorder = new BevelBorder(BevelBorder.LOWERED);
        setBorder(bevelBorder);
    }

    protected final void paintComponent(Graphics g) {
        super.paintComponent(g);
        g.setColor(getForeground());
        Rectangle bounds = getBounds();
        Border border = getBorder();
        Rectangle area;
        if (border == null) {
            area = new Rectangle(0, 0, bounds.width, bounds.height);
        } else {
            Insets insets = border.getBorderInsets(this);
            area = new Rectangle(insets.left, insets.top,
                    bounds.width - insets.left - insets.right,
                    bounds.height - insets.top - insets.bottom);
        }
        // The scale is the larger of the two compared amounts, so the longer of them fills the
        // whole width. For example, with the unit inactive, value 40, current 80 and width 100:
        // the scale is 80, shownEnd is area.x+50 and currentEnd is area.x+100.
        int scale = DeviceInfo.isActive(unit) ? Math.max(maximum, DeviceInfo.getIndex(unit))
                : Math.max(value, currentValue());
        // A zero scale would divide by zero below, so the bar is skipped and only the label is
        // drawn.
        if (scale != 0) {
            int shown = DeviceInfo.isActive(unit) ? maximum : value;
            int shownEnd = area.x + shown * area.width / scale;
            int currentEnd = area.x
                    + (DeviceInfo.isActive(unit) ? DeviceInfo.getIndex(unit) : currentValue()) * area.width / scale;
            int capWidth = area.height / 4;
            // Green runs only to the shorter of the two ends, so the overlap is the part the two
            // amounts share.
            int end = Math.min(shownEnd, currentEnd);
            g.setColor(getBackground());
            drawBar(g, getBackground(), area, area.x, area.x + area.width);
            drawBar(g, okColor, area, area.x, end);
            // If current is below value, the rest is painted red and gets a red cap. If current is
            // above value, only a background-coloured cap is drawn at the end. If they are equal,
            // no cap is drawn.
            if (currentValue() < value) {
                drawBar(g, alertColor, area, end + 1, area.width);
                // A negative cap width makes the half-ellipse grow leftward from end+1, back over
                // the green part.
                drawRoundedCap(g, alertColor, area, end + 1, -capWidth);
            } else if (value < currentValue()) {
                drawRoundedCap(g, getBackground(), area, end + 1, -capWidth);
            }
        }
        g.setFont(getFont());
        if (isEnabled()) {
            g.setColor(getForeground());
        } else {
            g.setColor(Color.LIGHT_GRAY);
        }
        String text;
        // Without a source the label is empty, although the bar still draws from the stored
        // limits.
        if (source != null) {
            StringBuffer sBuffer = new StringBuffer().append(maximum).append(" / ");
            int current = currentValue();
            String rateText = sBuffer.append(DeviceInfo.isActive(unit) ? String.valueOf(DeviceInfo.getIndex(unit))
                    : String.valueOf(source.toMbps(current))).append(" Mbps").toString();
            String detailText = new StringBuffer().append(" (").append(value).append(" / ").append(currentValue())
                    .append(" ").append(source.getUnitName()).append(")").toString();
            // With the unit active, the label is only "maximum / index Mbps". Otherwise the value,
            // the current amount and the source's unit name are appended in parentheses.
            text = DeviceInfo.isActive(unit) ? rateText : new StringBuffer().append(rateText).append(detailText).toString();
        } else {
            text = "";
        }
        // The string bounds centre the text: x is half the spare width, and the baseline y is half
        // of area height plus text height.
        Rectangle stringBounds = g.getFontMetrics().getStringBounds(text, g).getBounds();
        Rectangle clip = g.getClipBounds();
        try {
            g.drawString(text, (area.width - stringBounds.width) / 2, (area.height + stringBounds.height) / 2);
        } finally {
            // The clip taken before drawing is put back even if drawString throws.
            g.setClip(clip);
        }
    }

    /**
     * DeviceInfo's level is used only when the unit is active and its frame is this exact source,
     * compared by reference. Otherwise the index is converted by the source, or the result is 0
     * when there is no source.
     */
    private int currentValue() {
        if (!DeviceInfo.isActive(unit) || DeviceInfo.getFrame(unit) != source)
            return source == null ? 0 : source.unitsFor(DeviceInfo.getIndex(unit));
        return DeviceInfo.getLevel(unit);
    }

    /** Draws a half-elliptic cap of the given signed width, row by row with shading. */
    private void drawRoundedCap(Graphics canvas, Color color, Rectangle area, int capStart,
            int direction) {
        if (!isEnabled()) return;
        // One more than the area height gives the row count to mirror. rowCount is half of that,
        // rounded up, since each row is drawn at the top and again at the bottom.
        int capSize = area.height + 1;
        int rowCount = (capSize + 1) / 2;
        for (int row = 0; row < rowCount; row++) {
            // curve is 1 at row 0 and falls toward 0 at mid-height, so the width sqrt(1-curve²)
            // grows from 0 at the edges. For example, with height 19 and direction -4: row 0 gives
            // width 0, and row 9 gives (int)(-4·0.995) = -3.
            double curve = (capSize / 2.0 - (double) row) / (capSize / 2);
            int size = (int) (direction * Math.sqrt(1.0 - curve * curve));
            canvas.setColor(shadeColor(color, row, capSize));
            canvas.drawLine(capStart, row, capStart + size, row);
            canvas.drawLine(capStart, area.height - row, capStart + size, area.height - row);
        }
    }

    private void drawBar(Graphics canvas, Color color, Rectangle area, int start, int end) {
        if (!isEnabled()) return;
        int size = area.height + 1;
        // Like the cap, the rows are mirrored, so each loop pass paints one top row and its
        // matching bottom row.
        int cols = (size + 1) / 2;
        for (int i = 0; i < cols; i++) {
            canvas.setColor(shadeColor(color, i, size));
            canvas.drawLine(start, i, end, i);
            canvas.drawLine(start, area.height - i, end, area.height - i);
        }
    }

    private Color shadeColor(Color color, int row, int rows) {
        int blue = percentMarker(color.getBlue(), row, rows);
        int red = percentMarker(color.getRed(), row, rows);
        int green = percentMarker(color.getGreen(), row, rows);
        return new Color(red, green, blue);
    }

    /**
     * Scales a colour channel to 60% plus up to 40% times factor/base. Rows near the edges are
     * darker and the middle is lighter. For example, channel 255 at row 0 gives 153, and at row 9
     * of 20 it gives 198.
     */
    private static int percentMarker(double value, double factor, double base) {
        return (int) (value * 0.6 + value * (1.0 - 0.6) * (factor / base));
    }

    /**
     * current becomes the value compared with currentValue(); furthest becomes the maximum shown
     * first in the label.
     */
    public final void setLimits(int current, int furthest) {
        value = current;
        maximum = furthest;
        invalidate();
        repaint();
    }

    public final void setUnit(CapacityType unit) {
        // Null falls back to none, the capacity type with no rate, so paint code never sees a null
        // unit.
        if (unit == null)
            this.unit = CapacityType.none;
        else
            this.unit = unit;
        invalidate();
        repaint();
    }

    /**
     * A null source empties the label and makes currentValue() fall back to 0 unless DeviceInfo
     * supplies the level.
     */
    public final void setSource(RateScale source) {
        this.source = source;
        invalidate();
        repaint();
    }
}
