package wmt.common.app;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Column;
import portal.publishers.ErrorList;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;

import unnamed.Refreshable3;

/**
 * Publishes a table once for many readers: the published table follows the table with a single
 * listener of its own while anyone listens to it, and hands each change on to all its listeners.
 */
public final class TablePublishers
{
    private TablePublishers()
    {
    }

    /** The table, shared so that its readers hold one subscription between them. */
    public static ValueTable publish(final ValueTable table)
    {
        return new SharedTable(table);
    }

    /** A table read through, with its listeners gathered behind one listener on the table. */
    static final class SharedTable implements ValueTable, Refreshable3
    {
        private final ValueTable table;
        private final List listeners = new ArrayList();

        SharedTable(final ValueTable table)
        {
            this.table = table;
        }

        public final void attach(final Refreshable3 listener)
        {
            if (listeners.isEmpty())
            {
                table.attach(this);
            }
            listeners.add(listener);
        }

        public final void detach(final Refreshable3 listener)
        {
            if (listeners.remove(listener) && listeners.isEmpty())
            {
                table.detach(this);
            }
        }

        /** The table changed: each listener is told, from a copy as they may detach meanwhile. */
        public final void getSources()
        {
            final Object[] copy = listeners.toArray();
            for (int i = 0; i < copy.length; i++)
            {
                ((Refreshable3) copy[i]).getSources();
            }
        }

        public final boolean isActive()
        {
            return table.isActive();
        }

        public final boolean isEditable()
        {
            return table.isEditable();
        }

        public final boolean isVisible()
        {
            return table.isVisible();
        }

        public final ErrorList getState()
        {
            return table.getState();
        }

        public final Column[] getColumns()
        {
            return table.getColumns();
        }

        public final Object getValue(final int rowIndex, final Column column)
        {
            return table.getValue(rowIndex, column);
        }

        public final boolean setValue(final int rowIndex, final Column column, final Object value)
        {
            return table.setValue(rowIndex, column, value);
        }

        public final int getRowCount()
        {
            return table.getRowCount();
        }

        public final Object getValue(final Column column)
        {
            return table.getValue(column);
        }

        public final boolean setValue(final Column column, final Object value)
        {
            return table.setValue(column, value);
        }

        public final ValueSource2 getSource()
        {
            return table.getSource();
        }

        public final String getDescription()
        {
            return table.getDescription();
        }

        public final Object[] getChildren()
        {
            return table.getChildren();
        }
    }
}
