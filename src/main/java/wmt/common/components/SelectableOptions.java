package wmt.common.components;

import javax.swing.ComboBoxModel;

/**
 * Hands out the combo box model of options for a mode.
 */
public interface SelectableOptions {
    ComboBoxModel getModel(Mode mode);
}
