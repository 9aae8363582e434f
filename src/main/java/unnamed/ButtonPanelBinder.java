package unnamed;

import java.awt.Component;

import javax.swing.JPanel;

/**
 * Enables the buttons of a circuit table view while its source value is set.
 */
final class ButtonPanelBinder implements Refreshable3 {
    private final CircuitTableView owner;
    private final JPanel buttons;

    ButtonPanelBinder(CircuitTableView owner, JPanel buttons) {
        this.owner = owner;
        this.buttons = buttons;
    }

    public final void getSources() {
        boolean enabled = owner.sourceValue.hasValue() && ((Boolean) owner.sourceValue.getValue()).booleanValue();
        Component[] children = buttons.getComponents();
        for (int i = 0; i < children.length; i++) {
            children[i].setEnabled(enabled);
        }
    }
}
