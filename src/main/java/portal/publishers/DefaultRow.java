package portal.publishers;

/**
 * A row of default values: new rows take them, and a row matches while each column that has a
 * default holds it; columns without a default always match.
 */
public final class DefaultRow implements RowStore {
    private final ValueMap values;

    public DefaultRow(ValueMap values) {
        this.values = values;
    }

    public final Object read(Column column) {
        return values.get(column);
    }

    public final Object readEmpty(Column column) {
        return values.get(column);
    }

    public final boolean matches(Column column, Object object) {
        Object value = values.get(column);
        return value == null || value.equals(object);
    }
}
