package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The rows of one side of the ring diagram: while both of its conditions hold, the side's path is
 * assigned and active, and each row names the side in its tool tip; otherwise the rows have none.
 */
final class RowGroup {
    private final String caption;
    private final StartupGate assigned;
    private final StartupGate active;
    private final List rows = new ArrayList();

    RowGroup(String caption, StartupGate assigned, StartupGate active) {
        this.caption = caption;
        this.assigned = assigned;
        this.active = active;
    }

    final void addRow(StackedRowPanel row) {
        rows.add(row);
    }

    final void refresh() {
        String tip = assigned.isAvailable() && active.isAvailable() ? caption : null;
        for (Iterator i = rows.iterator(); i.hasNext();) {
            ((StackedRowPanel) i.next()).setToolTipText(tip);
        }
    }
}
