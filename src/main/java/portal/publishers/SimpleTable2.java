/*
 * Fixed, read-only Table over a RowAccessor. Cells, columns and row count come from the accessor,
 * and writes always return false. It always reports editable, not visible and an empty error list.
 * Observers are kept in a plain list and called once, when they attach. The factories build tables
 * from columns through ArrayTable, from RowMaps through RowArray, or as a TableColumns proxy for a
 * class.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.List;

import unnamed.DescribedNode;
import unnamed.Messages;
import unnamed.Refreshable3;
import unnamed.LocalizedText;

public final class SimpleTable2 implements DescribedNode, Table {
    private final RowAccessor impl;

    private final List listeners;

    public static Table ofColumns(Column... columns) {
        // ArrayTable reports zero rows and null cells, so this table has columns only.
        return (new SimpleTable2((new ArrayTable(columns))));
    }

    public static TableColumns columnsOf(Class _class) {
        // The columns come from TableProxyHandler.columnsOf(_class); they are wrapped in an empty
        // table and then in a proxy for _class.
        return (TableProxyHandler
                .create(
                        (ofColumns(TableProxyHandler
                                .columnsOf(_class))), _class));
    }

    public static Table ofRows(RowMap... rows) {
        return (new SimpleTable2((new RowArray(rows))));
    }

    public SimpleTable2(RowAccessor impl) {
        listeners = new ArrayList();
        this.impl = impl;
    }

    public final boolean isEditable() {
        return true;
    }

    public final boolean isVisible() {
        return false;
    }

    public final ErrorList getState() {
        return ErrorList.EMPTY;
    }

    public final void attach(Refreshable3 m) {
        listeners.add(m);
        // The new observer's getSources runs at once, since this table sends no other
        // notification.
        m.getSources();
    }

    public final void detach(Refreshable3 m) {
        // Duplicate attaches stay as separate entries, and each detach removes one of them.
        listeners.remove(m);
    }

    public final boolean isActive() {
        boolean ret;
        if (listeners.size() > 0) ret = true; else ret = false;
        return ret;
    }

    public final Object getValue(int rowIndex, Column column) {
        return impl.getValue(rowIndex, column);
    }

    public final boolean setValue(int rowIndex, Column column, Object value) {
        return false;
    }

    public final Column[] getColumns() {
        return impl.getColumns2();
    }

    public final int getRowCount() {
        return impl.size();
    }

    public final Object[] getChildren() {
        return new Object[0];
    }

    public final String getDescription() {
        return LocalizedText.removeUnusedPlugins.join(new String[]{});
    }

    static {
        new SimpleTable2((new ArrayTable(new Column[0])));
    }
}
