/*
 * Filters rows of the MAC address table. It hides a row bound to the time-table column when both
 * its rd and address values are 0, and passes every other row.
 */
package portal.diagnostics.ncm.ethernet;

import unnamed.IntHolder;
import unnamed.Pair;
import portal.publishers.ValueTable;
import unnamed.TimeTable;
import unnamed.ObjectFilter;

final class MacAddressRowFilter implements ObjectFilter {
    private TimeTable table;

    MacAddressRowFilter(MacAddressTablePanel panel, TimeTable timeTable) {
        table = timeTable;
    }

    public final boolean applies(Object o) {
        Pair binding = (Pair) o;
        boolean result;
        // Only rows whose key is the time-table column's key are tested. Rows from any other
        // source pass unchanged.
        if (binding._y == table.getKey()) {
            // Both values must be 0 to drop the row. For example, rd 0 with address 0 is hidden,
            // but rd 0 with address 5 stays.
            if (((IntHolder) ((ValueTable) binding._x).get(MacAddressTablePanel.rdKey)).intValue() == 0 && ((IntHolder) ((ValueTable) binding._x).get(MacAddressTablePanel.addressKey)).intValue() == 0) {
                return false;
            }
            result = true;
        } else {
            result = true;
        }
        return result;
    }
}
