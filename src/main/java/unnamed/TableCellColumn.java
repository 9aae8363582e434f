/*
 * A non-editable data column: every createRenderer call returns the single IconCellRenderer3 built
 * with the column, and createEditor always returns null, so no editor is offered.
 */
package unnamed;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Column;

public final class TableCellColumn extends DataColumn
{
  // reuse
  private final IconCellRenderer3 cellRenderer = new IconCellRenderer3(this);

  public TableCellColumn(String name, Column column)
  {
    super(name,column,false);
  }

  public final TableCellRenderer createRenderer()
  {
    return cellRenderer;
  }

  public final TableCellEditor createEditor()
  {
    return null;
  }
}
