/*
 * Cell evaluator that reads a row's BUNDLE_STATUS code and turns it into a LinkState through
 * LinkState.fromCode; assign always returns false.
 */
package unnamed;

import portal.publishers.CellEvaluator;
import portal.publishers.ValueTable;
import syviza.definition.LinkState;
import syviza.definition.MibDefinitions;

final class StatusFactory implements CellEvaluator {
    public final boolean assign(ValueTable table, Object obj) {
        return false;
    }

    public final Object evaluate(ValueTable table) {
        IntHolder state = (IntHolder) table.getValue(syviza.definition.Definitions.BUNDLE_STATUS);
        return LinkState.fromCode(state.intValue());
    }
}
