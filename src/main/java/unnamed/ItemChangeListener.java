package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ItemChangeListener implements ItemListener {


 ItemChangeListener(ConfigurationPanel p) {
    this.owner = p;
  }

  /**
   * Any item state change is handed to the panel.
   */
  public final void itemStateChanged(ItemEvent event) {
    ConfigurationPanel.access$1100(owner);
  }

  private ConfigurationPanel owner;
}
