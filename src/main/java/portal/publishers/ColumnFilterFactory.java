/*
 * Turns the current value of a fixed source into a KeyFilter for one column; the sources passed to
 * evaluate are ignored.
 */
package portal.publishers;

import unnamed.ObjectFilter;

final class ColumnFilterFactory
    implements Evaluator2
{

    ColumnFilterFactory(Column column, ValueSource2 valuesource2)
    {
        this.column = column;
        source = valuesource2;
    }

    public final Object evaluate(ValueSource2 valuesource2[])
    {
        return new KeyFilter(column, (ObjectFilter)source.getValue());
    }

    private Column column;
    private ValueSource2 source;
}
