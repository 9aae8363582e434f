/*
 * Keeps a backing table of slot count, port count and channel id per row, and builds display rows
 * from it. filterRows writes incoming rows into the table by position and returns null. getRows2
 * reads the table back and adds derived columns such as the master flag, the display flag and the
 * slot limits. Changes in the table, the owner's sync and condition values or the shared channel
 * table are the child sources.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class PortTableBuilder implements portal.publishers.RowSource{
	private portal.publishers.Table table;
	private VcCapacityPanel owner;

	PortTableBuilder(VcCapacityPanel owner, portal.publishers.Table table) {
		this.owner = owner;
		this.table = table;
	}

	public final Integer getCount() {
		return null;
	}

	public final List filterRows(List rows) {
        int i = 0;
		// Input row i overwrites table row i. The port count comes from the range's port
		// configuration and is wrapped in a new IntHolder.
		for (Iterator it = rows.iterator(); it.hasNext();) {
			portal.publishers.RowMap row = (portal.publishers.RowMap) it.next();
			table.setValue(i, syviza.definition.MibDefinitions.slotCount, row.get(VcCapacityPanel.vcsColumn));
			table.setValue(i, syviza.definition.MibDefinitions.portCount, new IntHolder(
					((PortCountRange) row.get(VcCapacityPanel.vcCapacityPublisher)).getPortConfig().getPortCount()));
			table.setValue(i, syviza.definition.MibDefinitions.channelId, row.get(syviza.definition.MibDefinitions.channelId));
            ++i;
		}

		return null;
	}

	public final List getRows2() {
		List result = new ArrayList();
		// The slots of all rows are subtracted from a budget of 15, and the result is floored at
		// zero; rows using 4, 4 and 3 slots leave 4 free.
		int freeSlots = 15;
		for (int i = 0; i < table.getRowCount(); ++i){
            freeSlots -= ((IntHolder) table.getValue(i, syviza.definition.MibDefinitions.slotCount)).intValue();
        }
		freeSlots = Math.max(0, freeSlots);
		for (int i = 0; i < table.getRowCount(); ++i){
            final portal.publishers.ValueMap values = new portal.publishers.ValueMap();
			values.put(syviza.definition.MibDefinitions.portCount, table.getValue(i, syviza.definition.MibDefinitions.portCount));
			values.put(VcCapacityPanel.masterColumn, CalendarFormatter.toBoolean(i == 0));
			IntHolder slots = ((IntHolder) table.getValue(i, syviza.definition.MibDefinitions.slotCount));
			// The first row is hidden only when it has zero slots and the condition is not
			// DEFAULT; every other row is shown.
			values.put(VcCapacityPanel.displayColumn, CalendarFormatter.toBoolean(i != 0 || slots.intValue() != 0 || ((wmt.common.framework.ContainerType) owner.conditionSource.getValue()).equals(wmt.common.framework.ContainerType.DEFAULT)));
			values.put(VcCapacityPanel.vcsColumn, slots);
			// The first row's limit is the sync value itself; every other row caps it at 127.
			int limit = i == 0 ? ((IntHolder) owner.syncValue.getValue()).intValue() : Math.min(127, ((IntHolder) owner.syncValue.getValue()).intValue());
			// The maximum is the smallest of 4, the row's own slots plus the free ones, and the
			// limit; a row with 2 slots, 1 free slot and a limit of 127 gets 3.
			values.put(VcCapacityPanel.maxVcsColumn, new IntHolder(Math.min(Math.min(4, freeSlots + slots.intValue()), limit)));
			values.put(VcCapacityPanel.minVcsColumn, IntHolder.ONE);
			values.put(VcCapacityPanel.vcCapacityPublisher, VcCapacityPanel.createVc(table, i, (IntHolder) owner.syncValue.getValue(),
					(wmt.common.framework.ContainerType) owner.conditionSource.getValue()));
			values.put(syviza.definition.MibDefinitions.channelId, table.getValue(i, syviza.definition.MibDefinitions.channelId));
			values.put(VcCapacityPanel.rxColumn, VcCapacityPanel.createRow(table, i,
					(IntHolder) owner.syncValue.getValue(), (wmt.common.framework.ContainerType) owner.conditionSource.getValue()));
			values.put(VcCapacityPanel.frequencyColumn, VcCapacityPanel.describeLevel(i, VcCapacityPanel.channelTable));
			result.add(new portal.publishers.RowMap(values));
		}

		return result;
	}

	public final portal.publishers.Observable[] getChildSources() {
		return (new portal.publishers.Observable[]{table, owner.syncValue, owner.conditionSource, VcCapacityPanel.channelTable});
	}

	public final portal.publishers.Column[] getColumns3() {
		new ArrayList();
		return (new portal.publishers.Column[]{VcCapacityPanel.masterColumn,
				VcCapacityPanel.vcsColumn, VcCapacityPanel.minVcsColumn, VcCapacityPanel.maxVcsColumn,
				VcCapacityPanel.vcCapacityPublisher, syviza.definition.MibDefinitions.channelId,
				syviza.definition.MibDefinitions.portCount, VcCapacityPanel.rxColumn,
				VcCapacityPanel.frequencyColumn});
	}
}
