package unnamed;

import portal.publishers.ErrorList;
import portal.publishers.ValueSource2;

/**
 * Gives whether the bundle's operation finds the port capable: true only when its result is true
 * and its error state holds no errors.
 */
final class CapableChecker implements portal.publishers.Evaluator2
{
    public final Object evaluate(ValueSource2[] sources)
    {
        if (sources.length == 0)
        {
            return Boolean.FALSE;
        }
        ErrorList state = sources[0].getState();
        if (state != null && state.hasErrors())
        {
            return Boolean.FALSE;
        }
        return CalendarFormatter.toBoolean(Boolean.TRUE.equals(sources[0].getValue()));
    }
}
