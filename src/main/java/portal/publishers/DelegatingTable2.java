/*
 * Table that forwards every call to a delegate table. The one exception is editability: it reports
 * itself editable only when the delegate is editable and also holds at least one row.
 */
package portal.publishers;

import unnamed.Refreshable3;

public final class DelegatingTable2 implements Table {
    private final Table delegate;

    public DelegatingTable2(Table delegate0) {
        delegate = delegate0;
    }

    public final void attach(Refreshable3 listener) {
        delegate.attach(listener);
    }

    public final void detach(Refreshable3 listener) {
        delegate.detach(listener);
    }

    public final Object getValue(int seq, Column column) {
        return delegate.getValue(seq, column);
    }

    public final Column[] getColumns() {
        return delegate.getColumns();
    }

    public final ErrorList getState() {
        return delegate.getState();
    }

    public final boolean isEditable() {
        // E.g. an editable delegate with 0 rows gives false, and one with 2 rows gives true.
        return delegate.isEditable() && delegate.getRowCount() > 0;
    }

    public final boolean isVisible() {
        return delegate.isVisible();
    }

    public final int getRowCount() {
        return delegate.getRowCount();
    }

    public final boolean setValue(int index, Column column, Object value) {
        return delegate.setValue(index, column, value);
    }

    public final boolean isActive() {
        return delegate.isActive();
    }
}
