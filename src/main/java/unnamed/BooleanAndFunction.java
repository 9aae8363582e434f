package unnamed;

import portal.publishers.ValueSource2;
import portal.publishers.Evaluator2;

/**
 * A function that combines two boolean operands with a logical "and".
 */
final class BooleanAndFunction implements Evaluator2 {

  BooleanAndFunction(ProtectionSettingsPanel owner) {
  }

  /**
   * Returns the logical "and" of the values of the first two operands.
   * 
   * @return the combined value.
   */
  public final Object evaluate(ValueSource2 []operands) {

    Boolean boolean_0 = (Boolean) operands[0].getValue();
    Boolean boolean_1 = (Boolean) operands[1].getValue();
    
    return CalendarFormatter.toBoolean(boolean_0.booleanValue() && boolean_1.booleanValue());
  }
}
