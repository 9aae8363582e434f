package unnamed;

import portal.publishers.Column;
import portal.publishers.ErrorList;
import portal.publishers.PublishedValue;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;

/**
 * A table that follows a context id source: for each id it holds the table that the factory
 * makes in the scope of that id, and it is empty while the source holds no id. Like
 * ListenablePublisher, but for tables.
 */
public final class ViewRef implements Table
{
    /**
     * Holds the rows of the current table (cleared while there is none), carries the listeners of
     * this table and follows the source and current table.
     */
    final PublishedValue changeNotifier;
    final ValueSource2 source;
    /** The table for the current context id, null while there is none. */
    Table table;
    /** The context id the table was made for. */
    ContextId current;
    /** Rebuilds the table when the source changes. */
    final Refreshable3 listener;
    /** Passes changes of the current table on to the listeners of this one. */
    final Refreshable3 tableListener;
    final Scope context;
    final ValueEvaluator factory;

    /**
     * The flag selects which filtered source is built from the scope.
     */
    public ViewRef(boolean flag, Scope scope, ValueEvaluator evaluator)
    {
        this(SlotProtectionManager.createFilteredSource(scope, flag), scope, evaluator);
    }

    public ViewRef(ValueSource2 source, Scope scope, ValueEvaluator evaluator)
    {
        changeNotifier = new PublishedValue();
        listener = new ResultRefresher(this);
        tableListener = new RowActionHandler(this);
        this.source = source;
        context = scope;
        factory = evaluator;
        changeNotifier.bind(source, listener);
    }

    public final Column[] getColumns()
    {
        return table == null ? new Column[0] : table.getColumns();
    }

    public final Object getValue(int rowIndex, Column column)
    {
        return table.getValue(rowIndex, column);
    }

    public final boolean setValue(int rowIndex, Column column, Object value)
    {
        return table != null && table.setValue(rowIndex, column, value);
    }

    public final int getRowCount()
    {
        return table == null ? 0 : table.getRowCount();
    }

    /** Readable only once a table is made and has loaded. */
    public final boolean isEditable()
    {
        return changeNotifier.isEditable();
    }

    public final boolean isVisible()
    {
        return changeNotifier.anyBusy();
    }

    public final ErrorList getState()
    {
        return changeNotifier.getState();
    }

    public final void attach(Refreshable3 listener)
    {
        changeNotifier.attach(listener);
    }

    public final void detach(Refreshable3 listener)
    {
        changeNotifier.detach(listener);
    }

    public final boolean isActive()
    {
        return changeNotifier.isActive();
    }
}
