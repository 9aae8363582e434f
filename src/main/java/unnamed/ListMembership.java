/*
 * Publishes whether one source's current value is in the List held by another source. contains2
 * wraps a new instance in a FunctionPublisher given both sources. evaluate reads the two stored
 * sources, not its arguments, and converts the answer with CalendarFormatter.toBoolean.
 */
package unnamed;

import java.util.List;

public class ListMembership implements portal.publishers.Evaluator2 {

  public final Object evaluate(portal.publishers.ValueSource2[] args) {
    // The list source must hold a List; membership is decided by equals against the element
    // source's current value.
    return CalendarFormatter.toBoolean(((List)list.getValue()).contains(element.getValue()));
  }

  ListMembership(portal.publishers.ValueSource2 list, portal.publishers.ValueSource2 element) {
    this.list = list;
    this.element = element;
  }

  public ListMembership() {
  }

  public static portal.publishers.ValueSource2 contains2(portal.publishers.ValueSource2 list, portal.publishers.ValueSource2 test) {
    return new portal.publishers.FunctionPublisher((portal.publishers.Evaluator2)(new ListMembership(list, test)), list, test);
  }

  private portal.publishers.ValueSource2 list;
  private portal.publishers.ValueSource2 element;
}
