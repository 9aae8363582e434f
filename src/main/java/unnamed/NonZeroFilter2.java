/*
 * Table filter that rejects rows whose count column holds an IntHolder of zero and accepts all
 * other rows, including negative counts.
 */
package unnamed;

import portal.publishers.TableFilter;
import portal.publishers.ValueTable;
import syviza.definition.MibDefinitions;

final class NonZeroFilter2 implements TableFilter {
    public final boolean applies(ValueTable table) {

        if (((IntHolder) table.getValue(MibDefinitions.countColumn)).intValue() == 0) {
            return false;

        }

        return true;

    }
}
