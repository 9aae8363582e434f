/*
 * Redraws a progress panel from its sources. Until the binder reports every source ready, the bar
 * is indeterminate and both buttons are disabled. Afterwards bounds and position are set in units
 * of the step, each button is enabled by whether the current value can still move that way, and
 * the bar text and tooltip are filled in.
 */
package portal.ui.widgets;

import unnamed.IntHolder;
import unnamed.Refreshable3;
import unnamed.Messages;

final class ProgressUpdater implements Refreshable3 {

    ProgressUpdater(final ProgressPanel r) {
        this.owner = r;
    }

    @Override
    public final void getSources() {
        if (!owner.binder.allReady()) {
            owner.panel.applyEnabled(false);
            owner.progressBar.setIndeterminate(true);
            owner.progressBar.setStringPainted(false);
            owner.progressBar.setToolTipText(null);

            owner.decrementButton.setEnabled(false);
            owner.incrementButton.setEnabled(false);

        } else {
            owner.panel.applyEnabled(true);
            owner.progressBar.setIndeterminate(false);

            float value = ((IntHolder) owner.valueSource.getValue()).floatValue();

            // Bounds and position are divided by the step and rounded. Example: min 0, max 100,
            // step 5 and current 25 give minimum 0, maximum 20 and value 5.
            owner.progressBar.setMinimum(
                    Math.round(((IntHolder) owner.minSource.getValue()).floatValue() / value));

            owner.progressBar.setMaximum(
                    Math.round(((IntHolder) owner.maxSource.getValue()).floatValue() / value));

            int position = Math.round(
                    ((IntHolder) owner.enabledSource.getValue()).floatValue() / value);

            owner.progressBar.setValue(position);
            owner.progressBar.setStringPainted(true);

            // Minus is enabled only while the current value is above the minimum, plus only while
            // it is below the maximum, both compared without scaling.
            owner.decrementButton.setEnabled(
                    ((IntHolder) owner.minSource.getValue()).floatValue() < ((IntHolder) owner.enabledSource.getValue()).floatValue());

            owner.incrementButton.setEnabled(
                    ((IntHolder) owner.maxSource.getValue()).floatValue() > ((IntHolder) owner.enabledSource.getValue()).floatValue());

            // Any nonzero rounded position shows the current value itself; a position rounding to
            // 0 shows the zero-value message. Example: step 5 and current 2 give 0.4, which rounds
            // to 0.
            if (position < 0) {
                owner.progressBar.setString(
                        ((IntHolder) owner.enabledSource.getValue()).toString());

            } else if (position > 0) {
                owner.progressBar.setString(
                        ((IntHolder) owner.enabledSource.getValue()).toString());

            } else {
                owner.progressBar.setString(Messages.ZERO_VALUE.format(new String[0]));

            }

            // An empty label removes the tooltip instead of showing an empty one.
            owner.progressBar.setToolTipText(
                    ((String) owner.labelSource.getValue()).length() == 0
                                    ? null
                                    : ((String) owner.labelSource.getValue()));

        }

    }

    private ProgressPanel owner;
}
