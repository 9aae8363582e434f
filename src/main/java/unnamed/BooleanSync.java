/*
 * Links a Boolean to several value sources: evaluate returns the first source's Boolean, and apply
 * passes a Boolean to two sources, first giving two others an unused vid from PortKeys when it is
 * true.
 */
package unnamed;

import portal.publishers.Applier;
import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class BooleanSync
    implements Applier, Evaluator2 {

  private PppConfigPanel source;

  BooleanSync(final PppConfigPanel rm) {
    this.source = rm;
  }

  public final Object evaluate(final ValueSource2[] cx) {
    final ValueSource2 bs = cx[0], ts = cx[1];
    if (bs.getValue() != ts.getValue())
      ts.matches(bs.getValue());
    return (Boolean) bs.getValue();
  }

  public final void apply(final Object fc, final ValueSource2[] el) {
    final Boolean bc = (Boolean) fc;
    final ValueSource2 at = el[0],
                      ai = el[1],
                      bm = el[2],
                      bs = el[3],
                      ot = el[4];
    // Only true claims a vid; the single IntHolder found against ot goes to both bm and bs.
    if (bc.booleanValue()) {
      final IntHolder im;
      im = PortKeys.findUnusedVid(source.publisher, ot, true);
      bm.matches(im);
      bs.matches(im);
    }
    at.matches(bc);
    ai.matches(bc);
  }
}
