package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.OptionalValue;
import portal.publishers.ValueSource2;

/**
 * Yields a source's value with fallbacks. With fixed fallbacks, a source that has no value yet
 * yields the first and a null value the second. With a fallback source, the primary source's
 * value is used once it is there and not null, and the fallback source's value otherwise.
 */
final class FallbackFunction implements Evaluator2
{
    private final ValueSource2 source;
    private final ValueSource2 primary;
    private final Object whenUnset;
    private final Object whenNull;

    FallbackFunction(ValueSource2 source, Object whenUnset, Object whenNull)
    {
        this.source = source;
        this.primary = null;
        this.whenUnset = whenUnset;
        this.whenNull = whenNull;
    }

    FallbackFunction(ValueSource2 fallback, ValueSource2 primary)
    {
        this.source = fallback;
        this.primary = primary;
        this.whenUnset = null;
        this.whenNull = null;
    }

    public final Object evaluate(ValueSource2[] sources)
    {
        if (primary != null)
        {
            // A set flag as the fallback of an optional value (the Event Browser's show all for
            // the session) leaves no value: the history reset's date then hides nothing.
            if (source.hasValue() && Boolean.TRUE.equals(source.getValue()) && primary.hasValue()
                    && primary.getValue() instanceof OptionalValue)
                return new OptionalValue(null);
            if (primary.hasValue() && primary.getValue() != null)
                return primary.getValue();
            return source.hasValue() ? source.getValue() : null;
        }
        if (!source.hasValue())
            return whenUnset;
        Object value = source.getValue();
        return value == null ? whenNull : value;
    }
}
