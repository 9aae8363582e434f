/*
 * Binds a Boolean view to an integer value; the binding is active only while the condition source
 * holds true.
 */
package wmt.common.gui.views;

import java.math.BigDecimal;

import portal.publishers.RadioPublishedScalar;

import unnamed.CalendarFormatter;
import unnamed.IntHolder;

final class ToggleValueBinding implements portal.publishers.Evaluator2, portal.publishers.Applier
{
    public final Object evaluate(portal.publishers.ValueSource2[] sources)
    {
        // Any nonzero value reads as true, so 5 and -1 both give true; with the condition false,
        // it reads false whatever the value.
        if (((Boolean)condition.getValue()).booleanValue())
            return CalendarFormatter.toBoolean(((IntHolder)valueSource.getValue()).intValue() != 0);
        else
            return CalendarFormatter.toBoolean(false);
    }

    public final void apply(Object obj, portal.publishers.ValueSource2[] sources)
    {
        Boolean boolean1 = (Boolean)obj;
        // Writes -1 for true and 0 for false; with the condition false, the write is dropped.
        if (((Boolean)condition.getValue()).booleanValue())
            if (boolean1.booleanValue())
                valueSource.setValue(new IntHolder(BigDecimal.valueOf(-1L)));
            else
                valueSource.setValue(new IntHolder(BigDecimal.valueOf(0L)));
    }

    ToggleValueBinding(ProblemsView problemsview, portal.publishers.ValueSource2 dd, portal.publishers.ValueSource2 datavalue)
    {
        condition = dd;
        valueSource = datavalue;
    }

    private portal.publishers.ValueSource2 condition;
    private portal.publishers.ValueSource2 valueSource;
}
