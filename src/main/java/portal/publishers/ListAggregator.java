/*
 * Presents an IndexedSource as one value. evaluate answers the value at row 0, or null when there
 * are no rows; apply writes the given value into every row.
 */
package portal.publishers;

final class ListAggregator implements Applier, Evaluator2 {
    private final IndexedSource source;

    public ListAggregator(IndexedSource s) {
        source = s;
    }

    public final Object evaluate(ValueSource2[] vars) {
        if(source.getRowCount() > 0) return source.getValue(0);
        else return null;
    }

    public final void apply(Object o, ValueSource2[] vars) {
        for(int i=0; i<source.getRowCount(); i++)
            source.setValue(i, o);
    }
}
