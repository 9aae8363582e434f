/*
 * Table filter that keeps a record only when the Slot in the port column named by the given
 * CeLspTable reports isPort.
 */
package portal.config.ethernet.ce;

import portal.publishers.TableFilter;
import portal.publishers.ValueTable;

import unnamed.Slot;

final class PortFlagFilter implements TableFilter {

    private CeLspTable table;

    PortFlagFilter(PortConfigPanel panel, CeLspTable table) {
        this.table = table;
    }

    /* @see portal.publishers.TableFilter#applies(portal.publishers.ValueTable) */
    public boolean applies(ValueTable record) {
        return ((Slot) record.get(table.port())).isPort();
    }
}
