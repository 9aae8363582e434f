/*
 * Compares two objects through the first one's compareTo. Both must be Comparable, and a null
 * first argument throws.
 */
package portal.publishers;

import java.util.Comparator;

public final class NaturalComparator implements Comparator
{
  public final int compare(Object a, Object b)
  {
    Comparable one = (Comparable) a;
    Comparable two = (Comparable) b;
    return one.compareTo(two);
  }
}
