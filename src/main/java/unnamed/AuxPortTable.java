/*
 * Wraps a mutable table of aux port mappings in a filtered view built from the scope, and passes
 * every Table call through to that view. Each row links a circuit key and its remote port to a
 * local NMS port number and a display name. updateAuxPort adds or removes one row inside a
 * transaction, finding the aux circuit of a context in the list of circuit keys that the context
 * source publishes. findPort, findPorts and getNmsPort search the rows by context id and remote
 * port.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import portal.publishers.Table;
import portal.publishers.Column;
import portal.publishers.CombinedTable;
import portal.publishers.FilteredTable;
import portal.publishers.MutableTable;
import portal.publishers.NamedColumn;
import portal.publishers.IndexedRow;
import portal.publishers.ValueTable;
import portal.publishers.ValueSource2;
import portal.publishers.ErrorList;
import wmt.common.framework.ContextId;
import wmt.common.framework.InterfaceType;

public final class AuxPortTable
		implements Table
{
	/**
	 * Every method reads and writes the filtered view, not the raw table; the same publisher is
	 * given to the filter and is also scanned for circuits in updateAuxPort.
	 */
	private AuxPortTable(MutableTable mutabletable, ValueSource2 publisher)
	{
		contextSource = publisher;
		table = new FilteredTable(mutabletable, publisher);
	}

	public static AuxPortTable create(Scope scope)
	{
		// The raw aux table and the publisher both come from the same scope.
		return new AuxPortTable(SynchChannels.getAuxTable(scope), PipelineFactory.build(scope));
	}

	public final Object getValue(int i, Column column)
	{
		return table.getValue(i, column);
	}

	public final Column[] getColumns()
	{
		return table.getColumns();
	}

	public final boolean setValue(int i, Column column, Object obj)
	{
		return table.setValue(i, column, obj);
	}

	public final int getRowCount()
	{
		return table.getRowCount();
	}

	public final ErrorList getErrors()
	{
		return table.getErrors();
	}

	/** The errors of the table, as getErrors. */
	public final ErrorList getState()
	{
		return table.getState();
	}

	/** Whether the table can be read, as isValid. */
	public final boolean isEditable()
	{
		return isValid();
	}

	/** Whether the table holds changes not yet written, as isModified. */
	public final boolean isVisible()
	{
		return isModified();
	}

	/**
	 * isValid reports the view's editable flag, and isEditable answers through isValid, so the two
	 * always agree.
	 */
	public final boolean isValid()
	{
		return table.isEditable();
	}

	public final boolean isModified()
	{
		return table.isModified();
	}

	public final void attach(Refreshable3 listener)
	{
		table.attach(listener);
	}

	public final boolean isActive()
	{
		return table.isActive();
	}

	public final void detach(Refreshable3 listener)
	{
		table.detach(listener);
	}

	/**
	 * A true flag adds a mapping for port i of the context, and a false flag removes it. Adding
	 * needs no existing row for that pair and an aux circuit of that context in the published
	 * list; otherwise nothing changes.
	 */
	public final void updateAuxPort(ContextId contextid, int i, boolean flag)
	{
		// All row changes sit between begin and end, and the finally block ends the transaction on
		// the early return and on exceptions as well.
		TransactionManager.beginTransaction();
		try
		{
			Integer integer = findPort(contextid, i);
			CircuitKey circuit = null;
			// Context ids are compared by identity, not equals, and the first aux circuit found is
			// used.
			for (Iterator iterator = ((List) contextSource.getValue()).iterator(); iterator.hasNext();)
			{
				CircuitKey candidate = (CircuitKey) iterator.next();
				if (candidate.getContextId() == contextid && candidate.getCircuitType() == InterfaceType.aux)
				{
					circuit = candidate;
					break;
				}
			}

			if (flag && integer == null && circuit != null)
			{
				// The row count is taken before addRow, so it is the index of the row about to be
				// appended.
				Integer integer1 = IntBox.valueOf(table.getRowCount());
				// Collects the local ports in use; the set drops duplicates, so its size counts
				// distinct ports.
				TreeSet treeset = new TreeSet();
				for (int l = 0; l < table.getRowCount(); l++)
				{
					Object obj = table.getValue(l, localPortColumn);
					treeset.add(obj);
				}

				// lowest local port number not yet in use
				int i3 = 1;
				// Example: with local ports 1, 2 and 4 in use, the loop stops at 3, which is
				// missing from the set; with 1, 2 and 3 it passes the set size and stops at 4.
				do
				{
					if (i3 > treeset.size())
					{
						break;
					}
					if (!treeset.contains(IntBox.valueOf(i3)))
					{
						break;
					}
					i3++;
				}
				while (true);
				// The loop leaves i3 at most one past the set size, so this gives i3 in both
				// cases.
				int i2 = i3 <= treeset.size() ? i3 : treeset.size() + 1;
				// Remote port 5 with local port 3 gives the name "Aux port5 NMS port3".
				String s = (new StringBuffer()).append("Aux port").append(i).append(" NMS port").append(i2).toString();
				table.addRow();
				table.setValue(integer1.intValue(), localPortColumn, IntBox.valueOf(i2));
				table.setValue(integer1.intValue(), remoteColumn, circuit);
				table.setValue(integer1.intValue(), remotePortColumn, IntBox.valueOf(i));
				table.setValue(integer1.intValue(), nameColumn, s);
				return;
			}
			// Removal only happens when a row for the pair exists; a missing row is ignored.
			if (!flag && integer != null)
			{
				table.removeRow(integer.intValue());
			}
		}
		finally
		{
			TransactionManager.endTransaction();
		}
	}

	/**
	 * Returns the index of the first row whose circuit has this context id (compared by identity)
	 * and whose remote port equals i, or null when no row matches.
	 */
	public final Integer findPort(ContextId contextid, int i)
	{
		for (int j = 0; j < table.getRowCount(); j++)
		{
			ValueTable row = new IndexedRow(table, j);
			if (((CircuitKey) row.getValue(remoteColumn)).getContextId() == contextid && ((Integer) row.getValue(remotePortColumn)).intValue() == i)
			{
				return IntBox.valueOf(j);
			}
		}

		return null;
	}

	/**
	 * Collects the remote ports of the context's rows in row order; the result is empty when the
	 * context has no rows.
	 */
	public final int[] findPorts(ContextId contextid)
	{
		ArrayList arraylist = new ArrayList();
		for (int i = 0; i < table.getRowCount(); i++)
		{
			ValueTable row = new IndexedRow(table, i);
			CircuitKey circuit = (CircuitKey) row.getValue(remoteColumn);
			if (circuit.getContextId() == contextid)
			{
				arraylist.add(row.getValue(remotePortColumn));
			}
		}

		int ai[] = new int[arraylist.size()];
		for (int j = 0; j < arraylist.size(); j++)
		{
			ai[j] = (Integer) arraylist.get(j);
		}

		return ai;
	}

	/**
	 * An unmapped pair throws IllegalArgumentException rather than returning a default port.
	 */
	public final int getNmsPort(ContextId contextid, int i)
	{
		Integer integer;
		if ((integer = findPort(contextid, i)) != null)
		{
			return ((Integer) table.getValue(integer.intValue(), localPortColumn)).intValue();
		}
		else
		{
			throw new IllegalArgumentException((new StringBuffer()).append("ContextID ").append(contextid).append(" Port ").append(i).append("is not connected to the NCC").toString());
		}
	}

	private final MutableTable table;
	private final ValueSource2 contextSource;
	/**
	 * updateAuxPort fills all four columns for each new row.
	 */
	public static final Column localPortColumn = new NamedColumn("local port", true);
	public static final Column remotePortColumn = new NamedColumn("remote port", true);
	public static final Column remoteColumn = new NamedColumn("remote", true);
	public static final Column nameColumn = new NamedColumn("name", true);

}
