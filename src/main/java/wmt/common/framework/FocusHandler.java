/*
 * Focus listener of a ChoiceButton: it draws the focus border around the button's content while
 * the button has the focus, and the empty border of the same size otherwise.
 */
package wmt.common.framework;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class FocusHandler implements FocusListener
{
    private ChoiceButton button;

    FocusHandler(ChoiceButton choicebutton) {
        button = choicebutton;
    }

    public final void focusGained(FocusEvent e) {
        button.content.setBorder(button.focusBorder);
    }

    public final void focusLost(FocusEvent e) {
        button.content.setBorder(button.emptyBorder);
    }
}
