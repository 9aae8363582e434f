/*
 * Evaluator that returns getField() of the SyncStatus currently held by the source given at
 * construction.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import syviza.definition.SyncStatus;

final class BqFieldSupplier implements Evaluator2 {
    private ValueSource2 source;

    BqFieldSupplier(ItemListPanel parentPanel, ValueSource2 listFactory) {
        this.source = listFactory;
    }

    @Override
    public final Object evaluate(ValueSource2[] propertyArray) {
        // Throws ClassCastException if the source holds anything other than a SyncStatus, and
        // NullPointerException if it holds null.
        return ((SyncStatus) this.source.getValue()).getField();
    }
}
