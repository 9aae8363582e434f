package portal.publishers;

import java.util.Arrays;

import unnamed.Refreshable3;
import unnamed.ValueNode;
import syviza.definition.ObjectDef;

/** Publishes a single column of a table row as a scalar value. */
public final class PublishedTableScalar implements ValueNode, ValueSource2 {
  /**
   * Constructor for the PublishedTableScalar object
   *
   * @param table
   *          the table
   * @param index
   *          the row index
   * @param c
   *          the column
   */
  public PublishedTableScalar(Table table, int index, Column c) {
    // Fixes the row by index; the other constructor follows a row index published by a source.
    this(new IndexedRow(table, index), c);
  }

  /**
   * Constructor for the PublishedTableScalar object
   *
   * @param table
   *          the table
   * @param index
   *          source of the row index
   * @param c
   *          the column
   */
  public PublishedTableScalar(Table table, ValueSource2 index, Column c) {
    this(new IndexedRow(table, index), c);
  }

  final PublishedValue binding;

  ValueTable columnSource;
  Column column;

  /**
   * Constructor for the PublishedTableScalar object
   *
   * @param row
   *          the row
   * @param c
   *          the column
   */
  public PublishedTableScalar(ValueTable row, Column c) {
    // The NullPointerException catch only prints the row, so a table without columns or a null row
    // reaches the second assert or the binding unchecked.
    try {
      assert Arrays.asList(row.getColumns()).contains(c);
    } catch (NullPointerException e) {
      System.out.println("PublishedTableScalar::PublishedTableScalar " + row);
    }
    columnSource = row;
    column = c;

    // Asserts run only when assertions are enabled; otherwise a column outside the row is accepted
    // silently.
    assert Arrays.asList(columnSource.getColumns()).contains(column);
    // The binding must be created after columnSource and column are set, because ScalarRefresher
    // reads both fields.
    binding = new PublishedValue(columnSource, new ScalarRefresher(this));
  }

  /**
   * Gets the value attribute of the PublishedTableScalar object
   *
   * @return The value value
   */
  public final Object getValue() {
    // A row that is not editable yields null rather than the stored value, matching what
    // ScalarRefresher publishes.
    if (!isEditable()) {
      return null;
    }
    return columnSource.getValue(column);
  }

  /**
   * Writes the value into the column.
   *
   * @param value
   *          the value
   * @return whether the value was accepted
   */
  public final boolean matches(Object value) {
    return columnSource.setValue(column, value);
  }

  /**
   * Gets the editable attribute of the PublishedTableScalar object
   *
   * @return The editable value
   */
  public final boolean isEditable() {
    return columnSource.isEditable();
  }

  /**
   * Gets the visible attribute of the PublishedTableScalar object
   *
   * @return The visible value
   */
  public final boolean isVisible() {
    return columnSource.isVisible();
  }

  /**
   * Gets the state attribute of the PublishedTableScalar object
   *
   * @return The state value
   */
  public final ErrorList getState() {
    return columnSource.getState();
  }

  /**
   * @param listener
   *          the listener
   */
  public final void attach(Refreshable3 listener) {
    binding.attach(listener);
  }

  /**
   * @param listener
   *          the listener
   */
  public final void detach(Refreshable3 listener) {
    binding.detach(listener);
  }

  /**
   * Gets the activated attribute of the PublishedTableScalar object
   *
   * @return The activated value
   */
  public final boolean isActive() {
    return binding.isActive();
  }

  /**
   * Gets the description attribute of the PublishedTableScalar object
   *
   * @return The description value
   */
  public final String getDescription() {
    // ObjectDef columns are described by their name; any other column falls back to its toString.
    if (column instanceof ObjectDef) {
      final ObjectDef c = ((ObjectDef) column);
      return c.getName();
    }
    return column.toString();
  }

  /**
   * Gets the children attribute of the PublishedTableScalar object
   *
   * @return The children value
   */
  public final Object[] getChildren() {
    return new Observable[] { columnSource };
  }

  public final String toString() {
    return columnSource.toString();
  }
}
