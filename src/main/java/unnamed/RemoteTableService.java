package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Column;
import portal.publishers.ErrorList;
import portal.publishers.RemoteTable;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;

/**
 * Hands out the remote tables of a publisher source: for a remote query, the one row of the
 * queried object at the queried instance of the terminal's context, fetched at the query's period.
 * Equal queries get the same table.
 */
public final class RemoteTableService
{
	private final PublisherSource source;
	private final Map tables = new HashMap();

	public RemoteTableService(PublisherSource source)
	{
		this.source = source;
	}

	/**
	 * The remote table for the query, made on the first lookup and shared from then on.
	 */
	public final synchronized Object lookup(RemoteQuery query)
	{
		RemoteTable table = (RemoteTable)tables.get(query);
		if(table == null)
		{
			ValueSource2 value = source.resolveQuery(ResourceRequest.ofContextPersistent((ContextId)query.getAddress(), query.getDefinition(), query.getIndex(), query.getTimeout()));
			table = new RowTable(query.getDefinition(), value);
			tables.put(query, table);
		}
		return table;
	}

	/**
	 * A table of one row and one column: the value of the queried object, once it has arrived.
	 */
	static final class RowTable implements RemoteTable
	{
		private final Column column;
		private final ValueSource2 value;

		RowTable(Column column, ValueSource2 value)
		{
			this.column = column;
			this.value = value;
		}

		public final Column[] getColumns()
		{
			return new Column[] { column };
		}

		public final Object getValue(int rowIndex, Column column)
		{
			return rowIndex == 0 && this.column.equals(column) ? value.getValue() : null;
		}

		/** The remote row is read-only. */
		public final boolean setValue(int rowIndex, Column column, Object value)
		{
			return false;
		}

		public final int getRowCount()
		{
			return value.hasValue() ? 1 : 0;
		}

		public final boolean isEditable()
		{
			return value.isEditable();
		}

		public final boolean isVisible()
		{
			return value.isVisible();
		}

		public final ErrorList getState()
		{
			return value.getState();
		}

		public final void attach(Refreshable3 listener)
		{
			value.attach(listener);
		}

		public final void detach(Refreshable3 listener)
		{
			value.detach(listener);
		}

		public final boolean isActive()
		{
			return value.isActive();
		}
	}
}
