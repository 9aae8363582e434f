/*
 * Service that translates between interface types and item types using a trap-destinations table
 * registered as its source. Both directions scan rows in order, and the first match wins. When the
 * table is unavailable or no row matches, ROW_1 maps to the connection manager's current point and
 * other interface types map to NONE; an unmatched item type maps to ROW_1.
 */
package unnamed;

public final class ContextTypeMap extends ServiceBase
{
	public ContextTypeMap(final wmt.common.framework.DataSource dataSource, final Scope scope) {
		super(dataSource, null);
		this.connections = portal.config.networking.TrapDestinationsSource.create(scope);
		this.addItems(this.connections);
	}
	
	protected final void onStart() {
		super.onStart();
	}
	
	public final ItemType mapFromType(final InterfaceType interfaceType) {
		if (this.connections.isAvailable()) {
			for (int i = 0; i < this.connections.getRowCount(); ++i) {
				// The interface type column holds an integer index, turned into a type through
				// InterfaceType.VALUES.
				final InterfaceType interfaceType2 = (InterfaceType)InterfaceType.VALUES.fromIndex(((IntHolder)this.connections.getValue(i, syviza.definition.ColumnKeys.INTERFACE_TYPE)).intValue());
				// Null-safe comparison lets a null argument match a row whose type is also null.
				if (ContextValidator.equalsNullSafe(interfaceType, interfaceType2)) {
					return (ItemType)this.connections.getValue(i, syviza.definition.ColumnKeys.ITEM_TYPE);
				}
			}
		}
		// Also reached when the table is available but no row matched.
		if (InterfaceType.ROW_1.equals(interfaceType)) {
			return new ItemType(wmt.common.framework.ConnectionManager.getInstance().getCurrentPoint().getHost());
		}
		return ItemType.NONE;
	}
	
	public final InterfaceType mapToType(final ItemType itemType) {
		if (this.connections.isAvailable()) {
			for (int i = 0; i < this.connections.getRowCount(); ++i) {
				final ItemType itemType2 = (ItemType)this.connections.getValue(i, syviza.definition.ColumnKeys.ITEM_TYPE);
				if (ContextValidator.equalsNullSafe(itemType, itemType2)) {
					return (InterfaceType)InterfaceType.VALUES.fromIndex(((IntHolder)this.connections.getValue(i, syviza.definition.ColumnKeys.INTERFACE_TYPE)).intValue());
				}
			}
		}
		// Unless some row maps ROW_1, mapping this result back gives the current point, not the
		// original item.
		return InterfaceType.ROW_1;
	}
	
	private portal.publishers.Table connections;
}
