/*
 * A list selection model that passes on value-changed events only while its enabled field is true,
 * which the constructor sets.
 */
package unnamed;

import javax.swing.DefaultListSelectionModel;

public final class GatedSelectionModel extends DefaultListSelectionModel {

    public GatedSelectionModel() {
        enabled = true;
    }

    protected final synchronized void fireValueChanged(final int i, final int j) {
        // A suppressed event is dropped, not queued for later.
        if (enabled) {
            super.fireValueChanged(i, j);
        }
    }

    protected final synchronized void fireValueChanged(final int i, final int j, final boolean flag) {
        if (enabled) {
            super.fireValueChanged(i, j, flag);
        }
    }

    private boolean enabled;
}
