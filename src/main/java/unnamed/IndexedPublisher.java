package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import syviza.definition.ProtocolFields;

/**
 * The value in one row of a node's table: publishes the table field of the row at its index, or
 * null while the table holds no such row.
 */
final class IndexedPublisher implements Evaluator2 {

	final ValueSource2 publisher;
	private final Table table;
	private final int index;

	IndexedPublisher(final ModulationPublishers owner, final int index) {
		this.table = owner.contextPublisher;
		this.index = index;
		this.publisher = new FunctionPublisher(this, table);
	}

	public final Object evaluate(final ValueSource2[] sources) {
		if (index < 0 || index >= table.getRowCount())
			return null;
		return table.getValue(index, ProtocolFields.tableField);
	}
}
