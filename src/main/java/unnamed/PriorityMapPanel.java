package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComponent;

import wmt.common.gui.views.ManagedPanel;

/**
 * One priority map of a circuit panel: the map's table with its set-default button below it.
 */
final class PriorityMapPanel {
    private final ManagedPanel panel = new ManagedPanel(new BorderLayout());

    PriorityMapPanel(Callback table, DefaultButtonPanel buttons) {
        panel.add(table.getComponent(), "Center");
        panel.add(buttons.getPanel(), "South");
    }

    public final JComponent getComponent() {
        return panel;
    }
}
