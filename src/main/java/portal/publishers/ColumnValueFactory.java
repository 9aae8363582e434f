/*
 * Builds a KeyValueFilter that pairs a fixed column with the source's current value; the sources
 * passed to evaluate are ignored.
 */
package portal.publishers;

final class ColumnValueFactory
    implements Evaluator2
{

    ColumnValueFactory(Column column, ValueSource2 valuesource2)
    {
        this.column = column;
        source = valuesource2;
    }

    public final Object evaluate(ValueSource2 valuesource2[])
    {
        return new KeyValueFilter(column, source.getValue());
    }

    private Column column;
    private ValueSource2 source;
}
