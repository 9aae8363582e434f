/*
 * Filter that rejects rows whose remote port is connected and whose direction is anything but
 * NONE, keeping all other rows.
 */
package unnamed;

import portal.config.circuits.table.MultiCastCircuitModuleTable;
import portal.publishers.RowMap;

final class MultiCastCircuitFilter implements ObjectFilter {

	private MultiCastCircuitModuleTable table;

	MultiCastCircuitFilter(MultiCastCircuitModuleTable table) {
		this.table = table;
	}

	public final boolean applies( final Object o ) {
		final RowMap row = (RowMap) o;

		final EdgeDirection direction = (EdgeDirection) row.get( this.table.direction() );
		final PortInfo remote = (PortInfo) row.get( this.table.remote() );

		// Example: a connected remote with direction NONE is kept, and an unconnected remote is
		// kept whatever the direction.
		return !( remote.isConnected() && ( direction != EdgeDirection.NONE ) );
	}

}
