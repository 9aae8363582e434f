package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * The items of the data source's collection that the filter source's ObjectFilter accepts, in
 * their order.
 */
final class FilterOperator implements Evaluator2
{
    private final ValueSource2 data;
    private final ValueSource2 filter;

    FilterOperator(ValueSource2 data, ValueSource2 filter)
    {
        this.data = data;
        this.filter = filter;
    }

    public final Object evaluate(ValueSource2[] sources)
    {
        ObjectFilter accepts = (ObjectFilter) filter.getValue();
        List result = new ArrayList();
        for (Iterator iterator = ((Collection) data.getValue()).iterator(); iterator.hasNext();)
        {
            Object item = iterator.next();
            if (accepts.applies(item))
                result.add(item);
        }
        return result;
    }
}
