package unnamed;

/**
 * Hands out the row model of one instance of a result table; row 0 gives the column types and the
 * result rows are numbered from 1 (ResultTableModel).
 */
public interface ModelSource {

    ValueSupplier3 getRow(DottedValue instance);
}
