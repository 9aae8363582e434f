/*
 * Wraps the filter held by the first source in a RowFilterAdapter.
 */
package portal.publishers;

import unnamed.ObjectFilter;

final class NullSourceFilterFactory
    implements Evaluator2
{

    public final Object evaluate(ValueSource2 valuesource2[])
    {
        // Needs at least one source, whose value must be an ObjectFilter.
        ObjectFilter objectfilter = (ObjectFilter)valuesource2[0].getValue();
        return new RowFilterAdapter(this, objectfilter);
    }

    NullSourceFilterFactory()
    {
    }
}
