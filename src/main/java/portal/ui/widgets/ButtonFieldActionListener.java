/*
 * Reacts to a ButtonField's button press. It shows the owner's message panel, clears its enabled
 * flag, writes one to its source, and then schedules a DismissActionListener on the same owner.
 */
package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

import unnamed.CalendarFormatter;

final class ButtonFieldActionListener implements ActionListener {
  private ButtonField owner;

  ButtonFieldActionListener(ButtonField owner) {
    this.owner = owner;
  }

  public final void actionPerformed(ActionEvent actionevent) {
    owner.messagePanel.setShown(true);
    owner.messagePanel.getComponent().setVisible(true);
    owner.enabledFlag.set(CalendarFormatter.toBoolean(false));
    // One as the Integer that a truth value's setter (IntegerOrBooleanSetter) takes
    owner.source.matches(Integer.valueOf(1));
    Timer timer = new Timer(2000, new DismissActionListener(owner));
    // Fires once, two seconds after start, rather than every two seconds.
    timer.setRepeats(false);
    timer.start();
  }
}
