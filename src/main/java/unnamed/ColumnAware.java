package unnamed;

/**
 * Marks a listener that tracks the connectables of a table column.
 */
public interface ColumnAware {
}
