/*
 * Reacts to changes in the reset panel's state once a reset has been clicked. A value of 1 keeps
 * the listener editing; any other value restores the button and ends editing.
 */
package portal.diagnostics.ethernet;

import portal.publishers.RadioPublishedScalar;

import unnamed.IntHolder;
import unnamed.Refreshable3;

final class ValueChangeHandler implements Refreshable3 {
    private RadioPublishedScalar value;
    private ResetButtonPanel owner;

    ValueChangeHandler(ResetButtonPanel resetButtonPanel, RadioPublishedScalar resettableValue) {
        this.owner = resetButtonPanel;
        this.value = resettableValue;
    }

    public final void getSources() {
        // Nothing happens until the state has a value and a reset has been clicked.
        if (this.value.hasValue()) {
            int i = ((IntHolder) this.value.getValue()).intValue();
            if (this.owner.resetDone) {
                // While the value stays 1 the button stays disabled.
                if (i == 1) {
                    this.owner.listener.setEditing(true);
                    return;
                }
                this.owner.refresh();
                this.owner.listener.setEditing(false);
            }
        }
    }
}
