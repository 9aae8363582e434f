/*
 * Builds label text from the unit type's label, a space, and the second value. That value is shown
 * as "?" when its int value is 0, so type label "X" with value 5 gives "X 5" and with 0 gives "X
 * ?".
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import wmt.common.framework.UnitType;

final class StatusLabelValue implements Evaluator2 {
   private ValueSource2 first;
   private ValueSource2 second;

   StatusLabelValue(UnitStatusPanel owner, ValueSource2 first, ValueSource2 second) {
      this.first = first;
      this.second = second;
   }

   public final Object evaluate(ValueSource2[] sources) {
      return (new StringBuffer()).append(((UnitType)this.first.getValue()).getLabel()).append(" ").append(((IntHolder)this.second.getValue()).intValue() == 0?"?":this.second.getValue().toString()).toString();
   }
}
