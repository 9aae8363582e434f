package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.MutableTable;
import portal.publishers.ValueSource2;

/**
 * Supplies the row count of a mutable table as a result.
 */
final class ValueCountSupplier implements Evaluator2 {
	ValueCountSupplier(MutableTable tbl) {
		this.source = tbl;
	}

	public final Object evaluate(ValueSource2[] args) {
		// Counts rows at evaluation time; the arguments are ignored.
		return new IntHolder(this.source.rowCount());
	}

	private MutableTable source;
}
