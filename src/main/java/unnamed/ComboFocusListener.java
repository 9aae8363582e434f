package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Passes focus that reaches the filter combo box on to its display field.
 */
final class ComboFocusListener extends FocusAdapter {
    private FilterComboBox box;

    ComboFocusListener(FilterComboBox box) {
        this.box = box;
    }

    public final void focusGained(FocusEvent event) {
        box.displayField.requestFocusInWindow();
    }
}
