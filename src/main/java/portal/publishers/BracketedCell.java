package portal.publishers;

/**
 * A column of a table proxy that reads the cells of its column by row; unlike PublishedRowNode it
 * offers no write of its own, so cells change only through the table.
 */
public class BracketedCell extends WrappedColumn {

  public BracketedCell(Column inner, Table table) {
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

  public final Object itemAt(int row) {
    return get(row);
  }
}
