/*
 * Decides whether protection counts as enabled for the scope's framework. The child protection
 * info decides when it is enabled and its plan state is ENABLED or ENABLING. Otherwise the result
 * comes from the plan state of the info returned by getProtectionInfo2.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import wmt.common.framework.PlanState;

final class EnabledStateResolver implements Evaluator2 {

    private SlotProtectionManager pm;
    private Scope scope;

    EnabledStateResolver(final SlotProtectionManager pm, final Scope scope) {
        this.pm = pm;
        this.scope = scope;
    }

    private static Boolean isEnabledState(final PlanState planState) {
        return CalendarFormatter.toBoolean(
                planState == PlanState.ENABLED
                        || planState == PlanState.ENABLING);
    }

    public final Object evaluate(final ValueSource2 args[]) {
        ProtectionInfo pi = pm.getProtectionInfoByChild2(scope.getFramework());
        if (pi.isEnabled() && isEnabledState(pi.getPlanState())) {
            return CalendarFormatter.toBoolean(true);
        } else {
            pi = pm.getProtectionInfo2(scope.getFramework());
            return isEnabledState(pi.getPlanState());
        }
    }
}
