/*
 * Focus listener that, whenever its component gains focus, hands focus on to the owner panel's
 * field through requestFocusInWindow.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusRequester extends FocusAdapter
{
    FocusRequester(OwnerPanel ownerpanel)
    {
        owner = ownerpanel;
    }


    public final void focusGained(FocusEvent focusevent)
    {
        owner.field.requestFocusInWindow();
    }


    private OwnerPanel owner;
}
