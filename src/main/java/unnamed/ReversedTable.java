/*
 * Row source that presents a table's rows in reverse order. Its constructor is private, so
 * reverse() is the only way to get one, already wrapped in a CombinedTable. getRows2 returns the
 * table's rows reversed, and the wrapped table is its only child source.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

import portal.publishers.Column;
import portal.publishers.CombinedTable;
import portal.publishers.Observable;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.Table;

public final class ReversedTable implements RowSource
{
	private final Table table;

	private ReversedTable(Table table)
	{
		this.table = table;
	}

	public final Integer getCount()
	{
		return null;
	}

	public final Column[] getColumns3()
	{
		return table.getColumns();
	}

	public final List filterRows(List rows)
	{
		// Reverses the caller's list in place, then rebinds each row to the table at its new
		// position.
		Collections.reverse(rows);
		for (int i = 0; i < rows.size(); i++)
		{
			((RowMap) rows.get(i)).setRow(table, i);
		}
		return null;
	}

	public final List getRows2()
	{
		List rows = RowMap.getRows(table);
		Collections.reverse(rows);
		return rows;
	}

	public final Observable[] getChildSources()
	{
		return new Observable[] {table};
	}

	public static Table reverse(Table table)
	{
		return new CombinedTable(new ReversedTable(table));
	}
}
