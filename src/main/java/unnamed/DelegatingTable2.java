/*
 * Wraps a table view so readers get the delegate's raw cell values, while cell writes are refused
 * and the view reports itself hidden. Most other queries pass straight through to the delegate.
 * Attaching or detaching a listener goes to the delegate first and then asks the hub to refresh.
 */
package unnamed;

import portal.publishers.Column;
import portal.publishers.ErrorList;
import portal.publishers.PublishedTable3;
import portal.publishers.Table;
import portal.publishers.TableView;

public final class DelegatingTable2 implements TableView {

	private final TableView delegate;
	private final PublisherHub listener;

	public DelegatingTable2(TableView delegeteTo,
			PublisherHub listener) {

		this.listener = listener;

		// The assert runs only when assertions are enabled; otherwise any view is accepted and
		// getValue falls back to the delegate's ordinary value.
		assert (delegeteTo instanceof PublishedTable3);
		this.delegate = delegeteTo;
	}

	public final Object getValue(int rowIndex, Column column) {
		return (this.delegate instanceof PublishedTable3) ? ((PublishedTable3) this.delegate)
				.getRawValue(rowIndex, column)
				: this.delegate.getValue(rowIndex, column);
	}

	public final Column[] getColumns() {
		return this.delegate.getColumns();
	}

	/**
	 * Always returns false and never reaches the delegate, so edits made through this wrapper are
	 * dropped.
	 */
	public final boolean setValue(int row, Column column, Object value) {
		return false;
	}

	public final int getRowCount() {
		return this.delegate.getRowCount();
	}

	public final ErrorList getErrors() {
		return this.delegate.getErrors();
	}

	public final ErrorList getState() {
		return this.delegate.getState();
	}

	/**
	 * Text lines go on to the delegate; only cell writes are refused.
	 */
	public final void set(String s) {
		this.delegate.set(s);
	}

	public final boolean isEditable() {
		return this.delegate.isEditable();
	}

	public final boolean isVisible() {
		return false;
	}

	public final boolean isActive() {
		return this.delegate.isActive();
	}

	public final void attach(Refreshable3 l) {
		// The hub is refreshed only after the delegate has taken the listener; detach keeps the
		// same order.
		this.delegate.attach(l);
		this.listener.refresh();
	}

	public final void detach(Refreshable3 l) {
		this.delegate.detach(l);
		this.listener.refresh();
	}

	/**
	 * Deliberately empty: nothing is logged for this wrapper.
	 */
	public final void logStatus(String loggerName) {
	}

	final Table getDelegate() {
		return this.delegate;
	}

}
