/*
 * Refresh step that pushes a formatted value and a condition's message into a LabelWidget. An
 * unavailable value puts the label back into its "..." state; otherwise the tooltip, text and
 * enabled state are set from the two sources.
 */
package portal.ui.widgets;

import portal.publishers.ValueSource2;

import unnamed.ConditionSpec;
import unnamed.ContextValidator;
import unnamed.Refreshable3;

final class FormattedValueUpdater
  implements Refreshable3
{
  FormattedValueUpdater(LabelWidget widget, ValueSource2 value, ValueSource2 condition)
  {
    this.owner = widget;
    this.valueSource = value;
    this.labelSource = condition;
  }

  public final void getSources()
  {
    String str;
    if (!this.valueSource.isEditable()) {
      this.owner.resetLabel();
    } else {
      // The tooltip is cleared when the condition is unavailable or valid; only an available,
      // invalid ConditionSpec shows its text.
      this.owner.valueLabel.setToolTipText((!this.labelSource.isEditable()) || (((ConditionSpec)this.labelSource.getValue()).isValid()) ? null : ((ConditionSpec)this.labelSource.getValue()).getText());

      // Change is tested before setText replaces the old text, using a null-safe comparison.
      boolean bool = !ContextValidator.equalsNullSafe(str = this.owner.format.format(this.valueSource.getValue()), this.owner.valueLabel.getText());

      this.owner.panel.setManagedEnabled(this.owner.valueLabel, true);
      this.owner.valueLabel.setText(str);
      // Layout is redone only when the text changed, for instance "9" to "10", since a longer text
      // may need more width; an unchanged refresh skips it.
      if (bool)
        this.owner.panel.revalidate();
    }
  }

  private ValueSource2 valueSource;
  private ValueSource2 labelSource;
  private LabelWidget owner;
}
