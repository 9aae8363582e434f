/*
 * Collects the distinct LineRate values that appear as the first element of each key list in the
 * owner's published map, leaving out any whose index is 0, and returns them as a list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import wmt.common.framework.LineRate;

final class ActiveItemCollector2 implements Evaluator2
{
  private PublisherCombiner owner;
  
  ActiveItemCollector2(final PublisherCombiner owner) {
    this.owner = owner;
  }
  
  @Override
  public final Object evaluate(final ValueSource2[] array) {
    // The TreeSet removes duplicates and puts the result in LineRate's natural order, so the list
    // comes out sorted; the array passed to evaluate is not read.
    final SortedSet<LineRate> tree = new TreeSet<LineRate>();
    for (final List item : (Set<List>) this.owner.publisher.getValue().keySet()) {
      final LineRate section;
      if ((section = (LineRate) item.get(0)).getIndex() != 0) {
        tree.add(section);
      }
    }
    return new ArrayList<LineRate>(tree);
  }
}
