package unnamed;

/**
 * Decides, for one column, whether two of its values count as the same.
 */
interface ColumnValuePredicate {

    boolean accept(ColumnDescriptor column, Object first, Object second);
}
