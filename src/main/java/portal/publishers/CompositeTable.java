/*
 * Presents several tables as one. Status, listeners and children come from an inner published
 * value, which is built over all the parts with a FirstNonEmpty operation that also receives this
 * table. Cell reads, writes and row counts go to whichever part is stored in chosen. Columns are
 * always taken from the first part.
 */
package portal.publishers;

import unnamed.DescribedNode;
import unnamed.Refreshable3;

public final class CompositeTable implements DescribedNode, Table
{
  final PublishedValue inner;
  private final Table[] parts;
  /**
   * Cell access dereferences this field, so it must be assigned before getValue, setValue or
   * getRowCount runs.
   */
  Table chosen;

  public CompositeTable(final Table... targets)
  {
    parts = targets;
    inner = new PublishedValue(parts, new FirstNonEmpty(this, parts));
  }

  public final boolean isEditable()
  {
    return inner.isEditable();
  }

  public final boolean isVisible()
  {
    return inner.isVisible();
  }

  /**
   * While the inner value is editable, no errors are reported, whatever the inner state holds.
   */
  public final ErrorList getState()
  {
    if (inner.isEditable())
    {
      return ErrorList.EMPTY;
    }
    return inner.getState();
  }

  public final void attach(Refreshable3 listener)
  {
    inner.attach(listener);
  }

  public final void detach(Refreshable3 listener)
  {
    inner.detach(listener);
  }

  public final boolean isActive()
  {
    return inner.isActive();
  }

  public final String getDescription()
  {
    return null;
  }

  public final Object[] getChildren()
  {
    return inner.getChildren();
  }

  public final Object getValue(int rowIndex, Column column)
  {
    return chosen.getValue(rowIndex, column);
  }

  public final Column[] getColumns()
  {
    // Assumes at least one part; an empty targets array throws ArrayIndexOutOfBoundsException
    // here.
    return parts[0].getColumns();
  }

  public final boolean setValue(int rowIndex, Column column, Object value)
  {
    return chosen.setValue(rowIndex, column, value);
  }

  public final int getRowCount()
  {
    return chosen.getRowCount();
  }
}
