/*
 * Row store that answers for one column only: its value reads as IntHolder.ZERO, its empty value
 * as IntHolder.ONE, and a row matches when the given object equals ZERO.
 */
package unnamed;

import portal.publishers.Column;
import portal.publishers.RowStore;
import syviza.definition.ObjectDef;

public final class BitSignalProvider implements RowStore {
    private final ObjectDef key;

    public BitSignalProvider(ObjectDef key) {
        this.key = key;
    }

    public final Object read(Column column) {
        // The column is compared by identity with the key.
        if (this.key == column) {
            return IntHolder.ZERO;
        }
        return null;
    }

    public final Object readEmpty(Column column) {
        if (this.key == column) {
            return IntHolder.ONE;
        }
        return null;
    }

    /**
     * Other columns match anything; for the key column o must be non-null.
     */
    public final boolean matches(Column column, Object o) {
        if (this.key == column) {
            return o.equals(IntHolder.ZERO);
        }
        return true;
    }
}
