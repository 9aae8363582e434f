/*
 * Joins the collections held by a fixed list of value sources into one new list, in list order.
 * The sources passed to evaluate are ignored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

final class ConcatFunction implements portal.publishers.Evaluator2 {
	private List items;

	ConcatFunction(List items) {
		this.items = items;
	}

	public final Object evaluate(portal.publishers.ValueSource2[] sources) {
		List result = new ArrayList();
		Iterator it = items.iterator();
		while (it.hasNext()){
            final portal.publishers.ValueSource2 lazy = (portal.publishers.ValueSource2)it.next();
            result.addAll((Collection)lazy.getValue());
        }
		return result;
	}
}
