package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.PublishedValue;
import portal.publishers.Table;

/**
 * The tables of one column source over every leaf context of a scope, kept up to date: its value
 * is the list of those tables. The context tree is walked again whenever the slot protection
 * changes (by ListUpdater), and a change of any table is passed on to this value's listeners.
 */
final class ListContext extends PublishedValue implements Refreshable {

    final Scope scope;

    final SlotProtectionManager protection;

    final TableFactory tableFactory;

    final List tables = new ArrayList();

    /** The value that observes the protection and the tables; this context itself. */
    final ListContext observer;

    final Refreshable3 protectionObserver;

    final Refreshable3 tableObserver;

    ListContext(Scope scope, SlotProtectionManager protection, ColumnSource columns) {
        this.scope = scope;
        this.protection = protection;
        this.tableFactory = new TableFactory(columns);
        this.observer = this;
        this.protectionObserver = new ListUpdater(this);
        this.tableObserver = new TableChangeListener(this);
        this.protectionObserver.getSources();
    }

    /** Observes exactly the given keys, and publishes the tables found. */
    final void setKeys(List keys) {
        bindList(keys);
        update(new ArrayList(tables));
    }

    /** Makes the table of the column source for one context. */
    static final class TableFactory {
        private final ColumnSource columns;

        TableFactory(ColumnSource columns) {
            this.columns = columns;
        }

        final Table create(Scope scope) {
            return columns.getTable(scope);
        }
    }

    /** Publishes the tables again when one of them changes. */
    static final class TableChangeListener implements Refreshable3 {
        private final ListContext context;

        TableChangeListener(ListContext context) {
            this.context = context;
        }

        public final void getSources() {
            context.fireChanged();
        }
    }
}
