/*
 * Flattens the list of lists held by its own source into one new list, keeping their order. The
 * sources argument is ignored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class FlattenFunction implements portal.publishers.Evaluator2 {
	private portal.publishers.ValueSource2 source;

	FlattenFunction(portal.publishers.ValueSource2 source) {
		this.source = source;
	}

	public final Object evaluate(portal.publishers.ValueSource2[] sources) {
		List result = new ArrayList();
		Iterator it = ((List) source.getValue()).iterator();
		while (it.hasNext())
			result.addAll((List) it.next());
		return result;
	}
}
