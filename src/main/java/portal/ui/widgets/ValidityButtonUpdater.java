/*
 * Refreshes an ActionButton, acting only while a command is bound. The button is enabled when
 * AggregateOperation.allAvailable accepts every source and the ConditionSpec from validitySource
 * is valid. The tooltip shows the spec's text when there is one, otherwise the owner's text.
 */
package portal.ui.widgets;

import unnamed.AggregateOperation;
import unnamed.ConditionSpec;
import unnamed.Refreshable3;

final class ValidityButtonUpdater implements Refreshable3 {
    private portal.publishers.PublishedValue2[] sources;
    private portal.publishers.ValueSource2 validitySource;
    private ActionButton owner;

    ValidityButtonUpdater(ActionButton owner,
            portal.publishers.PublishedValue2[] sources,
            portal.publishers.ValueSource2 validitySource) {
        this.owner = owner;
        this.sources = sources;
        this.validitySource = validitySource;
    }

    public final void getSources() {
        if (owner.command != null) {
            owner.button.setEnabled(AggregateOperation.allAvailable(sources)
                    && ((ConditionSpec) validitySource.getValue()).isValid());

            // Uses owner.text when the validity source has no value or its ConditionSpec has no
            // text.
            if (validitySource.hasValue()
                    && ((ConditionSpec) validitySource.getValue()).hasText()) {
                owner.button
                        .setToolTipText(((ConditionSpec) validitySource.getValue())
                                .getText());
            } else
                owner.button.setToolTipText(owner.text);
        }
    }

}
