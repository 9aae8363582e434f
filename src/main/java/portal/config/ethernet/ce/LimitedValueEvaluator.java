/*
 * Evaluator that ignores its sources array; it reads the LimitedValueFilter held by the wrapped
 * source and returns isLimited(null) as a boolean.
 */
package portal.config.ethernet.ce;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.CalendarFormatter;

final class LimitedValueEvaluator
  implements Evaluator2
{
  private ValueSource2 source;

  LimitedValueEvaluator(ValueSource2 source)
  {
    this.source = source;
  }

  public final Object evaluate(ValueSource2[] sources)
  {

    return CalendarFormatter.toBoolean(((LimitedValueFilter)this.source.getValue()).isLimited(null));
  }
}
