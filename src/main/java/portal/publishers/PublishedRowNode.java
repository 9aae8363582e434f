package portal.publishers;

/**
 * A named column of a table proxy: reads and writes one cell of that column by row.
 */
public class PublishedRowNode extends WrappedColumn {

  public PublishedRowNode(Column inner, Table table) {
    super(inner, table);
  }

  public boolean isEditable() {
    return getInner().isEditable();
  }

  public final Object get(int row) {
    return getTable().getValue(row, getInner());
  }

  public final Object getValue(int row) {
    return get(row);
  }

  public final Object valueAt(int row) {
    return get(row);
  }

  public final boolean set(int row, Object value) {
    return getTable().setValue(row, getInner(), value);
  }

  public final Object getAt(int row) {
    return get(row);
  }

  public final Object itemAt(int row) {
    return get(row);
  }

  public final boolean setAt(int row, Object value) {
    return set(row, value);
  }

  public final boolean setValue(int row, Object value) {
    return set(row, value);
  }
}
