/*
 * Refresh callback that copies a RadioChoiceWidget's state into its two radio buttons. The primary
 * boolean picks which button is selected, and the secondary boolean enables both. Three optional
 * string sources supply the two labels and a tooltip shared by both buttons.
 */
package portal.ui.widgets;

import unnamed.Refreshable3;

final class RadioStateUpdater
  implements Refreshable3
{
  public final void getSources()
  {
    // When the updater is valid, both sources are read as Booleans. Otherwise the buttons are only
    // disabled and keep their current selection.
    if (panel.updater.isValid())
    {
      panel.radioFirst.setSelected(((Boolean)panel.primarySource.getValue()).booleanValue());
      panel.radioSecond.setSelected(!((Boolean)panel.primarySource.getValue()).booleanValue());
      panel.radioFirst.setEnabled(((Boolean)panel.secondarySource.getValue()).booleanValue());
      panel.radioSecond.setEnabled(((Boolean)panel.secondarySource.getValue()).booleanValue());
    }
    else
    {
      panel.radioFirst.setEnabled(false);
      panel.radioSecond.setEnabled(false);
    }
    if (panel.firstOption.hasValue()) {
      panel.radioFirst.setText((String)panel.firstOption.getValue());
    } else {
      // A label whose text source has no value shows "???" instead of going blank; the same
      // applies to the second button.
      panel.radioFirst.setText("???");
    }
    if (panel.secondOption.hasValue()) {
      panel.radioSecond.setText((String)panel.secondOption.getValue());
    } else {
      panel.radioSecond.setText("???");
    }
    if (panel.thirdOption.hasValue())
    {
      panel.radioFirst.setToolTipText((String)panel.thirdOption.getValue());
      panel.radioSecond.setToolTipText((String)panel.thirdOption.getValue());
    }
  }
  
  RadioStateUpdater(RadioChoiceWidget widget)
  {
    panel = widget;
  }
  
  private RadioChoiceWidget panel;
}
