/*
 * An operation whose result is the store's snapshot for the component currently held by the
 * operand.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

final class OperandOperation
    implements Operation {

    private ValueSource2 operand;
    private PreferencesStore owner;

    OperandOperation(final PreferencesStore preferencesstore, final ValueSource2 valuesource2) {
        owner = preferencesstore;
        operand = valuesource2;
    }

    public final PublishedValue2[] getOperands() {
        // Declares three inputs: the operand plus the store's static change and default flags.
        return new PublishedValue2[] {
            operand, PreferencesStore.changeFlag, PreferencesStore.defaultFlag
        };
    }

    public final Object operate() {
        return owner.getSnapshot((ComponentId) operand.getValue());
    }

    public final void inverse(final Object obj) {
    }
}
