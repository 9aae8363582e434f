/*
 * Row source over one value source holding a RowList, with a fixed set of columns; create wraps it
 * in a CombinedTable. Rows and the maximum size are read from the current RowList each time.
 * filterRows writes back a new RowList made of the given rows and the current maximum, and always
 * returns null.
 */
package portal.publishers;

import java.util.List;

public final class TableDataSource implements RowSource {
    private final ValueSource2 operand;
    private final Column columns[];

    private TableDataSource(ValueSource2 operand0, Column columns0[]) {
        operand = operand0;
        columns = columns0;
    }

    public final Column[] getColumns3() {
        return columns;
    }

    public final Observable[] getChildSources() {
        return new Observable[] {
                operand
            };
    }

    public final List getRows2() {
        return ((RowList)operand.getValue()).getRows();
    }

    public final List filterRows(List list) {
        operand.matches(new RowList(getCount(), list));
        return null;
    }

    public final Integer getCount() {
        return ((RowList)operand.getValue()).sizeMaximum();
    }

    public static Table create(ValueSource2 operand0, Column columns0[]) {
        return new CombinedTable(new TableDataSource(operand0, columns0));
    }
}
