package unnamed;

import java.util.Collection;

import portal.publishers.Table;
import portal.publishers.ValueSource2;
import syviza.definition.ProtocolKeys;

/**
 * Picks a new row value for a port table: the smallest value that no row of the table holds and
 * that the reserved source's collection does not name. Values start at 1, or at 0 when zero is
 * allowed.
 */
final class TableValues {

    private TableValues() {
    }

    static IntHolder create(Table table, ValueSource2 reserved, boolean zeroAllowed) {
        Collection taken = reserved.hasValue() && reserved.getValue() instanceof Collection
                ? (Collection) reserved.getValue() : null;
        int candidate = zeroAllowed ? 0 : 1;
        while (isUsed(table, taken, candidate)) {
            candidate++;
        }
        return new IntHolder(candidate);
    }

    private static boolean isUsed(Table table, Collection taken, int candidate) {
        for (int row = 0; row < table.getRowCount(); row++) {
            Object value = table.getValue(row, ProtocolKeys.ROW_VALUE);
            if (value instanceof Number && ((Number) value).intValue() == candidate) {
                return true;
            }
        }
        return taken != null && (taken.contains(new IntHolder(candidate)) || taken.contains(ValueHolder3.boxInt(candidate)));
    }
}
