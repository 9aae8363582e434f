/*
 * Orders Pair elements whose _y holds a ContextPair and whose _x holds a String. Keys are compared
 * by name: first key, then second key, then the plan, and the _x string breaks remaining ties.
 */
package unnamed;

import java.util.Comparator;

import wmt.common.framework.ContextId;

final class ItemComparator
    implements Comparator {

  ItemComparator() {}

  /**
   * Plain String ordering, so it is case-sensitive.
   */
  private static int compareName(ContextId first, ContextId second) {
    return first.getName().compareTo(second.getName());
  }

  /**
   * Throws ClassCastException if an element is not a Pair or its parts are not a ContextPair and a
   * String.
   */
  public final int compare(Object o, Object o1) {
    Pair pair = (Pair) o;
    Pair pair1 = (Pair) o1;

    ContextPair left = (ContextPair) pair._y;
    ContextPair right = (ContextPair) pair1._y;

    int cmp = compareName(left.getFirstKey(), right.getFirstKey());
    if (cmp != 0) {
      return cmp;
    }

    int cmp1 = compareName(left.getSecondKey(), right.getSecondKey());
    if (cmp1 != 0) {
      return cmp1;
    }

    int cmp2 = compareName(left.getSecondKey(), right.getSecondKey());
    if (cmp2 != 0) {
      return cmp2;
    }

    int compareTo = left.getPlan().compareTo(right.getPlan());
    if (compareTo != 0) {
      return compareTo;
    }

    return ((String) pair._x).compareTo((String) pair1._x);
  }
}
