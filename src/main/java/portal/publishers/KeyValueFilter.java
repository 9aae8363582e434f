package portal.publishers;

/**
 * Accepts a row when its value in the key column equals the given value.
 */
final class KeyValueFilter implements TableFilter {
    private final Column column;
    private final Object value;

    KeyValueFilter(Column column, Object value) {
        this.column = column;
        this.value = value;
    }

    public final boolean applies(ValueTable row) {
        Object cell = row.getValue(column);
        return value == null ? cell == null : value.equals(cell);
    }
}
