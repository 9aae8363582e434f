package unnamed;

/**
 * Marks an interface whose methods name the columns of one table row.
 */
public interface ColumnGroup {
}
