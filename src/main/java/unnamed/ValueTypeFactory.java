/*
 * Cell evaluator that maps a row's IF_TYPE code to its InterfaceType2 value; assign always returns
 * false.
 */
package unnamed;

import portal.publishers.CellEvaluator;
import portal.publishers.ValueTable;
import syviza.definition.MibDefinitions;

final class ValueTypeFactory implements CellEvaluator {
    public final boolean assign(ValueTable table, Object obj) {
        return false;
    }

    public final Object evaluate(ValueTable table) {
        IntHolder ifType = (IntHolder) table.getValue(MibDefinitions.IF_TYPE);
        return InterfaceType2.fromCode(ifType.intValue());
    }
}
