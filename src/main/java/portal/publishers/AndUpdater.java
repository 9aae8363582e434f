/*
 * Recomputes the value of an AllValuesAggregate owner each time getSources is called. It first
 * reads every operand; if any operand is not editable, the owner's value is cleared and nothing
 * else happens. Otherwise it collects the operand values and then writes a new Boolean into the
 * owner's value through matches.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.List;

import unnamed.CalendarFormatter;
import unnamed.CollectionUtil;
import unnamed.Refreshable3;

final class AndUpdater implements Refreshable3 {
    private ValueSource2[] operands;

    private AllValuesAggregate owner;

    AndUpdater(AllValuesAggregate owner, ValueSource2[] operands) {
        this.owner = owner;
        this.operands = operands;
    }

    public final void getSources() {
        List values = new ArrayList();
        {
            ValueSource2[] operandsArray = operands;
            for (int operandsIndex = 0, operandsEnd = (operandsArray).length; operandsIndex < operandsEnd; operandsIndex++) {
                ValueSource2 operand;
                // The first non-editable operand ends the call at once, and any values gathered so
                // far are dropped.
                if (!(
                        operand = operandsArray[operandsIndex]).isEditable()) {
                    owner.value.clear();
                    return;
                }
                values.add((operand
                        .getValue()));
            }
        }
        CollectionUtil.hasValueEquality(values);
        // Short-circuit && means the Boolean cast runs only when owner.value is editable. A
        // non-editable owner value gets false; an editable true becomes false and an editable
        // false becomes true.
        owner.value
                .matches((CalendarFormatter.toBoolean(owner.value
                        .isEditable()
                        && !((Boolean) owner.value.getValue())
                        .booleanValue())));
    }
}
