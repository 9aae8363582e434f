package wmt.common.gui.views;

import java.awt.Color;
import java.awt.Font;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Contains a label's text and color and the width of the label
 */
final class MeasuredLabel {
    public String text;
    public Color color;
    public int width;
    Font font = PortalLookAndFeel.c().deriveFont(16f);

    /**
     * Constructs the MeasuredLabel
     * @param owner The panel whose canvas measures the text
     * @param S The text of the label
     * @param color The color of the label
     */
    public MeasuredLabel(LegendPanel2 owner, String S, Color color) {
        this.text = S;
        this.color = color;
        // The width is measured in pixels with the 16 point derived font, using the owner's
        // canvas. The owner's canvas must therefore exist already.
        width = owner.component.getFontMetrics(font).stringWidth(text);
    }
}
