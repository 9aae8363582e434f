/*
 * Produces a read-only table with one row for each row of the source table. Each row is a fresh
 * ProtocolPublishers.defaultValues() result, and the source is used only for its row count and as
 * the child to observe.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Column;
import portal.publishers.Observable;
import portal.publishers.RowSource;
import portal.publishers.Table;

final class RepeatedRowTable implements RowSource {
    private Table source;

    RepeatedRowTable(Table source2) {
        this.source = source2;
    }

    public final Integer getCount() {
        return null;
    }

    public final List filterRows(List rows) {
        return null;
    }

    public final List getRows2() {
        List rows = new ArrayList();
        for (int i = 0; i < this.source.getRowCount(); i++) {
            // Each row gets its own defaultValues() instance rather than a shared one.
            rows.add(ProtocolPublishers.defaultValues());
        }
        return rows;
    }

    public final Observable[] getChildSources() {
        return new Observable[]{this.source};
    }

    public final Column[] getColumns3() {
        // Columns come from a separate defaultValues() call, so they match the rows' shape.
        return ProtocolPublishers.defaultValues().getColumns();
    }
}
