package unnamed;

import portal.publishers.Table;
import syviza.definition.MibDefinitions;
import wmt.common.framework.DataSource;

/**
 * The terminal's IP address model: the address records of its interfaces, as the interface model
 * supplies them, ready once that model and the terminal's address table are. Each interface takes
 * the address, mask and RIP mode of its row of that table (the row whose interface is the
 * record's row number; the RIP mode in IP_CONFIG_AUTOROUTING_RIP_ENABLE, the column that
 * portal.config.networking.TrapDestinationsSource reads with the others), and an edit of them
 * goes into that row, which Send writes. Its address modes are the RIP modes an interface can run.
 */
public final class InterfaceAddressingModel extends ProbeView {

	private final ValueProvider interfaces;

	/** The terminal's interface addresses: one row each, interface, address, mask and RIP mode. */
	private final Table addresses;

	public InterfaceAddressingModel(final DataSource context, final ValueProvider interfaces, final Scope scope) {
		super(context, null);
		this.interfaces = interfaces;
		addServiceDependencies(interfaces);
		addresses = scope.queryList(MibDefinitions.ipConfigAdEntInterface, MibDefinitions.ipConfigAdEntAddress,
			MibDefinitions.ipConfigAdEntNetMask, MibDefinitions.ipConfigAutoroutingRipEnable);
		addItems(addresses);
	}

	/** The RIP modes an interface can be set to, in code order. */
	public static Object[] getAddressModes() {
		return RipMode.RIP_MODE_TYPE.values();
	}

	/** The address records of all interfaces. */
	public final SortableRecord[] getCells() {
		return interfaces.getCells();
	}

	/** The address record of one interface. */
	public final SortableRecord getCell(final InterfaceType type) {
		return interfaces.getCell(type);
	}

	/** The terminal's address table is read: each interface takes its row's address, mask and mode. */
	protected final void onStart() {
		SortableRecord[] cells = getCells();
		for (int i = 0; i < cells.length; i++) {
			int row = rowOf(cells[i]);
			if (row >= 0 && addresses.getValue(row, MibDefinitions.ipConfigAdEntAddress) instanceof ItemType
					&& addresses.getValue(row, MibDefinitions.ipConfigAdEntNetMask) instanceof ItemType) {
				load(cells[i], (ItemType) addresses.getValue(row, MibDefinitions.ipConfigAdEntAddress),
					(ItemType) addresses.getValue(row, MibDefinitions.ipConfigAdEntNetMask),
					(RipMode) addresses.getValue(row, MibDefinitions.ipConfigAutoroutingRipEnable));
			}
		}
	}

	/** The interface's address, mask and RIP mode go into its row of the terminal's address table. */
	protected final void onEdit(final SortableRecord item) {
		int row = rowOf(item);
		if (row >= 0) {
			addresses.setValue(row, MibDefinitions.ipConfigAdEntAddress, getValueOf(item));
			addresses.setValue(row, MibDefinitions.ipConfigAdEntNetMask, getDefaultOf(item));
			if (getSelectionOf(item) != null) {
				addresses.setValue(row, MibDefinitions.ipConfigAutoroutingRipEnable, getSelectionOf(item));
			}
		}
	}

	/** The row of the terminal's address table that holds the interface; -1 with none. */
	private int rowOf(final SortableRecord item) {
		for (int row = 0; item != null && addresses.isEditable() && row < addresses.getRowCount(); row++) {
			Object code = addresses.getValue(row, MibDefinitions.ipConfigAdEntInterface);
			if (code instanceof Number && ((Number) code).intValue() == item.getPayload().getRowNumber()) {
				return row;
			}
		}
		return -1;
	}
}
