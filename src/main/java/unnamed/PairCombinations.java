package unnamed;

import java.util.Iterator;
import java.util.List;

import portal.publishers.Sequence;

/**
 * A sequence over a list of pairs; appended pairs go to the end of the same list.
 */
final class PairCombinations implements Sequence {
  private final List pairs;

  PairCombinations(List pairs) {
    this.pairs = pairs;
  }

  public final void append(Object value) {
    pairs.add(value);
  }

  public final int getCount() {
    return pairs.size();
  }

  public final Iterator iterator() {
    return pairs.iterator();
  }
}
