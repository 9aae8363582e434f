/*
 * Reacts to value changes in a TimeChooserDialog's spinners or radios by checking whether any
 * input is set, then colouring the three spinner fields and enabling OK to match.
 */
package wmt.common.gui.views;

import java.awt.Color;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ColorStateChangeListener
    implements ChangeListener
{
    ColorStateChangeListener(TimeChooserDialog owner)
    {
        _owner = owner;
    }

    public final void stateChanged(ChangeEvent event)
    {
        // True if any spinner is nonzero or either radio is selected; e.g. 0h 0m 0s with neither
        // radio gives false, so the fields turn red and OK is disabled.
        boolean hasEdits = ((Integer)_owner.hoursSpinner.getValue()).intValue() != 0 || ((Integer)_owner.minutesSpinner.getValue()).intValue() != 0 || ((Integer)_owner.secondsSpinner.getValue()).intValue() != 0 || _owner.alwaysOnRadio.isSelected() || _owner.testRadio.isSelected();
        _owner.hoursSpinner.getTextField2().setForeground(hasEdits ? Color.black : Color.red);
        _owner.minutesSpinner.getTextField2().setForeground(hasEdits ? Color.black : Color.red);
        _owner.secondsSpinner.getTextField2().setForeground(hasEdits ? Color.black : Color.red);
        _owner.okButton.setEnabled(hasEdits);
    }

    private TimeChooserDialog _owner;
}
