/*
 * Refreshes a spinner widget from its sources: maximum in errorSource, minimum in primarySource,
 * value in hintSource, step in noteSource and enabled flag in enabledSource. While the updater is
 * not ready, labels and spinner are disabled. Otherwise it records whether the value is in range,
 * sets step and bounds, then the value, each under a flag that ValueChangeHandler checks so these
 * writes are not echoed back.
 */
package portal.ui.widgets;

import java.math.BigDecimal;

import unnamed.IntHolder;
import unnamed.Refreshable3;

final class SliderUpdater implements Refreshable3 {

    SliderUpdater(final SpinnerFieldWidget owner_) {
        this.owner = owner_;
    }

    @Override
    public final void getSources() {
        if (!owner.updater.allReady()) {
            owner.label.setEnabled(false);
            owner.trailingLabel.setEnabled(false);
            owner.panel.setManagedEnabled(owner.spinner, false);

        } else {
            owner.panel.setManagedEnabled(owner.spinner, true);

            IntHolder max = (IntHolder) owner.errorSource.getValue();
            IntHolder min = (IntHolder) owner.primarySource.getValue();
            IntHolder value = (IntHolder) owner.hintSource.getValue();

            // whether the value lies within the bounds at the widget's scale
            BigDecimal upper = max.bigDecimalValue().setScale(owner.width, BigDecimal.ROUND_FLOOR);
            BigDecimal lower = min.bigDecimalValue().setScale(owner.width, BigDecimal.ROUND_FLOOR);
            // value.max(upper) equals upper only when the value is at most upper, and
            // value.min(lower) equals lower only when it is at least lower; compareTo ignores
            // scale. Example: width 1 floors a maximum of 10.57 to 10.5, so a value of 10.55 is
            // out of range.
            boolean inRange = value.bigDecimalValue().max(upper).compareTo(upper) == 0
                    && value.bigDecimalValue().min(lower).compareTo(lower) == 0;

            SpinnerFieldWidget.updateRange(owner,
                    value,
                    inRange);

            try {
                owner.focused = true;
                {
                    owner.spinner.setStepSize(
                            ((IntHolder) owner.noteSource.getValue()).bigDecimalValue());

                    owner.spinner.setMaximum(max.bigDecimalValue(),
                            value.bigDecimalValue());

                    owner.spinner.setMinimum(min.bigDecimalValue(),
                            value.bigDecimalValue());

                    owner.label.setEnabled(((Boolean) owner.enabledSource.getValue()));

                    owner.trailingLabel.setEnabled(
                            ((Boolean) owner.enabledSource.getValue()));

                    // The spinner is enabled only when the maximum is not below the minimum and
                    // the enabled flag is true.
                    owner.panel.setManagedEnabled(owner.spinner,
                            max.compareTo(min) >= 0 && (((Boolean) owner.enabledSource.getValue())));
                }
            } finally {
                owner.focused = false;
            }

            try {
                owner.changed = true;
                {
                    owner.spinner.setValue(value.bigDecimalValue());
                }
            } finally {
                owner.changed = false;
            }

        }
    }

    private SpinnerFieldWidget owner;
}
