/*
 * Writes true to the RadioChoiceWidget's primary source when its first radio button is the
 * selected one, and only while that source has a value.
 */
package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.BooleanBox;

final class TrueRadioListener
  implements ActionListener
{
  public final void actionPerformed(ActionEvent event)
  {
    if ((panel.primarySource.hasValue()) && (panel.radioFirst.isSelected())) {
      panel.primarySource.matches(BooleanBox.valueOf(true));
    }
  }
  
  TrueRadioListener(RadioChoiceWidget p)
  {
    this.panel = p;
  }
  
  private RadioChoiceWidget panel;
}
