/*
 * Comparator for lists that compares elements pairwise as Comparable and returns the first
 * non-zero result. When one list is a prefix of the other, the longer one sorts first.
 */
package portal.config.ethernet.ce;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class ListComparator
  implements Comparator
{
  public static int compareLists(List first, List second)
  {
    Iterator firstIterator = first.iterator();
    Iterator secondIterator = second.iterator();
    while (true)
    {
      // The first list ran out: equal if the second did too, else 1, so [1] against [1, 2] yields
      // 1.
      if (!firstIterator.hasNext())
      {
        if (!secondIterator.hasNext()) {
          return 0;
        }
        return 1;
      }
      if (!secondIterator.hasNext()) {
        return -1;
      }
      int i;
      if ((i = ((Comparable)firstIterator.next()).compareTo(secondIterator.next())) != 0)
        return i;
    }
  }

  public final int compare(Object first, Object second)
  {
    return compareLists((List)first, (List)second);
  }
}
