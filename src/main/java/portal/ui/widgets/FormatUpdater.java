/*
 * Refreshes a read-only value field from its bound sources: while the binder is not ready it
 * disables the title and calls init on the field; otherwise it shows the formatted value and
 * applies the enabled state.
 */
package portal.ui.widgets;

import portal.publishers.ValueSource2;
import unnamed.ContextValidator;
import unnamed.Refreshable3;

final class FormatUpdater implements Refreshable3 {

    FormatUpdater(final ReadOnlyValueField owner_,
            final ValueSource2 valueSource_,
            final ValueSource2 enabledSource_) {

        this.owner = owner_;
        this.source = valueSource_;
        this.enabledSource = enabledSource_;
    }

    @Override
    public final void getSources() {
        if (!owner.binder.allReady()) {
            owner.titleLabel.setEnabled(false);
            owner.init();

        } else {
            String value = owner.format.format(source.getValue());

            // Compared before setText replaces the text, so the container is revalidated only when
            // the displayed text actually changes.
            boolean revalidate = !ContextValidator.equalsNullSafe(value, owner.textField.getText());

            // Without an enabled source the field counts as enabled.
            boolean enabled = (enabledSource == null)
                    ? true
                    : ((Boolean) enabledSource.getValue()).booleanValue();

            owner.container.setManagedEnabled(owner.textField,
                    enabled);

            owner.textField.setText(value);
            owner.titleLabel.setEnabled(enabled);

            if (revalidate) {
                owner.container.revalidate();
            }
        }
    }

    private ValueSource2 source;
    private ValueSource2 enabledSource;

    private ReadOnlyValueField owner;
}
