package unnamed;

import javax.swing.JLabel;

/**
 * The opaque label that a text cell renderer paints, so the cell's background shows.
 */
final class VlanRangeField extends JLabel {

    VlanRangeField() {
        setOpaque(true);
    }
}
