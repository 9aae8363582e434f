package unnamed;

import portal.publishers.CellEvaluator;
import portal.publishers.ValueTable;
import syviza.definition.FlowControl;
import syviza.definition.MibDefinitions;

/**
 * Maps a Boolean cell value onto the flowControl entry of a ValueTable and back. true stores
 * obeyAndGenerate, false stores disabled, and evaluate reports true for any stored value other
 * than disabled.
 */
final class BooleanOptionAdapter implements CellEvaluator {
    /**
     * Both branches return false. A null value throws NullPointerException when it is unboxed.
     */
    public final boolean assign(ValueTable table, Object value) {
        boolean enabled = ((Boolean)value).booleanValue();
        if (enabled) {
            table.setValue(MibDefinitions.flowControl, FlowControl.obeyAndGenerate);
            return false;
         } else {
            table.setValue(MibDefinitions.flowControl, FlowControl.disabled);
            return false;
         }
    }

    public final Object evaluate(ValueTable table) {
        FlowControl flowControl = (FlowControl)table.getValue(MibDefinitions.flowControl);
        return flowControl.equals(FlowControl.disabled)?CalendarFormatter.toBoolean(false):CalendarFormatter.toBoolean(true);
    }
}
