/*
 * Handles actions in radio-button mode only: a selected radio button writes TRUE into the widget's
 * value, and a button found unselected is selected again, so a click cannot leave it cleared.
 */
package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CheckBoxToggleListener
  implements ActionListener
{
  CheckBoxToggleListener(BooleanToggleWidget widget)
  {
    this.owner = widget;
  }

  public final void actionPerformed(ActionEvent event) {
    if (!this.owner.useCheckBox)
      if (this.owner.radioButton.isSelected()) {
        this.owner.value.matches(Boolean.TRUE);
      } else
        this.owner.radioButton.setSelected(true);
  }

  private BooleanToggleWidget owner;
}
