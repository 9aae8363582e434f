package portal.publishers;

/**
 * Makes the columns of a table interface bound to a table built from a row source, so each column
 * reads and writes that table's cells.
 */
public final class BoundColumnFactory {
    private BoundColumnFactory() {
    }

    public static TableColumns create(Class interfaze, RowSource source) {
        return TableProxyHandler.forMutableTable(new CombinedTable(source), interfaze);
    }
}
