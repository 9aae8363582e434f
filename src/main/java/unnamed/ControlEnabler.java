package unnamed;

import portal.publishers.ValueSource2;

final class ControlEnabler implements Refreshable3 {

  private ValueSource2 publisher;
  private SettingsPanel owner;

  ControlEnabler(SettingsPanel owner, ValueSource2 publisher) {
    this.owner = owner;
    this.publisher = publisher;
  }

  /**
   * A missing value disables every control, the inverse one included. A present value enables one
   * group or the other, never both.
   */
  public final void getSources() {
    boolean enabled = publisher.hasValue() && ((Boolean) publisher.getValue()).booleanValue();
    owner.primaryControl.setEnabled(enabled);
    owner.secondaryControl.setEnabled(enabled);

    owner.actionComponent.setEnabled(enabled);

    owner.firstField.getComponent().setEnabled(enabled);
    owner.secondField.getComponent().setEnabled(enabled);
    owner.thirdField.getComponent().setEnabled(enabled);
    owner.inverseControl.setEnabled(publisher.hasValue() && !((Boolean) publisher.getValue()).booleanValue());
  }
}
