package unnamed;

import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Reads one value from its source: the source's value itself, or the first element when the
 * source holds a list; null when it holds an empty list.
 */
final class SingleValueFunction implements Evaluator2
{
    private final ValueSource2 source;

    SingleValueFunction(ValueSource2 source)
    {
        this.source = source;
    }

    public final Object evaluate(ValueSource2[] sources)
    {
        Object value = source.getValue();
        if (value instanceof List)
        {
            List list = (List) value;
            return list.isEmpty() ? null : list.get(0);
        }
        return value;
    }
}
