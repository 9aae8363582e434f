/*
 * Evaluates to the model's current protection pairing, looked up through the
 * SlotProtectionManager.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class OwnerValueSupplier implements
        Evaluator2 {
    private SlotProtectionManager supplier;
    private PortStateModel m;

    OwnerValueSupplier(
            final PortStateModel m,
            final SlotProtectionManager value) {
        this.m = m;
        this.supplier = value;
    }

    public final Object evaluate(final ValueSource2[] v) {
        // The input sources are ignored; the pairing is looked up afresh on each call.
        return m.lookupState(supplier).getPairing();
    }
}
