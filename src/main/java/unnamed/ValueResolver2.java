/*
 * Evaluates to the protection status of the scope's framework, looked up as a child in the
 * protection manager and converted by CalendarFormatter.toBoolean.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class ValueResolver2 implements Evaluator2 {
    private SlotProtectionManager owner;
    private Scope context;
    public final Object evaluate(final ValueSource2[] args) {
        return CalendarFormatter.toBoolean( owner.getProtectionInfoByChild2( context.getFramework()).getStatus());
    }

    ValueResolver2(SlotProtectionManager owner, Scope context) {
        this.owner = owner;
        this.context = context;
    }
}
