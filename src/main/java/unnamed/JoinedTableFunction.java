package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.RowMap;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

/**
 * Publishes the rows of a joined table as a list, read again whenever the table changes.
 */
final class JoinedTableFunction implements Evaluator2 {

	private final Table table;

	JoinedTableFunction(final Table table) {
		this.table = table;
	}

	public final Object evaluate(final ValueSource2[] sources) {
		return RowMap.getRows(table);
	}
}
