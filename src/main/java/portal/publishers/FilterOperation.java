/*
 * An operation that passes its value through when a filter accepts it and yields a fallback
 * otherwise. Writing a value back always updates the value source.
 */
package portal.publishers;

import unnamed.ObjectFilter;

final class FilterOperation
    implements Operation
{

    FilterOperation(ValueSource2 valuesource2, ValueSource2 valuesource2_1, ValueSource2 valuesource2_2)
    {
        fallback = valuesource2;
        value = valuesource2_1;
        filter = valuesource2_2;
    }

    public final PublishedValue2[] getOperands()
    {
        return (new PublishedValue2[] {
            fallback, value, filter
        });
    }

    public final Object operate()
    {
        Object obj = value.getValue();
        // The filter is read fresh on each call, so a change in the filter source changes the
        // result without the value changing.
        if(!((ObjectFilter)filter.getValue()).applies(obj))
            return fallback.getValue();
        else
            return obj;
    }

    public final void inverse(Object obj)
    {
        // The fallback is updated only when the filter accepts the new value, so it never takes a
        // value that would be rejected.
        if(((ObjectFilter)filter.getValue()).applies(obj))
            fallback.matches(obj);
        value.matches(obj);
    }

    private ValueSource2 fallback;
    private ValueSource2 value;
    private ValueSource2 filter;
}
