/*
 * A ScaledLayout created with 0.0 whose scrollable panel gets the look-and-feel default font and
 * holds one TextLabelRenderer showing the given text.
 */
package unnamed;

import java.awt.Color;

import wmt.common.components.ScrollablePanel;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class StyledLabelRow extends ScaledLayout
{
    public static final Color textColor = new Color(9474192);
    public static final Color backgroundColor = new Color(1082163328, true);

    public StyledLabelRow(String text)
    {
        super(0.0D);
        ScrollablePanel panel;
        (panel = this.getPanel()).setFont(PortalLookAndFeel.getDefaultFont());
        // The font is set on the panel before the renderer is created from that panel.
        TextLabelRenderer renderer = new TextLabelRenderer(text, panel);
        this.addComponent(renderer);
    }
}
