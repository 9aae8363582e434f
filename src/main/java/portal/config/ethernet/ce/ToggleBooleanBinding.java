/*
 * Presents an int column as an on/off flag where zero means off.
 */
package portal.config.ethernet.ce;

import unnamed.CalendarFormatter;
import unnamed.IntHolder;

public final class ToggleBooleanBinding implements portal.publishers.CellEvaluator {
    private final portal.publishers.Column key;
    private final IntHolder value;

    public ToggleBooleanBinding(portal.publishers.Column column, IntHolder id) {
        key = column;
        value = id;
    }

    public final boolean assign(portal.publishers.ValueTable table, Object object) {
        Boolean compVal = (Boolean) object;
        IntHolder value1 = (IntHolder) table.getValue(key);
        int val = value1.intValue();
        boolean state = compVal.booleanValue();
        // Turning on writes the configured value only when the cell is zero. For example, with a
        // current value of 3, the call returns false and the cell stays 3. Turning off always
        // writes zero.
        if (state) return val == 0 ? table.setValue(key, value) : false;
        else return table.setValue(this.key, IntHolder.ZERO);
    }
    public final Object evaluate(portal.publishers.ValueTable table) {
        int value1 = ((IntHolder) table.getValue(key)).intValue();
        boolean state = value1 == 0;
        // Evaluates to true for any non-zero value.
        return CalendarFormatter.toBoolean(!state);
    }
}
