package unnamed;

import java.util.List;

/**
 * Operation that publishes the rows of a table as a row list and, inversely,
 * writes a row list back into the table.
 */
public class RowSetOperation implements portal.publishers.Operation {
    /**
     * Table whose rows are published.
     */
    private portal.publishers.Table operand;

    public RowSetOperation() {
        super();
    }

    /**
     * Wraps a value source in a function publisher that uses a blank check
     * function on that source.
     */
    public static portal.publishers.ValueSource2 wrapPublisher(final portal.publishers.ValueSource2 source){
        // The same source feeds both the blank check function and the function publisher.
        return new portal.publishers.FunctionPublisher(new BlankCheckFunction(source), source);
    }

    /**
     * Constructs the operation for the given table.
     *
     * @param operand Table whose rows are published
     */
    public RowSetOperation(final portal.publishers.Table operand) {
        super();

        this.operand = operand;
    }

    /**
     * @return The table as the only operand.
     */
    public portal.publishers.PublishedValue2[] getOperands() {
        return new portal.publishers.PublishedValue2[] {
                this.operand };
    }

    /**
     * Writes the rows into the table. Rows beyond the table's row count are
     * added if the table is mutable and ignored otherwise.
     */
    public void applyRows(final portal.publishers.RowList rows) {
        int t_row = 0;
        for (final portal.publishers.RowMap map : (List<portal.publishers.RowMap>) rows.getRows()) {
            // Row count is read on every pass, so rows added to a mutable table extend the range
            // for later iterations.
            if (t_row < operand.getRowCount()) {
                map.setRow(operand, t_row);
            } else if (this.operand instanceof portal.publishers.MutableTable) {
                ((portal.publishers.MutableTable) this.operand).addRow(map);
            }

            // The index advances even when a row is skipped on an immutable table.
            t_row++;
        }
    }

    /**
     * Builds the row list of the table. For a mutable table the list also
     * carries the table's row count; otherwise that count is null.
     */
    public portal.publishers.RowList operate() {
        // Only a mutable table supplies a row count; for other tables the RowList carries null.
        if (this.operand instanceof portal.publishers.MutableTable) {
            return new portal.publishers.RowList(
                    IntBox.boxInt(((portal.publishers.MutableTable) this.operand).rowCount()),
                    portal.publishers.RowMap.getRows(this.operand));
        } else {
            return new portal.publishers.RowList(
                    null,
                    portal.publishers.RowMap.getRows(this.operand));
        }
    }

    /**
     * Creates a value source publishing the rows of the given table.
     *
     * @param table the table whose rows are published
     */
    public static portal.publishers.ValueSource2 ofOperand(final portal.publishers.Table table) {
        return new portal.publishers.OperationScalar(new RowSetOperation(table));
    }

    public void inverse(final Object o) {
        final portal.publishers.RowList rows = (portal.publishers.RowList) o;
        // The inverse writes the row list straight back, as the counterpart of operate.
        applyRows(rows);
    }

}
