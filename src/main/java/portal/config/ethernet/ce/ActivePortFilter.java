/*
 * Accepts a table row only when the Slot in its SLOT column reports isChannel.
 */
package portal.config.ethernet.ce;

import portal.publishers.TableFilter;
import portal.publishers.ValueTable;

import unnamed.Slot;

final class ActivePortFilter implements TableFilter {
	ActivePortFilter(EthernetConfigPanel2 master) {
	}

	@Override
	public boolean applies(ValueTable table) {
		return ((Slot) table.getValue(CePortColumns.SLOT)).isChannel();
	}
}
