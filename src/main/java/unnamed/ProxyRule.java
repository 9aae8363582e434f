/*
 * Matches exactly the contexts that the inherited isValid check accepts, passing its arguments
 * through unchanged.
 */
package unnamed;

import wmt.common.framework.ContextId;

final class ProxyRule extends ContextSearchRule
{

    public final boolean matches(ContextId contextid, SlotProtectionManager slotprotectionmanager, Factories factories)
    {
        return isValid(contextid, slotprotectionmanager, factories);
    }
}
