package wmt.common.framework;

import unnamed.TerminalType;

/**
 * Tells whether a context has a place on a terminal type: a context is enabled when it is one of
 * the type's slots or the ODU on one, or a side of one of those.
 */
public final class CheckReturn
{
    private CheckReturn()
    {
    }

    public static boolean isEnabled(TerminalType type, ContextId context)
    {
        if (type == null || context == null)
            return false;
        ContextId own = context.isSubContext() ? context.getParent() : context;
        PhysicalLocation[] slots = type.getSlots();
        for (int i = 0; i < slots.length; i++)
        {
            if (own.equals(slots[i].getContextId()))
                return true;
            PhysicalLocation partner = slots[i].getPartner();
            if (partner != null && own.equals(partner.getContextId()))
                return true;
        }
        return false;
    }
}
