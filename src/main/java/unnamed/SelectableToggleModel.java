package unnamed;

import javax.swing.JToggleButton;

/**
 * A toggle button model whose selection can also be set directly: setSelectedDirect changes the
 * state and repaints the button without sending item or action events, so a state that comes from
 * the program is not taken for a user's click.
 */
public class SelectableToggleModel extends JToggleButton.ToggleButtonModel {

    public final void setSelectedDirect(boolean selected) {
        if (isSelected() == selected) {
            return;
        }
        if (selected) {
            stateMask |= SELECTED;
        } else {
            stateMask &= ~SELECTED;
        }
        fireStateChanged();
    }
}
