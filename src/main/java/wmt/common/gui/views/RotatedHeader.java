package wmt.common.gui.views;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

/**
 * A header in the narrow side bar of a timeline: a coloured band over the rows of one group,
 * with the group's name written upwards along it. The same colours mark the group headers of
 * the tables.
 */
public final class RotatedHeader
{
    /** Background of the band and of the group headers. */
    public static final Color HEADER_COLOR = new Color(102, 102, 153);

    /** Text of the band and of the group headers. */
    public static final Color TEXT_COLOR = Color.WHITE;

    private final String text;
    private final int top;
    private final int height;

    /**
     * @param text   the name written along the band
     * @param top    the first pixel row of the band
     * @param height the height of the band in pixels
     */
    public RotatedHeader(String text, int top, int height)
    {
        this.text = text;
        this.top = top;
        this.height = height;
    }

    /**
     * Paints the band across the given width and centres the text on it, turned a quarter to the
     * left so that it reads from the bottom up. Text longer than the band starts at its bottom.
     */
    public final void paintBand(Graphics2D g, int width)
    {
        g.setColor(HEADER_COLOR);
        g.fillRect(0, top, width, height);

        FontMetrics metrics = g.getFontMetrics();
        AffineTransform saved = g.getTransform();
        // After the turn, x runs up along the band from its bottom and y across the side bar.
        g.translate(0, top + height);
        g.rotate(-Math.PI / 2);
        g.setColor(TEXT_COLOR);
        int x = Math.max(0, (height - metrics.stringWidth(text)) / 2);
        int y = (width + metrics.getAscent() - metrics.getDescent()) / 2;
        g.drawString(text, x, y);
        g.setTransform(saved);
    }
}
