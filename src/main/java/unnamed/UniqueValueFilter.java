/*
 * Decides whether pair._y may be used in the row's descriptor list. A missing pair, row or list
 * accepts it. If _y equals the row's own interface attribute it passes unless listed more than
 * once; otherwise it passes only if absent.
 */
package unnamed;

import java.util.List;

import portal.publishers.RowMap;

final class UniqueValueFilter implements ObjectFilter {

  UniqueValueFilter(Owner owner) {

  }

  public final boolean applies(Object row)  {

    Pair pair = (Pair) row;
    if ((pair == null) || (pair._x == null))
      return true;

    List currentState = (List) ((RowMap) pair._x).get(RingPathConfig.unnamedDescriptor);
    if (currentState == null)
      return true;

    boolean unique;
    if (((InterfaceType2) ((RowMap) pair._x).get(RingPathConfig.interfaceAttribute)).equals(pair._y)) {

      // For list [A, B, A] with _y = A, the first and last indexes 0 and 2 differ, so A is
      // rejected.
      if ((currentState.lastIndexOf(pair._y) != currentState.indexOf(pair._y)))
        return false;

      unique = true;

    } else
      unique = currentState.contains(pair._y) ? false : true;

    return unique;
  }
}
