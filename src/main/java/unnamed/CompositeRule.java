/*
 * Matches a context through an ordered chain of protection checks in which the first decisive
 * check wins. The info from getProtectionInfoByChild2 is tried before the context's own info from
 * getProtectionInfo2, and split plans are judged by whether their sides agree.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

import wmt.common.framework.ContextId;
import wmt.common.framework.ProtectionType;

final class CompositeRule extends ContextSearchRule
{

    public final boolean matches(ContextId contextid, SlotProtectionManager slotprotectionmanager, Factories factories)
    {
        // A null context never matches.
        if(contextid == null)
            return false;
        ProtectionInfo protectioninfo = slotprotectionmanager.getProtectionInfoByChild2(contextid);
        ProtectionInfo protectioninfo1 = slotprotectionmanager.getProtectionInfo2(contextid);
        // A split plan from the child lookup matches only when its sides disagree, while a split
        // own plan matches only when they agree.
        if(protectioninfo.getPlan() == ProtectionType.SPLIT)
            return !hasConsistentSides(slotprotectionmanager, factories, new HashSet(), protectioninfo);
        if(protectioninfo1.getPlan() == ProtectionType.SPLIT)
            return hasConsistentSides(slotprotectionmanager, factories, new HashSet(), protectioninfo1);
        else if(protectioninfo1.getPlan().isFixed())
            return false;
        else if(protectioninfo.getPlan().isFixed())
            return true;
        else if(hasRootType(factories, contextid))
            return isValid(contextid, slotprotectionmanager, factories);
        else if(hasRootProtection(factories, slotprotectionmanager, contextid))
            return true;
        else
            return hasTerminalParent(contextid, slotprotectionmanager, factories) || isIsolated(contextid, slotprotectionmanager, factories);
    }

    /**
     * Records in the shared set whether each slot side is primary, recursing with the same set
     * into sides that are enabled protections. The sides agree when at most one primary value was
     * seen and this level had an even number of protection sides. Two slot sides, one primary and
     * one not, give a set of size 2 and so false.
     */
    private boolean hasConsistentSides(SlotProtectionManager slotprotectionmanager, Factories factories, Set set, ProtectionInfo protectioninfo)
    {
        int i = 0;
        ContextId acontextid[];
        int j = (acontextid = new ContextId[] {
            protectioninfo.getSecondKey(), protectioninfo.getThirdKey()
        }).length;
        for(int k = 0; k < j; k++)
        {
            ContextId contextid;
            if((contextid = acontextid[k]).isSlot())
                set.add(CalendarFormatter.toBoolean(factories.getSlot(contextid).getType().isPrimary()));
            else
            if(slotprotectionmanager.getProtectionInfo2(contextid).isEnabled())
            {
                hasConsistentSides(slotprotectionmanager, factories, set, slotprotectionmanager.getProtectionInfo2(contextid));
                i++;
            }
        }

        return set.size() < 2 && i % 2 == 0;
    }
}
