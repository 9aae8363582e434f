package portal.publishers;

/**
 * A published table; instanceColumn is the non-editable identity column used by findRow.
 */
public interface Table extends PublishedValue2 {
    public static final Column instanceColumn = new NamedColumn("instance", false);

    Column[] getColumns();

    Object getValue(int rowIndex, Column column);

    boolean setValue(int rowIndex, Column column, Object value);

    int getRowCount();
}
