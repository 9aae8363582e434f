/*
 * Chooses a value that belongs to a list, falling back when the current value is not in it. Each
 * step reads the list and value sources afresh.
 */
package portal.publishers;

import java.util.List;

final class ListSelectOperation
    implements Operation
{

    ListSelectOperation(ValueSource2 valuesource2, ValueSource2 valuesource2_1, ValueSource2 valuesource2_2)
    {
        fallback = valuesource2;
        value = valuesource2_1;
        list = valuesource2_2;
    }

    public final PublishedValue2[] getOperands()
    {
        return (new PublishedValue2[] {
            fallback, value, list
        });
    }

    public final Object operate()
    {
        Object obj = value.getValue();
        // If the value is missing from the list and the fallback is in it, the fallback wins. With
        // list [a, b], value c and fallback b, the result is b.
        if(!((List)list.getValue()).contains(obj) && ((List)list.getValue()).contains(fallback.getValue()))
            return fallback.getValue();
        // If neither is in the list, the first entry is used: with fallback z, the result is a. An
        // empty list returns the value as it is.
        if(!((List)list.getValue()).contains(obj) && ((List)list.getValue()).size() > 0)
            obj = ((List)list.getValue()).get(0);
        return obj;
    }

    public final void inverse(Object obj)
    {
        // The fallback takes a written value only if it belongs to the list; the value source
        // takes every written value.
        if(((List)list.getValue()).contains(obj))
            fallback.matches(obj);
        value.matches(obj);
    }

    private ValueSource2 fallback;
    private ValueSource2 value;
    private ValueSource2 list;
}
