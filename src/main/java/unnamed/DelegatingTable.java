/*
 * Wraps a ColumnDescriptor and forwards all but three of its methods to it. getRenderer builds a
 * new DelegatingRenderer from this wrapper and the table, getFormatter returns null, and withSort
 * wraps the delegate's sorted descriptor in a new DelegatingTable.
 */
package unnamed;

import java.awt.Cursor;
import java.util.Comparator;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Column;
import portal.publishers.Observable;
import portal.publishers.Table;

/** A column descriptor that delegates to an underlying descriptor but supplies
 * its own renderer and no formatter. */
public final class DelegatingTable
implements ColumnDescriptor {

	/**
	 * The delegate is not checked here; a null delegate fails on the first forwarded call.
	 */
	public DelegatingTable(final ColumnDescriptor delegate) {
		this.delegate = delegate;
	}

	final ColumnDescriptor delegate;

    public final Comparator getComparator() {
        return delegate.getComparator();
    }

    public final Cursor getCursor() {
        return delegate.getCursor();
    }

    public final TableCellEditor getEditor(Table model) {
        return delegate.getEditor(model);
    }

    public final Column getKey() {
        return delegate.getKey();
    }

    public final String getLabel() {
        return delegate.getLabel();
    }

    public final Observable[] getSubdescriptors() {
        return delegate.getSubdescriptors();
    }

    public final TableCellRenderer getRenderer(Table table) {
        // A new renderer is made on every call and is given this wrapper, not the delegate.
        return new DelegatingRenderer(this,table);
    }

    public final Object convert(final Object value) {
        return delegate.convert(value);
    }

    public final int getColumnWidth() {
        return delegate.getColumnWidth();
    }

    public final boolean isSortable() {
        return delegate.isSortable();
    }

    public final boolean isEditable() {
        return delegate.isEditable();
    }

    public final boolean isEditableAt(Object value,int row,int column) {
        return delegate.isEditableAt(value,row,column);
    }

    /**
     * Wraps the delegate's result, so the sorted descriptor keeps this wrapper's
     * renderer and null formatter.
     */
    public final ColumnDescriptor withSort(int index,boolean enabled) {
        return new DelegatingTable(delegate.withSort(index,enabled));
    }

    public final boolean isHidden() {
        return delegate.isHidden();
    }

    /**
     * Null stands for no formatter, so callers must handle a null ViewOptions.
     */
    public final ViewOptions getFormatter() {
        return null;
    }

    public final boolean isSelectableAt(Object value,int row,int column) {
        return delegate.isSelectableAt(value,row,column);
    }

    public final void reset() {
        delegate.reset();
    }
}
