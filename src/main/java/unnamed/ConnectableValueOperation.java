/*
 * Evaluator that maps the current Mode from its source to a connection through the stored
 * CircuitKey.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class ConnectableValueOperation implements Evaluator2 {

	private CircuitKey connectable;
	private ValueSource2 source;

	ConnectableValueOperation( CircuitTableView enclosing, CircuitKey connectable, ValueSource2 source ) {
		this.connectable = connectable;
		this.source = source;
	}

	public final Object evaluate( ValueSource2[] sources ) {
		// The source must hold a Mode; the evaluate argument array is not read.
		return connectable.toConnection( (Mode) source.getValue() );
	}

}
