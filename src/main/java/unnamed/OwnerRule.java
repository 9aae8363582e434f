/*
 * Matches a context that is an open slot, or whose parent found by getParent is
 * ContextId.terminal.
 */
package unnamed;

import wmt.common.framework.ContextId;

final class OwnerRule extends ContextSearchRule
{

    public final boolean matches(ContextId contextid, SlotProtectionManager slotprotectionmanager, Factories factories)
    {
        if(contextid.isSlot() && factories.getSlot(contextid).getType().isOpen())
            return true;
        ContextId parent;
        // A null parent is also compared with ContextId.terminal, so it matches whenever that
        // constant is not null.
        if((parent = getParent(contextid, slotprotectionmanager, factories)) == null)
        {
            if(parent != ContextId.terminal)
                return true;
            else
                return false;
        }
        if(parent == ContextId.terminal)
            return true;
        else
            return false;
    }
}
