/*
 * Writes false to the primary source when the second radio button is selected, and only while that
 * source has a value; it is the counterpart of TrueRadioListener.
 */
package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.BooleanBox;

final class FalseRadioListener
  implements ActionListener
{
  public final void actionPerformed(ActionEvent event)
  {
    if ((panel.primarySource.hasValue()) && (panel.radioSecond.isSelected())) {
      panel.primarySource.matches(BooleanBox.valueOf(false));
    }
  }
  
  FalseRadioListener(RadioChoiceWidget p)
  {
    this.panel = p;
  }
  
  private RadioChoiceWidget panel;
}
