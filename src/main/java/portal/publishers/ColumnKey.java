package portal.publishers;

import unnamed.RowConverter;

/**
 * Keys a row by its value in one column, so tables can be joined on that column.
 */
public final class ColumnKey implements RowConverter {
  private final Column column;

  public ColumnKey(Column column) {
    this.column = column;
  }

  public final Object convert(RowMap row) {
    return row.get(column);
  }
}
