package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.BufferedTable;
import portal.publishers.Column;
import portal.publishers.MutableTable;
import portal.publishers.Observable;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.ValueMap;
import syviza.definition.MibDefinitions;

/**
 * Maps the terminal's route rows to the rows of the interface settings table, and back: address,
 * mask and next hop as they are, the route's mode code as the interface it runs over, and a flag
 * that tells whether that interface holds an address on the terminal.
 */
final class InterfaceRowSource implements RowSource {

	private final MutableTable interfaces;
	private final BufferedTable routes;

	InterfaceRowSource(final InterfaceSettingsPanel owner, final MutableTable interfaces, final BufferedTable routes) {
		this.interfaces = interfaces;
		this.routes = routes;
	}

	public final Column[] getColumns3() {
		return new Column[] { MibDefinitions.ipAddress, MibDefinitions.subnetMask, InterfaceSettingsPanel.FALSE_CONDITION,
				MibDefinitions.nextHop, InterfaceSettingsPanel.NAMED_CONDITION };
	}

	public final List getRows2() {
		final List known = new ArrayList();
		for (int i = 0; i < interfaces.getRowCount(); i++)
			known.add(interfaces.getValue(i, RingPathConfig.interfaceAttribute));
		final List rows = new ArrayList();
		for (int i = 0; i < routes.getRowCount(); i++) {
			final Object mode = routes.getValue(i, MibDefinitions.ipMode);
			final InterfaceType2 type = mode instanceof IntHolder ? InterfaceType2.fromCode(((IntHolder) mode).intValue()) : null;
			final ValueMap values = new ValueMap();
			values.put(MibDefinitions.ipAddress, routes.getValue(i, MibDefinitions.ipAddress));
			values.put(MibDefinitions.subnetMask, routes.getValue(i, MibDefinitions.subnetMask));
			values.put(InterfaceSettingsPanel.FALSE_CONDITION, type);
			values.put(MibDefinitions.nextHop, routes.getValue(i, MibDefinitions.nextHop));
			values.put(InterfaceSettingsPanel.NAMED_CONDITION, Boolean.valueOf(type != null && known.contains(type)));
			rows.add(new RowMap(values));
		}
		return rows;
	}

	/**
	 * Existing route rows are overwritten in place, extra rows appended, and rows beyond the list
	 * removed from the end. Always returns null.
	 */
	public final List filterRows(final List list) {
		for (int i = 0; i < list.size(); i++) {
			final RowMap row = (RowMap) list.get(i);
			final InterfaceType2 type = (InterfaceType2) row.get(InterfaceSettingsPanel.FALSE_CONDITION);
			final ValueMap values = new ValueMap();
			values.put(MibDefinitions.ipAddress, row.get(MibDefinitions.ipAddress));
			values.put(MibDefinitions.subnetMask, row.get(MibDefinitions.subnetMask));
			// a route with no interface chosen yet is in use all the same (1, the route table's new row)
			values.put(MibDefinitions.ipMode, type == null ? IntHolder.ONE : type.asIntHolder());
			values.put(MibDefinitions.nextHop, row.get(MibDefinitions.nextHop));
			final RowMap newRow = new RowMap(values);
			if (i < routes.getRowCount())
				newRow.setRow(routes, i);
			else
				routes.addRow(newRow);
		}
		for (int j = routes.getRowCount() - 1; j >= list.size(); j--)
			routes.removeRow(j);
		return null;
	}

	/** No count is known ahead of reading the rows. */
	public final Integer getCount() {
		return null;
	}

	public final Observable[] getChildSources() {
		return new Observable[] { routes, interfaces };
	}
}
