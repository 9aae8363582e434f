package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Column;
import portal.publishers.Observable;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.Table;
import portal.publishers.ValueMap;

/**
 * Rows that pair each row of the local table with the peer's row of the same key: each row holds
 * the key, the local row's left value and the peer row's right value (null when the peer has no
 * such row). Edited rows are written back to the local and the peer table.
 */
final class PairedRowSource implements RowSource {
    private final Table local;
    private final Column left;
    private final Table peer;
    private final Column right;
    private final Column key;

    PairedRowSource(Table local, Column left, Table peer, Column right, Column key) {
        this.local = local;
        this.left = left;
        this.peer = peer;
        this.right = right;
        this.key = key;
    }

    public final Column[] getColumns3() {
        return new Column[] { key, left, right };
    }

    public final List getRows2() {
        List rows = new ArrayList();
        for (int i = 0; i < local.getRowCount(); i++) {
            Object id = local.getValue(i, key);
            ValueMap values = new ValueMap();
            values.put(key, id);
            values.put(left, local.getValue(i, left));
            int j = peerRow(id);
            values.put(right, j < 0 ? null : peer.getValue(j, right));
            rows.add(new RowMap(values));
        }
        return rows;
    }

    /** Writes the left values to the local rows and the right values to the peer's rows. */
    public final List filterRows(List rows) {
        for (int i = 0; i < rows.size(); i++) {
            RowMap row = (RowMap) rows.get(i);
            Object id = row.get(key);
            int l = localRow(id);
            if (l >= 0) {
                local.setValue(l, left, row.get(left));
            }
            int j = peerRow(id);
            if (j >= 0) {
                peer.setValue(j, right, row.get(right));
            }
        }
        return null;
    }

    private int localRow(Object id) {
        return rowOf(local, id);
    }

    private int peerRow(Object id) {
        return rowOf(peer, id);
    }

    private int rowOf(Table table, Object id) {
        for (int i = 0; i < table.getRowCount(); i++) {
            Object other = table.getValue(i, key);
            if (id == null ? other == null : id.equals(other)) {
                return i;
            }
        }
        return -1;
    }

    public final Observable[] getChildSources() {
        return new Observable[] { local, peer };
    }

    public final Integer getCount() {
        return null;
    }
}
