package wmt.common.components;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

/**
 * Holds a <code>ComboBoxModel</code> obtained from
 * <code>SelectableOptions</code> for a given mode.
 */
final class ComboBoxHolder {
  /**
   * Shows no options by default.
   */
  ComboBoxModel model = new DefaultComboBoxModel();
  /**
   * Constructor.
   */
  ComboBoxHolder() {}

  /**
   * Sets the model to the one the given options provide for the given mode.
   * @param options source of the model.
   * @param mode to provide options.
   */
  public void bind(SelectableOptions options, Mode mode) {
    // Replaces the default empty model with whatever the options return, possibly null.
    this.model = options.getModel(mode);
  }
}
