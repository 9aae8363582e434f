/*
 * Reduces a published ValidityFilter to one condition, enabled and either licensed or not valid,
 * and returns it converted by CalendarFormatter.toBoolean. The evaluate arguments are ignored.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class EnabledFunction
        implements Evaluator2
{

    EnabledFunction(ValueSource2 published)
    {
        source = published;
    }

    @SuppressWarnings("unused")
    public final Object evaluate(ValueSource2[] unused)
    {
        ValidityFilter licence = (ValidityFilter)source.getValue();
        return CalendarFormatter.toBoolean(licence._enabled
                && (licence._licenced || (!licence._valid)));
    }

    private ValueSource2 source;

}
