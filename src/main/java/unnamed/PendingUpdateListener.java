/*
 * Refresh callback for a ContextEditor: while the editor's binder is bound, each call runs a
 * ValueRefresher2 in a transaction with the model's manager source; otherwise pendingValue is
 * cleared.
 */
package unnamed;

import portal.publishers.ValueSource2;

    final class PendingUpdateListener implements Refreshable3 {

    PendingUpdateListener(final ContextEditor editor) {
        state = editor;
        pendingValue = null;
    }

    @Override
    public final void getSources() {
        // Fetched before the bound check, so the manager is read even on calls that only clear
        // pendingValue.
        final ValueSource2 exporter = state.model.getManager();
        if (state.binder.isBound()) {
            TransactionManager.runInTransaction(new ValueRefresher2(this, exporter));
        } else {
            pendingValue = null;
        }
    }

    final ContextEditor state;
    Object pendingValue;

}
