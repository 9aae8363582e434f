package portal.publishers;

import java.util.ArrayList;
import java.util.List;

import unnamed.Refreshable3;

/**
 * Keeps a concatenated table listening to its list of tables and to each table in it, and tells
 * the table's listeners of every change.
 */
final class ColumnWriter implements Refreshable3 {
    private final ConcatenatedTable owner;

    ColumnWriter(ConcatenatedTable owner) {
        this.owner = owner;
    }

    public final void getSources() {
        List observed = new ArrayList();
        observed.add(owner.source);
        if (owner.source.isEditable())
            observed.addAll((List) owner.source.getValue());
        // Rebinding to the same tables is ignored, so this does not recurse.
        owner.listeners.bindArray((Observable[]) observed.toArray(new Observable[0]), this);
        owner.listeners.notifyListeners();
    }
}
