package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Column;
import portal.publishers.Observable;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.Table;

/**
 * The rows of a table, the latest first: a table that appends new rows at its end is shown in
 * reverse order. The rows are read only.
 */
final class LatestRowsProvider implements RowSource {

	private final Table table;

	LatestRowsProvider(final Table table) {
		this.table = table;
	}

	public final Column[] getColumns3() {
		return table.getColumns();
	}

	public final List getRows2() {
		final List rows = new ArrayList();
		for (int i = table.getRowCount() - 1; i >= 0; i--)
			rows.add(new RowMap(table, i));
		return rows;
	}

	/** Nothing is written back. */
	public final List filterRows(final List rows) {
		return null;
	}

	public final Observable[] getChildSources() {
		return new Observable[] { table };
	}

	public final Integer getCount() {
		return Integer.valueOf(table.getRowCount());
	}
}
