/*
 * Computes a logical OR over a list of integer-valued sources and can push a boolean back to all
 * of them. operate returns true as soon as one operand holds exactly 1, and false otherwise.
 * inverse writes 1 or 0 to every operand. The constructor's owner argument is not kept; only the
 * list is stored.
 */
package unnamed;

import java.util.List;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

final class AnyOperator implements Operation {

  private List operands;

  AnyOperator(OperatorOwner result, List _old) {
    operands = _old;
  }

  public PublishedValue2[] getOperands() {
    return (PublishedValue2[])
        operands.toArray(new PublishedValue2[0]);
  }

  /**
   * Writes true as ONE and false as ZERO to every operand, so a later operate gives back the same
   * boolean; an empty list leaves nothing to set.
   */
  public void inverse(Object _new) {
    Boolean newValue = (Boolean) _new;
    for (ValueSource2 scalar : (List<ValueSource2>) operands) {
      scalar.matches(newValue.booleanValue() ?
                     IntHolder.ONE : IntHolder.ZERO);
    }
  }

  public Object operate() {
    for (ValueSource2 scalar : (List<ValueSource2>) operands) {
      IntHolder ih = (IntHolder) scalar.getValue();
      // Only the value 1 counts as set, so operands holding 2 or -1 leave the result false.
      if (ih.intValue() == 1) {
        return CalendarFormatter.toBoolean(true);
      }
    }
    return CalendarFormatter.toBoolean(false);
  }
}
