/*
 * Wraps a FilteredTextField with a StringValidator. Invalid text turns the background to the
 * InvalidField colour and shows the validator's error tooltip, and valid text restores both.
 * Leaving edits through commitOrRevert either stores the text as lastValidText or restores the
 * previous text. getValue returns lastValidText while the current text fails validation.
 */
package unnamed;

import java.awt.Color;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class ValidatedField {
  FilteredTextField field;
  StringValidator validator;
  private Color defaultBackground;
  String lastValidText;
  private String tooltip;

  public ValidatedField(FilteredTextField field, StringValidator validator) {
    this.field = field;
    this.validator = validator;
    // Captured before the listeners are added so that restoreBackground has the original colour to
    // return to.
    this.defaultBackground = this.field.getBackground();
    this.field.addEditListener(new FieldEditListener(this));
    this.field.addFocusListener(new FieldFocusListener(this));
  }

  final void restoreTooltip() {
    // The tooltip is null until setTooltip is called, so this clears any error tooltip.
    this.field.setToolTipText(this.tooltip);
  }

  final void restoreBackground() {
    this.field.setBackground(this.defaultBackground);
  }

  public final void setValue(String text) {
    // Stored without validation, so a later revert can restore text that the validator rejects.
    this.lastValidText = text;
    this.field.setText(text);
  }

  public final String getValue() {
    String text = this.field.getText();
    if(this.validator.isValid(text)) {
      return text;
    } else {
      return this.lastValidText;
    }
  }

  public final void setTooltip(String tooltip) {
    this.tooltip = tooltip;
  }

  public final boolean isValid() {
    return this.validator.isValid(this.field.getText());
  }

  // marks the field while its text is invalid
  static void updateValidity(ValidatedField target) {
    String text = target.field.getText();
    if(target.validator.isValid(text)) {
      target.restoreBackground();
      target.restoreTooltip();
      return;
    }
    target.field.setBackground(PortalLookAndFeel.getColor("InvalidField"));
    target.field.setToolTipText(target.validator.getMessage());
  }

  // keeps valid text, otherwise reverts to the last valid text
  static void commitOrRevert(ValidatedField target) {
    if(!target.validator.isValid(target.field.getText())) {
      target.restoreBackground();
      target.restoreTooltip();
      target.field.setText(target.lastValidText);
      return;
    }
    target.restoreTooltip();
    target.lastValidText = target.field.getText();
  }
}
