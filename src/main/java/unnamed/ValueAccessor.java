/*
 * Cell evaluator that reads and writes a row's scaledLevel column as an IntHolder. assign always
 * returns false after writing.
 */
package unnamed;

import portal.publishers.CellEvaluator;
import portal.publishers.ValueTable;
import syviza.definition.MibDefinitions;

final class ValueAccessor implements CellEvaluator {
    public final boolean assign(ValueTable row, Object value) {
        row.setValue(MibDefinitions.scaledLevel, (IntHolder) value);
        return false;
    }

    public final Object evaluate(ValueTable row) {
        return (IntHolder) row.getValue(MibDefinitions.scaledLevel);
    }
}
