/*
 * Refresh callback that runs the wrapped action only while the condition source has a value. The
 * value itself is never inspected, so a Boolean false still lets the action run.
 */
package portal.ui.widgets;

import portal.publishers.ValueSource2;

import unnamed.Refreshable3;

final class ConditionalAction implements Refreshable3 {

   private ValueSource2 condition;
   private Refreshable3 action;

   ConditionalAction(final NodeApplicabilityFilter owner, final ValueSource2 source, final Refreshable3 action) {
      this.condition = source;
      this.action = action;
   }

   public final void getSources() {
      if (condition.hasValue()) {
         action.getSources();
      }
   }
}
