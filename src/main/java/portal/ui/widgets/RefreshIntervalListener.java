/*
 * Maps radio-button choices in an IntervalWidget to interval values. The 60 and 600 buttons
 * publish those numbers and the off button publishes -1. The custom button publishes nothing;
 * instead it makes the custom field editable and focuses it.
 */
package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButton;

import unnamed.IntHolder;

final class RefreshIntervalListener
  implements ActionListener
{
  public final void actionPerformed(ActionEvent event)
  {
    JRadioButton source = (JRadioButton)event.getSource();
    // Editing is switched off first, so only the custom choice leaves the field editable.
    owner.customField.setEditing(false);
    if (source == owner.option60) {
      owner.value.matches(new IntHolder(60.0D));
    } else if (source == owner.option600) {
      owner.value.matches(new IntHolder(600.0D));
    } else if (source == owner.optionCustom) {
      owner.customField.setEditing(true);
      owner.customField.focus();
    } else if (source == owner.optionOff) {
      owner.value.matches(new IntHolder(-1.0D));
    }
  }
  
  RefreshIntervalListener(IntervalWidget widget)
  {
    owner = widget;
  }
  
  private IntervalWidget owner;
}
