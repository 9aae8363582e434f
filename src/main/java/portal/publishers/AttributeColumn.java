package portal.publishers;

/**
 * The values of one column of a table, in row order, published as one list.
 */
public final class AttributeColumn extends FunctionPublisher {
    public AttributeColumn(Table table, Column column) {
        super(new ColumnValuesCollector(table, column), new PublishedValue2[] { table });
    }
}
