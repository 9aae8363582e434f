/*
 * Refresh step for LabeledTextField that derives the enabled state, the tooltip and the text from
 * the value, model and optional condition sources.
 */
package portal.ui.widgets;

import unnamed.ConditionSpec;
import unnamed.Refreshable3;
import unnamed.StringUtils2;

final class StateUpdater
  implements Refreshable3
{
  StateUpdater(LabeledTextField field)
  {
    this.owner = field;
  }

  public final void getSources() {
    // valueReady needs a value source that is present and available and a model that is available.
    boolean valueReady = (this.owner.valueSource != null) && (this.owner.valueSource.isEditable()) && (this.owner.model.isEditable());
    boolean bool = valueReady;
    // With a condition, it must also be available and valid; without one, readiness alone enables.
    if (this.owner.enabledSource != null) {
      bool = (valueReady) && (this.owner.enabledSource.isEditable()) && (((ConditionSpec)this.owner.enabledSource.getValue()).isValid());
    }

    String str1 = this.owner.toolTip;
    this.owner.label.setEnabled(bool);
    if ((this.owner.enabledSource != null) && (this.owner.enabledSource.isEditable())) {
      String str2;
      // A non-empty condition message is joined to the stored tooltip after a line break, so
      // "Name" and "Too long" give two lines; with no stored tooltip the message stands alone.
      if (!StringUtils2.isEmpty(str2 = ((ConditionSpec)this.owner.enabledSource.getValue()).getText())) {
        if (str1 == null)
          str1 = str2;
        else {
          str1 = new StringBuffer().append(str1).append("\n").append(str2).toString();
        }
      }
    }
    this.owner.label.setToolTipText(str1);
    this.owner.textField.setToolTipText(str1);
    // The label and the area share one enabled decision and the same tooltip.
    this.owner.textField.setEditable(bool);

    // The text is rewritten only when the value is ready and no write is already in progress;
    // finally clears the flag even if the cast or setText throws.
    if ((valueReady) && (!this.owner.updating)) {
      this.owner.updating = true;
      try {
        this.owner.textField.setText((String)this.owner.valueSource.getValue());
      } finally {
        this.owner.updating = false;
      }
    }
  }

  private LabeledTextField owner;
}
