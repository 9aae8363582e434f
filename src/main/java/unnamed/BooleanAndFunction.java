package unnamed;

import portal.publishers.Publisher;
import portal.publishers.PublisherFunction;

/**
 * A function that combines two boolean operands with a logical "and".
 */
final class BooleanAndFunction implements PublisherFunction {

  BooleanAndFunction(ProtectionSettingsPanel owner) {
  }

  /**
   * Returns the logical "and" of the values of the first two operands.
   * 
   * @return the combined value.
   */
  public final Object evaluate(Publisher []operands) {

    Boolean boolean_0 = (Boolean) operands[0].getValue();
    Boolean boolean_1 = (Boolean) operands[1].getValue();
    
    return CalendarFormatter.toBoolean(boolean_0.booleanValue() && boolean_1.booleanValue());
  }
}
