/*
 * Writes the spinner's value back into hintSource as an IntHolder on each data change, but does
 * nothing without a hintSource or while SliderUpdater has focused or changed set, so its own
 * updates are not echoed back.
 */
package portal.ui.widgets;

import java.math.BigDecimal;

import unnamed.DataListener;
import unnamed.IntHolder;
import unnamed.SourceEvent;

final class ValueChangeHandler implements DataListener {

    ValueChangeHandler(final SpinnerFieldWidget owner_) {
        this.owner = owner_;
    }

    @Override
    public final void onDataChanged(final SourceEvent event) {
        if (owner.hintSource == null) {
            // no-op

        } else if (owner.focused) {
            // no-op

        } else if (owner.changed) {
            // no-op

        } else {
            owner.hintSource.setValue(new IntHolder((BigDecimal) owner.spinner
                    .getValue()));
        }
    }

    private SpinnerFieldWidget owner;
}
