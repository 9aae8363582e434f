/*
 * Intersects two lists into a new list: the first list's elements, in order and with duplicates,
 * that the second contains.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.List;

import unnamed.Handler2;
import wmt.common.framework.PropertyKey;

public final class ListIntersector implements Handler2 {
  public final Object combine(PropertyKey context, Object first, Object second) {
    List list = (List)first;
    ArrayList res = new ArrayList(list);
    res.retainAll((List)second);
    return res;
  }

  public ListIntersector() {
  }

}
