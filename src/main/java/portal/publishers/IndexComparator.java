/*
 * Orders boxed row indexes by the cells they point to in one column of the sorted table's
 * underlying table, using a supplied comparator.
 */
package portal.publishers;

import java.util.Comparator;

/**
 * Compares two row indexes based on the value of a specified column.
 */
final class IndexComparator implements Comparator
{
  private Comparator comparator;
  private Column column;
  private SortedTable source;

  IndexComparator(SortedTable source, Comparator comparator, Column column)
  {
    this.source = source;
    this.comparator = comparator;
    this.column = column;
  }

  public final int compare(Object o1, Object o2)
  {
    // Both arguments must be Integer row indexes; e.g. compare(2, 5) compares the column's values
    // at rows 2 and 5, read fresh from source.table on each call.
    int start = ((Integer) o1).intValue();
    int end = ((Integer) o2).intValue();

    Object a = source.table.getValue(start, column);
    Object b = source.table.getValue(end, column);

    return comparator.compare(a, b);
  }
}
