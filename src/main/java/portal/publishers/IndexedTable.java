/*
 * Exposes one row of a control table as a one-row table. A filter value source and the control
 * table are both bound into a BindingSupport cache through an UpdateCallback. selectFirstMatch
 * scans the control rows, stores the first accepted index, caches that row as a column-to-value
 * map and publishes the index through selected; otherwise it clears all three. Reads come from the
 * cached map. Writes go to the control table inside a transaction, after which the cached map is
 * rebuilt from the row.
 */
package portal.publishers;

import java.util.HashMap;
import java.util.Map;

import unnamed.IntHolder;
import unnamed.LocalizedText;
import unnamed.ObjectFilter;
import unnamed.Refreshable3;
import unnamed.TransactionManager;

/**
 * Provides row navigation using a specified control {@link Table}.
 */
public final class IndexedTable implements ValueTable
{
  final Table table;
  final ValueSource2 valueSource;
  final BindingSupport cache;
  private final Column[] columns;
  /**
   * -1 means no row is selected; selectFirstMatch sets it to the matched row or back to -1.
   */
  int index = -1;
  final PublishedValue selected = new PublishedValue();

  public IndexedTable(Table control, Column controlColumn, Object matchValue, Column[] columns)
  {
    this(control, new ConstantValue(new ValueMatcher(control, controlColumn, matchValue)), columns);
  }

  private IndexedTable(Table control, ValueSource2 value, Column[] columns)
  {
    this.columns = columns;
    assert control != null;

    table = control;
    valueSource = value;

    cache = new BindingSupport();
    Observable[] srcs = {table, valueSource};
    cache.bindArray(srcs, new UpdateCallback(this));
  }

  /**
   * Snapshot of one control row limited to the configured columns; e.g. columns {A, B} and row 3
   * give {A -> cell (3,A), B -> cell (3,B)}.
   */
  private Map buildRow(int rowIndex)
  {
    Map row = new HashMap();
    for (int i = 0; i < columns.length; i++)
    {
      row.put(columns[i], table.getValue(rowIndex, columns[i]));
    }
    return row;
  }

  public final Object getValue(Column column)
  {
    // Relies on a row having been selected, so that the cache holds the map that buildRow
    // produced.
    Map map = (Map) cache.getValue();
    return (map.get(column));
  }

  public final boolean setValue(Column column, Object object)
  {
    boolean flag;

    // The write and the cache rebuild share one transaction, which ends even if the write throws.
    // The write uses the current index, so a row must already be selected. The row is rebuilt
    // after the write so the cache holds the new cell.
    TransactionManager.beginTransaction();
    try
    {
      flag = table.setValue(index, column, object);
      Map m = buildRow(index);
      cache.update(m);
    }
    finally
    {
      TransactionManager.endTransaction();
    }
    return (flag);
  }

  public final ValueSource2 getSelectedValue()
  {
    return (selected);
  }

  /** The index of the selected row, as getSelectedValue(). */
  public final ValueSource2 getSource()
  {
    return (selected);
  }

  public final void attach(Refreshable3 listener)
  {
    cache.attach(listener);
  }

  public final void detach(Refreshable3 listener)
  {
    cache.detach(listener);
  }

  public final boolean isActive()
  {
    return (cache.isActive());
  }

  public final boolean isEditable()
  {
    return (cache.isEditable());
  }

  public final boolean isVisible()
  {
    return cache.anyBusy();
  }

  public final ErrorList getState()
  {
    return (cache.getState());
  }

  public final String getDescription()
  {
    return LocalizedText.tableFilteredRow.join();
  }

  public final Object[] getChildren()
  {
    return (cache.getChildren());
  }


  /**
   * Only row 0 exists; the row index is checked by assertion and otherwise ignored.
   */
  public final Object getValue(int rowIndex, Column column)
  {
    assert rowIndex == 0;
    return (getValue(column));
  }

  public final boolean setValue(int rowIndex, Column column, Object value)
  {
    assert rowIndex == 0;
    return (setValue(column, value));
  }

  public final Column[] getColumns()
  {
    return columns;
  }

  /**
   * Reports one row even when nothing is selected.
   */
  public final int getRowCount()
  {
    return 1;
  }

  /**
   * Selects the first row of the control table accepted by the filter, or clears the selection.
   */
  static void selectFirstMatch(IndexedTable indexed)
  {
    // Scans only when all bound sources are editable. Otherwise, or when no row passes the filter,
    // control falls through to clear the selection.
    if (indexed.cache.allEditable())
    {
      ObjectFilter filter = (ObjectFilter) indexed.valueSource.getValue();
      for (int i = 0; i < indexed.table.getRowCount(); i++)
      {
        // The filter receives the boxed row index, not the row contents; e.g. if rows 0 and 1 fail
        // and row 2 passes, index becomes 2.
        if (filter.applies(new Integer(i)))
        {
          indexed.index = i;
          indexed.cache.update(indexed.buildRow(i));
          // The index is published as an IntHolder only after the row map is cached.
          indexed.selected.matches(new IntHolder(indexed.index));
          return;
        }
      }
    }
    // No match: reset the index, the published selection and the cached row, in that order.
    indexed.index = -1;
    indexed.selected.clear();
    indexed.cache.clear();
  }
}
