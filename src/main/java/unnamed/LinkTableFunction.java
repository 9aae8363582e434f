package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.RowMap;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

/**
 * Publishes the rows of the link table as a list, read again whenever the table or the base value
 * changes; while the base has no value there are no rows.
 */
final class LinkTableFunction implements Evaluator2 {

	private final Table table;

	private final ValueSource2 base;

	LinkTableFunction(final Table table, final ValueSource2 base) {
		this.table = table;
		this.base = base;
	}

	public final Object evaluate(final ValueSource2[] sources) {
		if (!base.hasValue()) {
			return java.util.Collections.EMPTY_LIST;
		}
		return RowMap.getRows(table);
	}
}
