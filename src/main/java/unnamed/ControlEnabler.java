/*
 * Enables or disables the controls of an SNTP settings view from one boolean publisher on each
 * refresh. When the publisher holds TRUE, the status label, sync button and entry fields are
 * enabled and the enable toggle is disabled. When it holds FALSE, only the toggle is enabled, and
 * with no value at all every control is disabled.
 */
package unnamed;

import portal.publishers.ValueSource2;

final class ControlEnabler implements Refreshable3 {

  private ValueSource2 publisher;
  private SntpSettingsView owner;

  ControlEnabler(SntpSettingsView owner, ValueSource2 publisher) {
    this.owner = owner;
    this.publisher = publisher;
  }

  public final void getSources() {
    // hasValue is tested first, so the cast never runs on an absent value.
    boolean enabled = publisher.hasValue() && ((Boolean) publisher.getValue()).booleanValue();
    owner.statusLabel.setEnabled(enabled);
    owner.syncButton.getComponent().setEnabled(enabled);

    owner.pollRateField.getComponent().setEnabled(enabled);

    owner.addressField.getComponent().setEnabled(enabled);
    owner.portField.getComponent().setEnabled(enabled);
    owner.timeField.getComponent().setEnabled(enabled);
    owner.enableToggle.getComponent().setEnabled(publisher.hasValue() && !((Boolean) publisher.getValue()).booleanValue());
  }
}
