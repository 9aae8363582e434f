package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import portal.publishers.Column;
import portal.publishers.Observable;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.ValueSource2;
import syviza.definition.AttributeDefs;

/**
 * The operational status of an error test panel's port as a table: one row holding the status
 * while its publisher has a value, none before.
 */
final class StatusRowSource implements RowSource {
    private final ValueSource2 status;

    StatusRowSource(ErrorTestPanel panel, ValueSource2 status) {
        this.status = status;
    }

    public final Column[] getColumns3() {
        return new Column[] { AttributeDefs.operStatus };
    }

    public final List getRows2() {
        List rows = new ArrayList();
        if (this.status.hasValue()) {
            HashMap row = new HashMap();
            row.put(AttributeDefs.operStatus, this.status.getValue());
            rows.add(new RowMap(row));
        }
        return rows;
    }

    public final List filterRows(List rows) {
        return null;
    }

    public final Observable[] getChildSources() {
        return new Observable[] { this.status };
    }

    public final Integer getCount() {
        return null;
    }
}
