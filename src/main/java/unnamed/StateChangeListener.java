package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class StateChangeListener implements ChangeListener {


  StateChangeListener(ConfigurationPanel p) {
    this.owner = p;
  }

  /**
   * Forwards a state change to the panel.
   */
  public final void stateChanged(ChangeEvent e) {
    ConfigurationPanel.access$1200(owner);
  }

  private ConfigurationPanel owner;
}
