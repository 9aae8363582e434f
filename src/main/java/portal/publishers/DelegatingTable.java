package portal.publishers;

/**Represents a view of an existing table.<p>
 * Reads and edits are passed through to the target table.
 */
public final class DelegatingTable extends ForwardingOperand implements Table
  {

  private final Table delegate;

  /**
   * Creates a new delegating table.
   *
   * @param target the target
   */
  public DelegatingTable(Table target)
  {
    // The same target is also kept as the operand, so its state and listeners come from it.
    super(target);
    this.delegate = target;
  }

  public final Column[] getColumns()
  {
    return delegate.getColumns();
  }

  public final Object getValue(int rowIndex, Column column)
  {
    return delegate.getValue(rowIndex, column);
  }

  public final boolean setValue(int rowIndex, Column column, Object value)
  {
    return delegate.setValue(rowIndex, column, value);
  }

  public final int getRowCount()
  {
    return delegate.getRowCount();
  }
}
