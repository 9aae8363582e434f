/*
 * Exposes a table as a row source. Reads come straight from the table; writing rows replaces the
 * table's rows and then pushes the current value of one size source into a size sink. All three
 * objects are reported as child sources.
 */
package portal.config.ethernet.ce;

import java.util.List;

import portal.publishers.Column;
import portal.publishers.Observable;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

import unnamed.IntHolder;
import unnamed.ValueHolder3;

final class RowsBinding implements RowSource {
    private Table table;
    private ValueSource2 sizeSink;
    private ValueSource2 sizeSource;

    RowsBinding(Table table, ValueSource2 sizeSink, ValueSource2 sizeSource){
        this.table=table;
        this.sizeSink=sizeSink;
        this.sizeSource=sizeSource;
    }

    public final Integer getCount() {
        return ValueHolder3.boxInt(table.getRowCount());
    }

    public final List filterRows(List rows) {
        RowMap.setRows(this.table, rows);
        // The size is read after the rows are set and is forwarded as an IntHolder; the method
        // always returns null.
        this.sizeSink.matches(new IntHolder(((Integer)this.sizeSource.getValue()).intValue()));
        return null;
    }

    public final List getRows2() {
        return RowMap.getRows(this.table);
    }

    public final Observable[] getChildSources() {
        return new Observable[]{this.table, this.sizeSink, this.sizeSource};
    }

    public final Column[] getColumns3() {
        return this.table.getColumns();
    }
}
