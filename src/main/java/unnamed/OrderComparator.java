/*
 * Sorts InterfaceType2 values in ascending order of getCode. The constructor argument is not kept.
 */
package unnamed;

import java.util.Comparator;

final class OrderComparator
    implements Comparator {

  OrderComparator(InterfaceChoiceProvider io) {
  }

  public final int compare(Object o, Object o1) {
    InterfaceType2 first = (InterfaceType2) o;
    InterfaceType2 second = (InterfaceType2) o1;

    int order1 = first.getCode();
    int order2 = second.getCode();
    return order1 - order2;
  }
}
