/*
 * Change listener of a ChoiceButton: it shows the button's on icon while the button is selected
 * and its off icon otherwise.
 */
package wmt.common.framework;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class SeverityOp implements ChangeListener
{
    private ChoiceButton button;

    SeverityOp(ChoiceButton choicebutton) {
        button = choicebutton;
    }

    public final void stateChanged(ChangeEvent e) {
        button.iconLabel.setIcon(button.isSelected() ? button.onIcon : button.offIcon);
    }
}
