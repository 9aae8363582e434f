/*
 * Sums, over every table row, the rate that the source's container type gives for slots times
 * ports, and returns the total divided by one million.
 */
package unnamed;

final class RateCostFunction implements portal.publishers.Evaluator2 {
	private portal.publishers.Table table;

	private portal.publishers.ValueSource2 rateSource;

	RateCostFunction(portal.publishers.Table table, portal.publishers.ValueSource2 rateSource) {
		this.table = table;
		this.rateSource = rateSource;
	}

	public final Object evaluate(portal.publishers.ValueSource2[] sources) {
		long total = 0L;
		for (int row = 0; row < table.getRowCount(); row++) {
			IntHolder slots = (IntHolder) table.getValue(row, syviza.definition.MibDefinitions.slotCount);
			IntHolder ports = (IntHolder) table.getValue(row, syviza.definition.MibDefinitions.portCount);
			total += ((wmt.common.framework.ContainerType) rateSource.getValue()).getRate(slots.intValue() * ports.intValue());
		}

		// The division is done in double arithmetic, so a total of 2,500,000 becomes 2.5 when
		// passed to IntHolder.
		return new IntHolder(total / 1E06);
	}
}
