package unnamed;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import wmt.common.framework.UnitType;

/**
 * Watches the circuits of one component row of the component list: while the component carries a
 * circuit its row is framed, and the grid is repainted on every change. A ghosted row is never
 * framed, since the component is not really there.
 */
final class ComponentCircuitListener implements CircuitListener {
    private final JPanel row;
    private final boolean ghosted;
    private final UnitType type;
    private final GridPanelBuilder grid;

    ComponentCircuitListener(JPanel row, boolean ghosted, UnitType type, GridPanelBuilder grid) {
        this.row = row;
        this.ghosted = ghosted;
        this.type = type;
        this.grid = grid;
    }

    /**
     * Called with whether the component now has a connected circuit.
     */
    public final void circuitsChanged(boolean connected) {
        if (connected && !ghosted) {
            row.setBorder(GridPanelBuilder.grayBorder);
        } else {
            row.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        }
        row.setToolTipText(connected ? type.getName() : null);
        grid.refresh();
    }
}
