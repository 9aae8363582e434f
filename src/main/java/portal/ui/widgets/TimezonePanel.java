/*
 * Puts a label beside a TimeZoneChooser and binds the chooser to a ValueSource2. bind registers an
 * ItemChangeHandler on the chooser and a TimeZoneUpdater for the panel through ShowingBinder.
 */
package portal.ui.widgets;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;

import unnamed.MainFrame;
import unnamed.TimeZoneChooser;

public final class TimezonePanel
  implements ComponentProvider
{
  public TimezonePanel()
  {
    this.panel.setLayout(new BorderLayout());
    this.panel.add(new JLabel("Timezone:"), "West");
    // Added without a constraint, so BorderLayout puts the chooser in the centre, filling the
    // space to the right of the label.
    this.panel.add(this.timezoneCombo);
  }
  
  public final void bind(portal.publishers.ValueSource2 value)
  {
    // The source is stored before the listeners are registered, so it is already set when either
    // of them first fires.
    this.value = value;
    this.timezoneCombo.addTimeZoneListener(new ItemChangeHandler(this));
    this.helper.bind(value, this.panel, new TimeZoneUpdater(this));
  }
  
  public final JComponent getComponent()
  {
    return this.panel;
  }
  
  private final ShowingBinder helper = new ShowingBinder();
  private final wmt.common.gui.views.ManagedPanel panel = new wmt.common.gui.views.ManagedPanel();
  TimeZoneChooser timezoneCombo = new TimeZoneChooser(MainFrame.getInstance());
  portal.publishers.ValueSource2 value;
}
