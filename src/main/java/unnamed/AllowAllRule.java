/*
 * A context search rule that matches every context, whatever the protection state.
 */
package unnamed;

import wmt.common.framework.ContextId;

final class AllowAllRule extends ContextSearchRule
{

    public final boolean matches(ContextId contextid, SlotProtectionManager slotprotectionmanager, Factories factories)
    {
        return true;
    }
}
