package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReloadActionListener implements ActionListener {


  ReloadActionListener(ConfigurationPanel p) {
    this.owner = p;
  }

  /**
   * Reloads the panel's configuration.
   */
  public final void actionPerformed(ActionEvent e) {
    ConfigurationPanel.access$800(owner);
  }

  private ConfigurationPanel owner;
}
