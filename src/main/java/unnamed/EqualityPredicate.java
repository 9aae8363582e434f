/*
 * Evaluates to a Boolean saying whether the first two sources' values are equal by equals; the
 * first value must be non-null.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class EqualityPredicate implements Evaluator2 {
   EqualityPredicate(ServerPublishers owner) {
   }

   public final Object evaluate(ValueSource2[] values) {
      return BooleanBox.toBoolean(values[0].getValue().equals(values[1].getValue()));
   }
}
