package unnamed;

import javax.swing.JPanel;

/**
 * An empty, see-through panel that fills the room left in a layout.
 */
public final class SpacerPanel extends JPanel {

    public SpacerPanel() {
        super(null);
        setOpaque(false);
    }
}
