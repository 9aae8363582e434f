/*
 * Keeps an overlay label centred over a link arrow. It places the label once when built, and again
 * whenever the component it is registered on moves or resizes.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JLabel;

final class CenteredLabelListener extends ComponentAdapter
{
    private LinkArrow anchor;
    private JLabel label;

    /**
     * The panel argument is not stored.
     */
    CenteredLabelListener(final TxStatusPanel panel, final LinkArrow anchor,
                          final JLabel overlay)
    {
        this.anchor = anchor;
        label = overlay;
        centerLabel();
    }

    private void centerLabel()
    {
        Rectangle bounds = anchor.getBounds();
        Dimension labelSize = label.getSize();
        // Offsets by half the size difference on each axis, with integer division. Example: an
        // arrow at x 10 with width 50 and a label of width 20 gives x 10 + 15 = 25.
        label.setLocation
            (bounds.x + (bounds.width - labelSize.width) / 2,
             bounds.y + (bounds.height - labelSize.height) / 2);
    }

    public void componentMoved(final ComponentEvent e)
    {
        centerLabel();
    }

    public void componentResized(final ComponentEvent e)
    {
        centerLabel();
    }
}
