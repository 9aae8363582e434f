/*
 * Matches boundary contexts other than the terminal context itself. isBoundary decides alone; the
 * protection manager and factories are not consulted.
 */
package unnamed;

import wmt.common.framework.ContextId;

final class ReadableRule extends ContextSearchRule
{

    public final boolean matches(ContextId contextid, SlotProtectionManager slotprotectionmanager, Factories factories)
    {
        if(isBoundary(contextid) && contextid != ContextId.terminal)
            return true;
        else
            return false;
    }
}
