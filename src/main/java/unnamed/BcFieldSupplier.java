/*
 * Evaluator that returns getField() of the SyncPort currently held by the source given at
 * construction.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import syviza.definition.SyncPort;

final class BcFieldSupplier implements Evaluator2 {
    private ValueSource2 source;

    BcFieldSupplier(ItemListPanel itemListPanel, ValueSource2 listFactory) {
        this.source = listFactory;
    }

    @Override
    public final Object evaluate(ValueSource2[] propertyArray) {
        // Throws ClassCastException if the source holds anything other than a SyncPort, and
        // NullPointerException if it holds null.
        return ((SyncPort) this.source.getValue()).getField();
    }
}
