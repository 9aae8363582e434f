/*
 * Forwards a checkbox menu item's state to a publisher when the item is chosen. While the gate
 * binder is not fully ready, the click is undone by clearing the check mark and nothing is
 * forwarded. The menu argument is not kept.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;

import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;

final class ToggleMenuItemListener
    implements ActionListener {

  private ShowingBinder gate;
  private JCheckBoxMenuItem item;
  private ValueSource2 publisher;

  ToggleMenuItemListener(OptionsMenu menu, ShowingBinder gate, JCheckBoxMenuItem item, ValueSource2 publisher) {
    this.gate = gate;
    this.item = item;
    this.publisher = publisher;
  }

  public final void actionPerformed(ActionEvent event) {
    if (!gate.allReady()) {
      item.setSelected(false);
      return;
    }

    // The selection state, converted by CalendarFormatter.toBoolean, is passed to the publisher's
    // matches call; its result is not used.
    boolean value = CalendarFormatter.toBoolean(item.isSelected());
    publisher.matches(value);
  }
}
