/*
 * Cell evaluator that turns a row's tributary list and key, together with its interface type code,
 * into a list of tributary fields; assign always returns false.
 */
package unnamed;

import java.util.Arrays;

import portal.publishers.CellEvaluator;
import portal.publishers.ValueTable;
import syviza.definition.MibDefinitions;

final class TributaryListFactory implements CellEvaluator {
    public final boolean assign(ValueTable table, Object obj) {
        return false;
    }

    public final Object evaluate(ValueTable table) {

        IntHolder interfaceType = (IntHolder) table.getValue(MibDefinitions.IF_TYPE);
        KeyField[] fields = TribTableView.buildFields((String) table.getValue(MibDefinitions.TRIBUTARY_LIST), (ByteArrayKey) table.getValue(MibDefinitions.TRIBUTARY_KEY), ValueHolder3.boxInt(interfaceType.intValue()));
        // Arrays.asList is backed by the array, so the returned list has a fixed size and cannot
        // grow or shrink.
        return Arrays.asList(fields);
    }
}
