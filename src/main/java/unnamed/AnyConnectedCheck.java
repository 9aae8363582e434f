/*
 * Evaluates to true when at least one row of a list-valued source has a directed edge and a
 * connected remote port. The rows come from a multicast circuit table, which supplies the column
 * keys.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import portal.config.circuits.table.MultiCastCircuitModuleTable;
import portal.publishers.Evaluator2;
import portal.publishers.RowMap;
import portal.publishers.ValueSource2;

final class AnyConnectedCheck implements Evaluator2 {

	private ValueSource2 list;
	private MultiCastCircuitModuleTable table;

	AnyConnectedCheck( CircuitTableView owner, ValueSource2 list, MultiCastCircuitModuleTable table ) {
		this.list = list;
		this.table = table;
	}

	/**
	 * The evaluate argument array is not read; the list is taken from the field, which must hold a
	 * java.util.List of RowMap rows.
	 */
	public Object evaluate( ValueSource2[] sources ) {

		final Iterator it = ( (List) this.list.getValue() ).iterator();

		while ( it.hasNext() ) {
			RowMap row;
			// Every row must hold non-null values in both the direction and remote columns, since
			// both are dereferenced in the test below.
			EdgeDirection direction = (EdgeDirection) ( row = (RowMap) it.next() ).get( this.table.direction() );
			PortInfo pi = (PortInfo) row.get( this.table.remote() );

			if ( direction.isDirected() && pi.isConnected() ) {
				return CalendarFormatter.toBoolean( true );
			}
		}

		// Reached only when no row matched, including when the list is empty.
		return CalendarFormatter.toBoolean( false );
	}

}
