package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

/**
 * Supplies the row count of a table as a result.
 */
final class CountSupplier implements Evaluator2 {
	CountSupplier(Table tbl) {
		this.source = tbl;
	}

	public final Object evaluate(ValueSource2[] args) {
		// Counts rows at evaluation time; the arguments are ignored.
		return new IntHolder(this.source.getRowCount());
	}

	private portal.publishers.Table source;
}
