package wmt.common.components;

/**
 * Static methods for creating <code>TableView</code> instances.
 */
public final class TableModelFactory {
  /** Prevent instantiation. */
  private TableModelFactory() {}

  /**
   * Creates a new TableView instance.
   * This method keeps client code from having to
   * know about the implementing class.
   * @param delegate the source from which table cell values are derived.
   * @return a working instance of the TableView interface.
   */
  public static synchronized TableView create(CellAccessor delegate) {
    // The caller sees only the TableView interface; RowFilterHelper stays package-private.
    return new RowFilterHelper(delegate);
  }
}
