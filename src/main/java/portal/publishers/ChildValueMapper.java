package portal.publishers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.DescribedNode;

/**
 * ChildValueMapper<br>
 * Maps each element of a list through a mapper, reusing the results of the
 * previous call for elements seen before.
 */
public final class ChildValueMapper implements DescribedNode, Transformer2 {
	private final Mapper mapper;
	/**
	 * Replaced on every transform, so results for elements no longer in the list are dropped.
	 */
	private Map cache = new HashMap();

	public ChildValueMapper(Mapper mapper) {
		this.mapper = mapper;
	}

	public final Object[] getChildren() {
		return cache.values().toArray();
	}

	public final String getDescription() {
		return null;
	}

	// map each element, taking cached results first; only the mappings of this call are kept
	public final Object transform(Object o) {
		List list2 = (List)o;
		List list3 = new ArrayList();
		Map map = new HashMap();
		Iterator iterator = list2.iterator();

		while (iterator.hasNext()) {
			Object obj;
			Object element = iterator.next();
			// A null mapper result is not cached effectively: it is recomputed on every call. Keys
			// need stable equals and hashCode.
			if ((obj = cache.get(element)) == null) {
				obj = mapper.map(element);
			}
			// Duplicate elements share one cached result, and each still appears in the output
			// list.
			map.put(element, obj);
			list3.add(obj);
		}
		cache = map;

		return list3;
	}
}
