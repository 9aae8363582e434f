/*
 * Commits the picker's selected item through RangedNumberPicker.commitSelectedItem on every item
 * event, whether it reports a selection or a deselection.
 */
package portal.ui.widgets;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ItemStateListener
  implements ItemListener
{
  ItemStateListener(RangedNumberPicker picker)
  {
    this.owner = picker;
  }

  public final void itemStateChanged(ItemEvent event)
  {
    RangedNumberPicker.commitSelectedItem(this.owner);
  }

  private RangedNumberPicker owner;
}
