/*
 * Evaluator that ignores its argument sources and reads one Boolean flag source instead. True
 * gives a new holder of 2.0 on each call, and false gives the shared ZERO holder.
 */
package wmt.common.gui.views;

import java.math.BigDecimal;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.IntHolder;

final class DefaultCostFunction implements Evaluator2 {
  private ValueSource2 flagSource;

  DefaultCostFunction(LinkPluginConfigView owner, ValueSource2 flagSource) {
    this.flagSource = flagSource;
  }

  public final Object evaluate(ValueSource2 publishers[]) {
    if (((Boolean) flagSource.getValue()).booleanValue())
      return new IntHolder(new BigDecimal("2.0"));
    else
      return IntHolder.ZERO;
  }
}
