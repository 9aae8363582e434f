package portal.publishers;

/**
 * Light weight access to data and column sizes.
 */
public interface RowAccessor {
    // Gets value based on row and column index
    Object getValue(int row, Column column);

    // Number of rows
    int size();

    // Column values
    Column[] getColumns2();
}
