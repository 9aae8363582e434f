/*
 * Publishes, as a boxed Boolean, whether the set of interface types that SynchChannels reads from
 * the table contains the configured type; the input values are ignored and the set is rebuilt on
 * each evaluation.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.MutableTable;
import portal.publishers.ValueSource2;

import wmt.common.framework.InterfaceType;

final class ContainsFunction2 implements Evaluator2 {
  private MutableTable source;
  private InterfaceType target;
  ContainsFunction2(MutableTable publisher, InterfaceType porttype) {
    source = publisher;
    target = porttype;
  }

  public final Object evaluate(ValueSource2[] sources) {
    java.util.Set set;
    return BooleanBox.toBoolean( (set = SynchChannels.interfaceTypes(source)).contains(target));
  }
}
