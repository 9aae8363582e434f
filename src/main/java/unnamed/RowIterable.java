package unnamed;

/**
 * The rows of a table, to walk one by one.
 */
public interface RowIterable extends Iterable {
}
