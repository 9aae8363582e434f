package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Takes the list of `IntHolder`s stored under the key source's value in the source's map, and
 * returns those between the min and max values inclusive.
 */
final class RangeFilterOperation implements Evaluator2 {

  private ValueSource2 source;
  private ValueSource2 key;
  private ValueSource2 max;
  private ValueSource2 min;

  RangeFilterOperation(final ValueSource2 filterSource, final ValueSource2 stationSource,
			final ValueSource2 minBs, final ValueSource2 maxBs) {
    super();
    source = filterSource;
    key = stationSource;
    min = minBs;
    max = maxBs;
  }

  public final Object evaluate(final ValueSource2[] values) {
    List list = new ArrayList();
    // The source must hold a `Map`; the list is fetched through `CollectionUtils.putIfAbsent` with
    // a fresh empty list as the fallback.
    List intHolders = (List) CollectionUtils.putIfAbsent((Map) source.getValue(), key.getValue(), new ArrayList());
    IntHolder intHolder;
    for (Iterator iter = intHolders.iterator(); iter.hasNext(); ) {
      intHolder = (IntHolder) iter.next();
      // Both bounds are inclusive: with min 3 and max 5, the values 3, 4 and 5 are kept and 6 is
      // dropped.
      if (intHolder.compareTo(min.getValue()) >= 0 &&
          intHolder.compareTo(max.getValue()) <= 0) {
        list.add(intHolder);
      }
    }
    return list;
  }

}
