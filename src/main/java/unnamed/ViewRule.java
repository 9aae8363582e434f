/*
 * Matches a context through ordered checks in which the first decisive check wins. A split ring or
 * protection is rejected, a root type accepted, root protection rejected and an open slot
 * accepted.
 */
package unnamed;

import wmt.common.framework.ContextId;
import wmt.common.framework.ProtectionType;

final class ViewRule extends ContextSearchRule
{

    public final boolean matches(ContextId contextid, SlotProtectionManager slotprotectionmanager, Factories factories)
    {
        if(contextid.isRingOrProtection() && slotprotectionmanager.getProtectionInfo2(contextid).getPlan() == ProtectionType.SPLIT)
            return false;
        if(hasRootType(factories, contextid))
            return true;
        if(hasRootProtection(factories, slotprotectionmanager, contextid))
            return false;
        if(isOwnerOfOpen(contextid, factories))
            return true;
        ProtectionInfo protectioninfo;
        // An enabled protection whose second or third side is an open slot is rejected, even
        // though that open slot would match on its own.
        if((protectioninfo = slotprotectionmanager.getProtectionInfo2(contextid)).isEnabled() && (isOwnerOfOpen(protectioninfo.getSecondKey(), factories) || isOwnerOfOpen(protectioninfo.getThirdKey(), factories)))
            return false;
        // Otherwise a terminal parent, an open link or a protectable parent accepts. Unlike
        // ModifyRule, having no parent does not.
        if(hasTerminalParent(contextid, slotprotectionmanager, factories) || isOpenLink(contextid, slotprotectionmanager, factories) || hasProtectableParent(contextid, slotprotectionmanager))
            return true;
        else
            return false;
    }

    /**
     * True only for a slot whose type is open; contexts that are not slots never reach getSlot.
     */
    private static boolean isOwnerOfOpen(ContextId contextid, Factories factories)
    {
        if(contextid.isSlot() && factories.getSlot(contextid).getType().isOpen())
            return true;
        else
            return false;
    }
}
