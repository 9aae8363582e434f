/*
 * Table column that renders each cell as a radio-style choice for one fixed value, with
 * editability optionally narrowed by a source holding the list of allowed values.
 */
package unnamed;

import java.util.List;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Column;
import portal.publishers.ValueSource2;

public final class ValueColumn extends DataColumn
{

  public ValueColumn(String s, Object obj, Column column)
  {
    this(s, obj, column, null, null);
  }

  public ValueColumn(String s, Object obj, Column column, ValueSource2 publishedvalue, String s1)
  {
    super(s, column, true);
    value = obj;
    filterSource = publishedvalue;
    renderer = new RadioValidatingRenderer(this, obj, s1);
    editor = new RadioButtonCellEditor(obj);
    // Only a filter source that is actually given is registered as one of the column's publishers;
    // without one nothing extra is added.
    if(filterSource != null )
      addPublisher(filterSource);
  }

  public final TableCellRenderer createRenderer() {
    return renderer;
  }

  public final boolean isEditableAt(Object obj, int i, int j) {
    // With no filter, the superclass alone decides. With a filter, the superclass answer is
    // ignored and a cell is editable exactly when the allowed list contains this column's value.
    if(super.isEditableAt(obj, i, j) && filterSource == null) {
      return true;
    }
    if(filterSource == null)
      return false;
    List list = (List)filterSource.getValue();
    if(list.contains(value))
      return true;
    return false;
  }

  public final TableCellEditor createEditor() {
    return editor;
  }

  private final RadioValidatingRenderer renderer;
  private final RadioButtonCellEditor editor;
  private final ValueSource2 filterSource;
  private final Object value;
}
