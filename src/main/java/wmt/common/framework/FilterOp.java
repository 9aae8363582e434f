/*
 * Action listener of a ChoiceButton: a click on the button tells its OptionGroupPanel's selection
 * listeners, through OptionGroupPanel.fireSelectionChanged, that the selection has changed.
 */
package wmt.common.framework;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FilterOp implements ActionListener
{
    private ChoiceButton button;

    FilterOp(ChoiceButton choicebutton) {
        button = choicebutton;
    }

    public final void actionPerformed(ActionEvent e) {
        OptionGroupPanel.fireSelectionChanged(button.owner);
    }
}
