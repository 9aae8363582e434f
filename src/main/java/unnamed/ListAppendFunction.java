/*
 * Publishes a copy of the wrapped publisher's list with one more CircuitKey at its end, built for
 * the aux interface, the IDU context, the unmapped channel, the aux port kind and the value 1.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import portal.publishers.FunctionPublisher;
import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import wmt.common.framework.LineRate;
import wmt.common.framework.ContextId;
import wmt.common.framework.InterfaceType;
import wmt.common.framework.UnitType;

final class ListAppendFunction implements Evaluator2 {
  private FunctionPublisher listValue;
  ListAppendFunction(FunctionPublisher publisher) {
    listValue = publisher;
  }

  public final Object evaluate(ValueSource2[] sources) {
    ArrayList list;
    (list = new ArrayList( (Collection) listValue.getValue())).
        add(new CircuitKey(InterfaceType.aux, ContextId.idu, ChannelType2.UNMAPPED, UnitType.none, PortKind.aux, 1L, LineRate.none));
    return list;
  }
}
