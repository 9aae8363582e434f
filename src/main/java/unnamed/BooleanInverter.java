/*
 * Makes a two-way negated view of a boolean source. evaluate returns the negation of the first
 * source's value, and apply writes the negation of a given value back to it. inverted wraps one
 * source in a FunctionPublisher with a new instance.
 */
package unnamed;

import portal.publishers.Applier;
import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;

public final class BooleanInverter implements Applier, Evaluator2 {
  public static ValueSource2 inverted(ValueSource2 source) {
    return new FunctionPublisher(new BooleanInverter(), source);
  }

  public BooleanInverter() {}

  public final Object evaluate(ValueSource2[] publishers) {
    return CalendarFormatter.toBoolean(!((Boolean) publishers[0].getValue()).booleanValue());
  }

  public final void apply(Object value, ValueSource2[] publishers) {
    Boolean value1 = (Boolean) value;
    publishers[0].matches(CalendarFormatter.toBoolean(!value1.booleanValue()));
  }
}
