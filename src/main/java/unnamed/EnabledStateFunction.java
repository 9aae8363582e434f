/*
 * Returns false only when sources[1] is VID_ROUTING and sources[0] is true, otherwise true, with
 * each result wrapped by CalendarFormatter.toBoolean.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class EnabledStateFunction implements Evaluator2 {
   EnabledStateFunction(PppConfigPanel panel) {
   }

   public final Object evaluate(ValueSource2[] sources) {
      if (((RoutingType)sources[1].getValue()).equals(RoutingType.VID_ROUTING) && (Boolean)sources[0].getValue()) {
         return CalendarFormatter.toBoolean(false);
      }

      return CalendarFormatter.toBoolean(true);
   }
}
