package unnamed;

import portal.publishers.Table;
import syviza.definition.MibDefinitions;
import wmt.common.framework.DataSource;

/**
 * The terminal's quick IP address model: reads the terminal's address table (an address for each
 * interface row) and resolves between a connection point and the interface row that holds its
 * address.
 */
public final class DiscoveryModel extends ServiceBase {

	/** The terminal's interface addresses: one row each, interface code and address. */
	private final Table addresses;

	public DiscoveryModel(final DataSource context, final Scope scope) {
		super(context, null);
		addresses = scope.queryList(MibDefinitions.ipConfigAdEntInterface, MibDefinitions.ipConfigAdEntAddress);
		addItems(addresses);
	}

	/**
	 * The point that reaches the terminal through the given interface row; NO_HOST while the table
	 * is not read or holds no address for that row.
	 */
	public final DialogContext resolveSelection(final InterfaceType type) {
		if (type != null && addresses.isReady()) {
			for (int row = 0; row < addresses.getRowCount(); row++) {
				Object code = addresses.getValue(row, MibDefinitions.ipConfigAdEntInterface);
				if (code instanceof Number && ((Number) code).intValue() == type.getRowNumber()) {
					return new DialogContext(String.valueOf(addresses.getValue(row, MibDefinitions.ipConfigAdEntAddress)));
				}
			}
		}
		return DialogContext.NO_HOST;
	}

	/**
	 * The interface row whose address is the given point; UNNUMBERED when no row holds it.
	 */
	public final InterfaceType resolveSelection(final DialogContext point) {
		if (point != null && addresses.isReady()) {
			for (int row = 0; row < addresses.getRowCount(); row++) {
				Object address = addresses.getValue(row, MibDefinitions.ipConfigAdEntAddress);
				Object code = addresses.getValue(row, MibDefinitions.ipConfigAdEntInterface);
				if (point.getName().equals(String.valueOf(address)) && code instanceof Number) {
					InterfaceType[] all = InterfaceType.getAll();
					for (int i = 0; i < all.length; i++) {
						if (all[i].getRowNumber() == ((Number) code).intValue()) {
							return all[i];
						}
					}
				}
			}
		}
		return InterfaceType.UNNUMBERED;
	}
}
