package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * The label of one channel in a channel list: the channel's name after a swatch in the colour
 * the channel is drawn in elsewhere, such as its slice of a meter.
 */
final class ChannelLabel {
    private final JLabel label;
    private Color color = Color.GRAY;

    ChannelLabel(ViewModel channel) {
        label = new JLabel(channel.getLabel());
        label.setIcon(new Swatch());
    }

    final JComponent getComponent() {
        return label;
    }

    final void setColor(Color color) {
        this.color = color;
        label.repaint();
    }

    /** A small square filled with the label's current colour. */
    private final class Swatch implements Icon {

        public final void paintIcon(Component c, Graphics g, int x, int y) {
            g.setColor(color);
            g.fillRect(x, y, getIconWidth(), getIconHeight());
            g.setColor(Color.BLACK);
            g.drawRect(x, y, getIconWidth() - 1, getIconHeight() - 1);
        }

        public final int getIconWidth() {
            return 10;
        }

        public final int getIconHeight() {
            return 10;
        }
    }
}
