/*
 * Filters a list: the first parameter must hold a List and the second a SensorFilter, and the
 * result of that filter's filterList on the list is returned.
 */
package portal.publishers;

import java.util.List;

import wmt.common.components.SensorFilter;

public final class ApplyFunction implements Evaluator2 {
  public final Object evaluate(ValueSource2[] params) {
    List list = (List) params[0].getValue();
    return ((SensorFilter) params[1].getValue()).filterList(list);
  }
}
