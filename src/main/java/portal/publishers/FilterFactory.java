/*
 * Reads the source's current value as a TableFilter and wraps it in a RowIndexFilter tied to this
 * factory and its owner table.
 */
package portal.publishers;

final class FilterFactory
    implements Evaluator2
{

    FilterFactory(ValueSource2 valuesource2, Table table)
    {
        source = valuesource2;
        owner = table;
    }

    public final Object evaluate(ValueSource2 valuesource2[])
    {
        TableFilter tablefilter = (TableFilter)source.getValue();
        return new RowIndexFilter(this, tablefilter);
    }

    private ValueSource2 source;
    final Table owner;
}
