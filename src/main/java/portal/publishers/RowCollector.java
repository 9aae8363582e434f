/*
 * Scans every cached row and asks the query for the items of that row's instance value. For each
 * item, it keeps a (definition item, model) pair when the row's model for that definition reports
 * a change. collect needs setSource to have been called first.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.List;

import unnamed.ComponentState;
import unnamed.DottedValue;
import unnamed.FieldQuery;
import unnamed.Pair;

public class RowCollector {

    private RowCache source;

    public List collect(FieldQuery lu) {
        final List rows = new ArrayList();
        for (int j = 0; j < source.rowCount(); j++) {
            final ComponentState[] list = (lu.queryItems((DottedValue) (source.getValue(j, Table.instanceColumn)))).getItems();
            for (ComponentState defn: list) {
                final RadioValueModel m = source.entryAt(j, defn.getDefinition());
                if (m.isChanged()) {
                    rows.add(Pair.create(defn, m));
                }
            }
        }
        return rows;
    }

    public void setSource(RowCache rowCache) {
        this.source = rowCache;
    }

}
