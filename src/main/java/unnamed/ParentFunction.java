package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class ParentFunction implements Evaluator2 {

	final ValueSource2 owner;

	ParentFunction(ValueSource2 anOwner) {
		this.owner = anOwner;
	}

	/**
	 * The sources are ignored; each call returns a new filter tied to this function.
	 */
	public Object evaluate(ValueSource2[] sources) {
		// return a new filter for the table
		return new ConnectableFilter(this);
	}
}
