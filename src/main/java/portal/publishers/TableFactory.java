package portal.publishers;

import java.util.ArrayList;
import java.util.List;

import unnamed.ObjectFilter;
import unnamed.ValueHolder3;

/**
 * Builds the derived tables that the screens bind to: the rows of a table that a filter accepts,
 * the rows whose column holds a value, and a table with one column replaced by a single value.
 * Each result reloads whenever the source table or the value it depends on changes.
 */
public final class TableFactory
{
  private TableFactory() {}

  /**
   * The following keep the rows that the filter accepts, each row seen as a ValueTable.
   */
  public static Table filter(Table table, TableFilter filter)
  {
    return new CombinedTable(new SelectedRows(table, null, new ConstantValue(filter, (byte) 0), null, null));
  }

  public static Table filtered(Table table, TableFilter filter)
  {
    return filter(table, filter);
  }

  public static Table build(Table table, TableFilter filter)
  {
    return filter(table, filter);
  }

  public static Table wrap(Table table, TableFilter filter)
  {
    return filter(table, filter);
  }

  public static Table create(Table table, TableFilter filter)
  {
    return filter(table, filter);
  }

  public static Table createFiltered(Table table, TableFilter filter)
  {
    return filter(table, filter);
  }

  /**
   * The following keep the rows that a changing selector picks: a selector that is itself an
   * ObjectFilter is asked with each row index; otherwise its value decides, a TableFilter or
   * ObjectFilter by the row, a number by the row count (the first rows), a Boolean for all rows
   * or none. Any other value keeps every row; a selector without a value keeps none.
   */
  public static Table create(Table table, PublishedValue2 selector)
  {
    return new CombinedTable(new SelectedRows(table, null, selector, null, null));
  }

  public static Table filter(Table table, PublishedValue2 selector)
  {
    return create(table, selector);
  }

  public static Table filtered(Table table, PublishedValue2 selector)
  {
    return create(table, selector);
  }

  public static Table withFilter(Table table, PublishedValue2 selector)
  {
    return create(table, selector);
  }

  /**
   * The following keep the rows whose column equals the value; a value that is a ValueSource2 is
   * read each time, and the rows follow its changes.
   */
  public static Table select(Table table, Column column, Object value)
  {
    if (value instanceof ValueSource2)
    {
      return new CombinedTable(new SelectedRows(table, column, (ValueSource2) value, null, null));
    }
    return new CombinedTable(new SelectedRows(table, column, new ConstantValue(value, (byte) 0), null, null));
  }

  public static Table create(Table table, Column column, Object value)
  {
    return select(table, column, value);
  }

  public static Table filter(Table table, Column column, Object value)
  {
    return select(table, column, value);
  }

  public static Table selectByKey(Table table, Column column, Object value)
  {
    return select(table, column, value);
  }

  public static Table where(Table table, Column column, Object value)
  {
    return select(table, column, value);
  }

  public static Table whereEquals(Table table, Column column, Object value)
  {
    return select(table, column, value);
  }

  public static Table createTable(Table table, Column column, Object value)
  {
    return select(table, column, value);
  }

  /** The rows that belong to the given context, whose key column holds it. */
  public static Table forContext(Table table, Column keyColumn, Object context)
  {
    return select(table, keyColumn, context);
  }

  /** Every row, with the column's cell replaced by the source's current value. */
  public static Table replaceColumn(Table table, Column column, ValueSource2 value)
  {
    return new CombinedTable(new SelectedRows(table, null, null, column, value));
  }
}

/**
 * The row source behind TableFactory's tables: the rows of a table that a selector keeps, with one
 * column optionally replaced by a value.
 */
final class SelectedRows implements RowSource
{
  private final Table table;
  private final Column keyColumn;
  private final PublishedValue2 selector;
  private final Column replacedColumn;
  private final ValueSource2 replacement;
  /** The source row of each row handed out by the last getRows2, in order. */
  private final List keptRows = new ArrayList();

  SelectedRows(Table table, Column keyColumn, PublishedValue2 selector, Column replacedColumn, ValueSource2 replacement)
  {
    this.table = table;
    this.keyColumn = keyColumn;
    this.selector = selector;
    this.replacedColumn = replacedColumn;
    this.replacement = replacement;
  }

  public final Column[] getColumns3()
  {
    return table.getColumns();
  }

  public final List getRows2()
  {
    List rows = new ArrayList();
    keptRows.clear();
    if (!table.isEditable() || (selector != null && !selector.isEditable()))
    {
      return rows;
    }
    for (int i = 0; i < table.getRowCount(); i++)
    {
      if (selector == null || keeps(i))
      {
        RowMap row = new RowMap(table, i);
        if (replacedColumn != null)
        {
          row = row.set(replacedColumn, replacement.isEditable() ? replacement.getValue() : null);
        }
        rows.add(row);
        keptRows.add(ValueHolder3.boxInt(i));
      }
    }
    return rows;
  }

  private boolean keeps(int rowIndex)
  {
    if (keyColumn != null)
    {
      Object wanted = ((ValueSource2) selector).getValue();
      Object cell = table.getValue(rowIndex, keyColumn);
      return wanted == null ? cell == null : wanted.equals(cell);
    }
    if (selector instanceof ObjectFilter)
    {
      return ((ObjectFilter) selector).applies(ValueHolder3.boxInt(rowIndex));
    }
    Object value = selector instanceof ValueSource2 ? ((ValueSource2) selector).getValue() : null;
    if (value instanceof TableFilter)
    {
      return ((TableFilter) value).applies(new IndexedRow(table, rowIndex));
    }
    if (value instanceof ObjectFilter)
    {
      return ((ObjectFilter) value).applies(new IndexedRow(table, rowIndex));
    }
    if (value instanceof Number)
    {
      return rowIndex < ((Number) value).intValue();
    }
    if (value instanceof Boolean)
    {
      return ((Boolean) value).booleanValue();
    }
    return true;
  }

  /**
   * Edits of the kept rows are written back to the rows of the source table they came from; an
   * edit of the replaced column goes to the replacing value instead.
   */
  public final List filterRows(List rows)
  {
    for (int i = 0; i < rows.size() && i < keptRows.size(); i++)
    {
      int sourceRow = ((Integer) keptRows.get(i)).intValue();
      RowMap row = (RowMap) rows.get(i);
      if (replacedColumn != null)
      {
        Object edited = row.get(replacedColumn);
        if (edited != null && !edited.equals(replacement.getValue()))
        {
          replacement.matches(edited);
        }
        row = row.set(replacedColumn, table.getValue(sourceRow, replacedColumn));
      }
      row.setRow(table, sourceRow);
    }
    return null;
  }

  public final Observable[] getChildSources()
  {
    List sources = new ArrayList();
    sources.add(table);
    if (selector != null)
    {
      sources.add(selector);
    }
    if (replacement != null)
    {
      sources.add(replacement);
    }
    return (Observable[]) sources.toArray(new Observable[0]);
  }

  public final Integer getCount()
  {
    return null;
  }
}
