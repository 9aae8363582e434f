/*
 * Focus listener that hands focus from an OptionGroupPanel to its first button; a panel with no
 * buttons keeps the focus.
 */
package wmt.common.framework;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusGrabber extends FocusAdapter
{
    private OptionGroupPanel owner;

    FocusGrabber(OptionGroupPanel optiongrouppanerl) {
        owner = optiongrouppanerl;
    }

    public final void focusGained(FocusEvent e) {
        if (owner.buttons.size() > 0)
            ((ChoiceButton) owner.buttons.get(0)).requestFocusInWindow();
    }
}
