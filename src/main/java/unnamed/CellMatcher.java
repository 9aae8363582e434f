package unnamed;

/**
 * Tells whether a cell value of a column matches a search condition.
 */
public interface CellMatcher {
    boolean matches(ColumnDescriptor column, Object condition, Object value);
}
