/*
 * Builds a publisher from two sources whose value is computed by DppPanel.scaleDown; combine hands
 * both sources and a new instance of this evaluator to FunctionPublisher.
 */
package portal.ui.widgets;

import portal.diagnostics.ethernet.DppPanel;
import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;

import unnamed.IntHolder;
import wmt.common.framework.Quantity;

public final class EthernetValueFunction
  implements Evaluator2
{
  public static ValueSource2 combine(ValueSource2 first, ValueSource2 second)
  {
    return new FunctionPublisher(first, second, new EthernetValueFunction());
  }

  /**
   * Expects an IntHolder at index 0 and a Quantity at index 1, else the casts throw; the
   * quantity's long goes first and the int second to scaleDown, and the result is boxed in a new
   * IntHolder.
   */
  public final Object evaluate(ValueSource2[] sources) {
    int i = ((IntHolder)sources[0].getValue()).intValue();
    long l = ((Quantity)sources[1].getValue()).longValue();
    return new IntHolder(DppPanel.scaleDown(l, i));
  }
}
