/*
 * Totals a cost over the table's slots, scaled down by one million. Non-master rows are charged
 * twice the owner's condition rate per slot, and master rows are charged the rate once.
 */
package unnamed;

final class TotalCostFunction implements portal.publishers.Evaluator2{
	private portal.publishers.Table table;
	private VcCapacityPanel owner;

	TotalCostFunction(VcCapacityPanel owner, portal.publishers.Table table) {
		this.owner = owner;
		this.table = table;
	}

	public final Object evaluate(portal.publishers.ValueSource2[] sources) {
		int primarySlots = 0;
		int otherSlots = 0;
		for (int row = 0; row < table.getRowCount(); row++){
            final int slots = ((IntHolder) table.getValue(row, syviza.definition.MibDefinitions.slotCount)).intValue();
            if (((Boolean) table.getValue(row, VcCapacityPanel.masterColumn)).booleanValue())
				primarySlots += slots;
			else
				otherSlots += slots;
		}

		// With 3 master slots, 2 other slots and a rate of 1,000,000, the total is 4 + 3 =
		// 7,000,000, which gives 7.0.
		long total = (otherSlots << 1) * ((wmt.common.framework.ContainerType) owner.conditionSource.getValue()).getRate()
		+ primarySlots * ((wmt.common.framework.ContainerType) owner.conditionSource.getValue()).getRate();
		return new IntHolder(total / 1E06);
	}
}
