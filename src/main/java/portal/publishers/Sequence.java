package portal.publishers;

import java.util.Iterator;

/**
 * A growing sequence of values that can be counted, walked and appended to.
 */
public interface Sequence {
  void append(Object value);

  int getCount();

  Iterator iterator();
}
