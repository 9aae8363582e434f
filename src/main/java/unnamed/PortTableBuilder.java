package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class PortTableBuilder implements portal.publishers.RowSource{
	private portal.publishers.Table table;
	private TableContext owner;

	PortTableBuilder(TableContext owner, portal.publishers.Table table) {
		this.owner = owner;
		this.table = table;
	}

	/**
	 * A null count means no fixed row count is given.
	 */
	public final Integer getCount() {
		return null;
	}

	/**
	 * Copies the edited slot count, port count and channel id back into the table at each row's
	 * position. It always returns null.
	 */
	public final List filterRows(List rows) {
        int i = 0;
		for (Iterator it = rows.iterator(); it.hasNext();) {
			portal.publishers.RowMap row = (portal.publishers.RowMap) it.next();
			table.setValue(i, syviza.definition.MibDefinitions.slotCount, row.get(TableContext.slotColumn));
			table.setValue(i, syviza.definition.MibDefinitions.portCount, new IntHolder(
					((PortCountRange) row.get(TableContext.portRangeColumn)).getPortConfig().getPortCount()));
			table.setValue(i, syviza.definition.MibDefinitions.channelId, row.get(syviza.definition.MibDefinitions.channelId));
            ++i;
		}

		return null;
	}

	public final List getRows2() {
		List result = new ArrayList();
		// 15 slots are shared by all rows; the slots already used are subtracted, and the result
		// is clamped at zero.
		int freeSlots = 15;
		for (int i = 0; i < table.getRowCount(); ++i){
            freeSlots -= ((IntHolder) table.getValue(i, syviza.definition.MibDefinitions.slotCount)).intValue();
        }
		freeSlots = Math.max(0, freeSlots);
		for (int i = 0; i < table.getRowCount(); ++i){
            final portal.publishers.ValueMap values = new portal.publishers.ValueMap();
			values.put(syviza.definition.MibDefinitions.portCount, table.getValue(i, syviza.definition.MibDefinitions.portCount));
			// Only the first row is the primary.
			values.put(TableContext.primaryColumn, CalendarFormatter.toBoolean(i == 0));
			IntHolder slots = ((IntHolder) table.getValue(i, syviza.definition.MibDefinitions.slotCount));
			// The first row is disabled only when it has zero slots and the mode is not DEFAULT.
			values.put(TableContext.enabledColumn, CalendarFormatter.toBoolean(i != 0 || slots.intValue() != 0 || ((wmt.common.framework.RateMode) owner.modeSource.getValue()).equals(wmt.common.framework.RateMode.DEFAULT)));
			values.put(TableContext.slotColumn, slots);
			// Rows after the first are also capped at 127 lanes.
			int limit = i == 0 ? ((IntHolder) owner.laneCountSource.getValue()).intValue() : Math.min(127, ((IntHolder) owner.laneCountSource.getValue()).intValue());
			// The maximum is the smallest of 4, this row's slots plus the free slots, and the lane
			// limit; for example, with 2 slots used, 1 free and 8 lanes the maximum is 3.
			values.put(TableContext.maxSlotsColumn, new IntHolder(Math.min(Math.min(4, freeSlots + slots.intValue()), limit)));
			values.put(TableContext.minSlotsColumn, IntHolder.ONE);
			values.put(TableContext.portRangeColumn, TableContext.costFor(table, i, (IntHolder) owner.laneCountSource.getValue(),
					(wmt.common.framework.RateMode) owner.modeSource.getValue()));
			values.put(syviza.definition.MibDefinitions.channelId, table.getValue(i, syviza.definition.MibDefinitions.channelId));
			values.put(TableContext.rateColumn, TableContext.rateFor(table, i,
					(IntHolder) owner.laneCountSource.getValue(), (wmt.common.framework.RateMode) owner.modeSource.getValue()));
			values.put(TableContext.statusColumn, TableContext.valueAt(i, TableContext.aggregationGroups));
			result.add(new portal.publishers.RowMap(values));
		}

		return result;
	}

	public final portal.publishers.Observable[] getChildSources() {
		// Changes in any of these sources cause the rows to be rebuilt.
		return (new portal.publishers.Observable[]{table, owner.laneCountSource, owner.modeSource, TableContext.aggregationGroups});
	}

	public final portal.publishers.Column[] getColumns3() {
		new ArrayList();
		return (new portal.publishers.Column[]{TableContext.primaryColumn,
				TableContext.slotColumn, TableContext.minSlotsColumn, TableContext.maxSlotsColumn,
				TableContext.portRangeColumn, syviza.definition.MibDefinitions.channelId,
				syviza.definition.MibDefinitions.portCount, TableContext.rateColumn,
				TableContext.statusColumn});
	}
}
