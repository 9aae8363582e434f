package wmt.common.gui.views;

import java.awt.Color;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Marks the three spinners red and disables confirm while every spinner is zero and neither option
 * is selected.
 */
final class ColorStateChangeListener
    implements ChangeListener
{
    ColorStateChangeListener(SettingsEditor p0)
    {
        _owner = p0;
    }

    public final void stateChanged(ChangeEvent event)
    {
        // A single non-zero spinner or one selected option is enough to count as an edit.
        boolean hasEdits = ((Integer)_owner.firstSpinner.getValue()).intValue() != 0 || ((Integer)_owner.secondSpinner.getValue()).intValue() != 0 || ((Integer)_owner.thirdSpinner.getValue()).intValue() != 0 || _owner.secondOption.isSelected() || _owner.firstOption.isSelected();
        _owner.firstSpinner.getTextField().setForeground(hasEdits ? Color.black : Color.red);
        _owner.secondSpinner.getTextField().setForeground(hasEdits ? Color.black : Color.red);
        _owner.thirdSpinner.getTextField().setForeground(hasEdits ? Color.black : Color.red);
        _owner.confirmButton.setEnabled(hasEdits);
    }

    private SettingsEditor _owner;
}
