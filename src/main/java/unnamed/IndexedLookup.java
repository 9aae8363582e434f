/*
 * Chains two value sources through an IndexMapping held by the first: evaluate maps the second
 * source's int through lookup, and apply maps an int back through reverseLookup and passes it to
 * the second source, so reading and writing go in opposite directions.
 */
package unnamed;

import portal.publishers.Applier;
import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;
import wmt.common.framework.IndexMapping;

public final class IndexedLookup
    implements Applier, Evaluator2 {

  public static ValueSource2 chain(
      final ValueSource2 rl,
      final ValueSource2 tw) {
    return new FunctionPublisher(rl, tw, new IndexedLookup());
  }

  private IndexedLookup() {
  }

  public final void apply(final Object h, final ValueSource2[] e) {
    final IntHolder mo = (IntHolder) h;
    final IndexMapping os = (IndexMapping) e[0].getValue();
    e[1].matches(new IntHolder(os.reverseLookup(mo.intValue())));
  }

  public final Object evaluate(final ValueSource2[] e) {
    final IndexMapping os = (IndexMapping) e[0].getValue();
    final IntHolder mo = (IntHolder) e[1].getValue();
    return new IntHolder(os.lookup(mo.intValue()));
  }

}
