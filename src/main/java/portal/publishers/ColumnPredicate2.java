package portal.publishers;

/**
 * A row store for one column and one value: rows match when that column holds the value, and new
 * rows take the value in it.
 */
final class ColumnPredicate2 extends ColumnBinding {
    ColumnPredicate2(Column column, Object value) {
        super(column, value, value);
    }
}
