/*
 * An operation that yields the elements of a source list accepted by an ObjectFilter. filterBy
 * wraps a ValueMatcher2 for the given object in a ConstantValue, pairs it with the source and
 * wraps the operator in an OperationScalar. operate reads both sources again on each call, so the
 * result always reflects their current values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.ConstantValue;
import portal.publishers.PublishedValue2;
import portal.publishers.OperationScalar;
import portal.publishers.Operation;
import portal.publishers.ValueSource2;

public final class FilterOperator2 implements Operation
{

 public static ValueSource2 filterBy(ValueSource2 PublishedValue2, Object obj)
    {
        ValueMatcher2 serializableobjectfilter = new ValueMatcher2(obj);
        return new OperationScalar(new FilterOperator2(PublishedValue2, serializableobjectfilter));
    }

    private FilterOperator2(ValueSource2 PublishedValue2, ObjectFilter serializableobjectfilter)
    {
        this(PublishedValue2, new ConstantValue(serializableobjectfilter, (byte)0));
    }

    private FilterOperator2(ValueSource2 PublishedValue2, ValueSource2 PublishedValue3)
    {
        source = PublishedValue2;
        filter = PublishedValue3;
    }

    public final void inverse(Object obj)
    {
    }

    public final Object operate()
    {
        List list = new ArrayList();
        // The source value must be a List; the result is a new list in source order, so [a,b,c]
        // with b rejected gives [a,c].
        for (Object obj : (List)source.getValue())
        {
            // The filter value is fetched again for every element and must be an ObjectFilter.
            if (((ObjectFilter)filter.getValue()).applies(obj))
                list.add(obj);
        }
        return list;
    }

    public final PublishedValue2[] getOperands()
    {
        // The operands are reported in the order source, then filter.
        return new ValueSource2[] {
            source, filter
        };
    }

    private final ValueSource2 source;
    private final ValueSource2 filter;
}
