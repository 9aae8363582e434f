/*
 * Publishes the check box's selected state as a Boolean to the field's publisher each time the box
 * fires an action.
 */
package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CheckBoxActionListener
  implements ActionListener
{
  public final void actionPerformed(ActionEvent event)
  {
    panel.publisher.matches(new Boolean(panel.checkBox.isSelected()));
  }
  
  CheckBoxActionListener(CheckBoxField f)
  {
    panel = f;
  }
  
  private CheckBoxField panel;
}
