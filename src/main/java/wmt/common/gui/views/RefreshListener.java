package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The settings panel's browse button listener: picks the browser program and shows its path.
 */
final class RefreshListener implements ActionListener {
  private final SettingsPanel owner;

  RefreshListener(SettingsPanel owner) {
    this.owner = owner;
  }

  public final void actionPerformed(ActionEvent event) {
    owner.chooseFile();
    owner.refreshPathField();
  }
}
