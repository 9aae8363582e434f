/*
 * Maps an integer index source to a Slot of the port table and back. 0 gives NO_PORT, 1 up to the
 * row count gives the port in row i - 1, and anything larger gives null. Example: with 4 rows, 4
 * gives row 3 and 5 gives null. inverse writes the slot's number into the index source.
 */
package unnamed;

import portal.config.ethernet.ce.CePortAndChannelTable;
import portal.publishers.ValueSource2;
import portal.publishers.PublishedValue2;
import portal.publishers.Operation;

final class PortIndexOperator implements Operation {

	private ValueSource2 indexSource;
	private CePortAndChannelTable.PortKeyTable portTable;

	PortIndexOperator(PortPanelBuilder builder, ValueSource2 indexSource, CePortAndChannelTable.PortKeyTable portTable) {
		this.indexSource = indexSource;
		this.portTable = portTable;
	}

	public final PublishedValue2[] getOperands() {
		return (new PublishedValue2[] {this.indexSource, this.portTable});
	}

	public final void inverse(Object obj) {
		this.indexSource.matches(new IntHolder(((Slot)obj).getNumber()));
	}

	public final Object operate() {
		int i = ((IntHolder)this.indexSource.getValue()).intValue();
		if (i > this.portTable.getRowCount()) {
			return null;
		}
		if (i == 0) {
			return Slot.NO_PORT;
		}
		return (Slot)this.portTable.port().itemAt(i - 1);
	}
}
