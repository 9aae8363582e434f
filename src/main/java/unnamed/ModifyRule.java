/*
 * Matches a context through ordered checks in which the first decisive check wins. A split own
 * plan rejects, a root type accepts, root protection rejects, and a protection context that is
 * terminal rejects.
 */
package unnamed;

import wmt.common.framework.ContextId;
import wmt.common.framework.ProtectionType;

final class ModifyRule extends ContextSearchRule
{

    public final boolean matches(ContextId contextid, SlotProtectionManager slotprotectionmanager, Factories factories)
    {
        if(slotprotectionmanager.getProtectionInfo2(contextid).getPlan() == ProtectionType.SPLIT)
            return false;
        if(hasRootType(factories, contextid))
            return true;
        if(hasRootProtection(factories, slotprotectionmanager, contextid))
            return false;
        if(contextid.isProt() && isTerminal(contextid, slotprotectionmanager, factories))
            return false;
        // Otherwise a terminal parent, an open link, a protectable parent or no parent accepts,
        // checked left to right with short-circuiting.
        if(hasTerminalParent(contextid, slotprotectionmanager, factories) || isOpenLink(contextid, slotprotectionmanager, factories) || hasProtectableParent(contextid, slotprotectionmanager) || hasNoParent(contextid, slotprotectionmanager, factories))
            return true;
        else
            return false;
    }
}
