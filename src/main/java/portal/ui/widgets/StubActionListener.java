/*
 * Each action prints one fixed line to standard output; the picker argument is not kept.
 */
package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StubActionListener
  implements ActionListener
{
  StubActionListener(RangedNumberPicker picker)
  {
  }

  public final void actionPerformed(ActionEvent event)
  {
    System.out.println("NumberComboWidget.NumberComboWidget(...).new ActionListener() {...}::actionPerformed");
  }
}
