/*
 * Presents the array held by a value source as a one-column table with one row per element. Reads
 * index into the source's current array, and an edit publishes a changed copy through the source's
 * matches. Editability, visibility, state, activity and listeners all come straight from the
 * source.
 */
package portal.publishers;

import java.util.Arrays;

import unnamed.DottedValue;
import unnamed.DescribedNode;
import unnamed.Refreshable3;

public final class ArrayPublishedTable implements DescribedNode, Table {

 public ArrayPublishedTable(ValueSource2 source2) {
    source = source2;
  }

  /**
   * The instance column gives a DottedValue of the row index. Any other column must be arrayKey,
   * which is checked only when assertions are enabled.
   */
  public final Object getValue(int row, Column column) {
    if(instanceColumn.equals(column))
      return new DottedValue(row);
    if(!assertionsDisabled && !arrayKey.equals(column))
      throw new AssertionError();
    else
      return ((Object[])source.getValue())[row];

  }

  /**
   * An equal value returns false and writes nothing. Otherwise the array is cloned, so the
   * source's current array is not changed in place, and the copy goes to matches. value must be
   * non-null, since equals is called on it.
   */
  public final boolean setValue(int row, Column column, Object value) {
   Object old[] = (Object[])source.getValue();
    if(value.equals(old[row]))
      return false;
    Object value2[] = old.clone();
    value2[row] = value;
    return source.matches(value2);
  }

  public final Column[] getColumns() {
    return (new Column[] {
      arrayKey
    });
  }

  public final int getRowCount() {
    return ((Object[])source.getValue()).length;
  }

  public final boolean isEditable() {
    return source.isEditable();
  }

  public final boolean isVisible() {
    return source.isVisible();
  }

  public final ErrorList getState() {
    return source.getState();
  }

  public final void attach(Refreshable3 listener) {
    source.attach(listener);
  }

  public final boolean isActive() {
    return source.isActive();
  }

  public final void detach(Refreshable3 listener) {
    source.detach(listener);
  }

  public final String getDescription() {
    return null;
  }

  public final Object[] getChildren() {
    return (new Object[] {
      source
    });
  }

  public final String toString() {
    return Arrays.asList((Object[])source.getValue()).toString();
  }

  private static Class componentClass2;
  private static boolean assertionsDisabled;
  public static Column arrayKey;
  private final ValueSource2 source;
  static  {
    Class class1 = componentClass2;
    if(class1 == null)
      componentClass2 = class1 = (new ArrayPublishedTable[0]).getClass().getComponentType();
    assertionsDisabled = !class1.desiredAssertionStatus();
    arrayKey = new NamedColumn("ArrayPublishedTableKey", true);
  }
}
