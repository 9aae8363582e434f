package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The one action listener of the settings panel's rows and buttons; the panel tells them apart by
 * the event's source.
 */
final class SourceListener implements ActionListener {
  private final SettingsPanel owner;

  SourceListener(SettingsPanel owner) {
    this.owner = owner;
  }

  public final void actionPerformed(ActionEvent event) {
    SettingsPanel.storeSetting(owner, event.getSource());
  }
}
