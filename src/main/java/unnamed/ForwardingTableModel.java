package unnamed;

import portal.publishers.Column;
import portal.publishers.ErrorList;
import portal.publishers.RowMap;
import portal.publishers.Table;

/**
 * Forwards all calls to a delegate model; when a value is set, the
 * row binding supplied by the decorator is updated as well.
 */
final class ForwardingTableModel implements Table {

    public final boolean isEditable() {
		return delegate.isEditable();
	}
    public final boolean isVisible() {
		return delegate.isVisible();
	}
    public final ErrorList getState() {
		return delegate.getState();
	}
    public final void attach(final Refreshable3 listener) {
    	delegate.attach(listener);
    }

    public final void detach(final Refreshable3 listener) {
    	delegate.detach(listener);
    }
    public final boolean isActive() {
		return delegate.isActive();
	}
    public final Column[] getColumns() {
		return delegate.getColumns();
	}
    public final Object getValue(final int row, final Column column) {
		return delegate.getValue(row, column);
	}
    /**
     * Obtains the binding from the decorator before delegating, then updates it only when the
     * decorator returned one. A null binding means the value is simply forwarded.
     */
    public final boolean setValue(
    		final int row, final Column column, final Object value) {
    	RowMap rowMap = rowDecorator.getRowOverride(column, value);
        final boolean result = delegate.setValue(row, column, value);
        if( rowMap != null)
        {
        	// Runs after the delegate has stored the value, so the binding sees the updated row.
        	// The delegate's result is returned unchanged.
        	rowMap.setRow(delegate, row);
        }
        return result;
	}
    public final int getRowCount() {
		return delegate.getRowCount();
	}
	/**
	 * Every read, listener and state call goes to this delegate. Only setValue adds behaviour of
	 * its own.
	 */
	private Table delegate;

	/**
     * Construct a new one.
     *
     * @param delegate the source of the data
     * @param rowDecorator supplies the row binding to update when a value is set
     */
    ForwardingTableModel(final Table delegate,
                         final RowOverrideSource rowDecorator) {
        this.delegate = delegate;
        this.rowDecorator = rowDecorator;
    }

    private RowOverrideSource rowDecorator;

}
