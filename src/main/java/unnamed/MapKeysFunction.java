/*
 * Publishes the published map's keys as a new ArrayList, in the map's iteration order, on every
 * evaluation.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class MapKeysFunction implements Evaluator2 {
  private ValueSource2 mapValue;
  MapKeysFunction(ValueSource2 publishedvalue) {
    mapValue = publishedvalue;
  }

  public final Object evaluate(ValueSource2[] sources) {
    return new ArrayList(((Map) mapValue.getValue()).keySet());
  }
}
