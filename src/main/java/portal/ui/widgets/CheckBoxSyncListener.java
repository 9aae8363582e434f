/*
 * Copies the check box's selected state into the widget's value, converted with
 * CalendarFormatter.toBoolean, but only while the widget is in check-box mode; in the other mode
 * the event is ignored here.
 */
package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.CalendarFormatter;

final class CheckBoxSyncListener
  implements ActionListener
{
  CheckBoxSyncListener(BooleanToggleWidget widget)
  {
    this.owner = widget;
  }

  public final void actionPerformed(ActionEvent event) {
    if (this.owner.useCheckBox)
      this.owner.value.matches(CalendarFormatter.toBoolean(this.owner.checkBox.isSelected()));
  }

  private BooleanToggleWidget owner;
}
