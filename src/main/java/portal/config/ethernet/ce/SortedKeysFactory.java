/*
 * Returns a fresh list of the keys of the sorted submap that indexMap holds for keySource's
 * current value, in the submap's key order. A missing key gives an empty list. The map is kept by
 * reference, so later changes to it show up.
 */
package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class SortedKeysFactory implements Evaluator2 {
	private Map indexMap;
	private ValueSource2 keySource;

	SortedKeysFactory(Map map, ValueSource2 keySource) {
		indexMap = map;
		this.keySource = keySource;
	}

	@Override
	public Object evaluate(ValueSource2[] dependencies) {
		Object result;
		SortedMap submap;
		result = new ArrayList();
		if ((submap = (SortedMap<Object, Object>) this.indexMap
				.get(this.keySource.getValue())) != null) {
			((List) result).addAll(submap.keySet());
		}
		return result;
	}
}
