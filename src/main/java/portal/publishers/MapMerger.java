package portal.publishers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class merges the maps held by a list of value sources into one map.
 */
final class MapMerger implements Evaluator2 {
	private List sources;

	MapMerger(List list) {
		sources = list;
	}

	/**
	 * The argument is ignored; the list given at construction is used.
	 */
	public final Object evaluate(ValueSource2[] v) {
		Map merged = new HashMap();
		ValueSource2 dd;
		Iterator iterator = sources.iterator();
		while (iterator.hasNext()) {
			dd = (ValueSource2)iterator.next();
			// Sources are merged in list order, so a key in a later map overrides the same key
			// from an earlier one.
			for (Iterator iterator1 = ((Map)dd.getValue()).keySet()
					.iterator(); iterator1.hasNext();) {
				Object key = iterator1.next();
				merged.put(key, ((Map)dd.getValue()).get(key));
			}
		}

		return merged;
	}
}
