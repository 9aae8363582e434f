package unnamed;

import portal.publishers.ValueSource2;
import portal.ui.widgets.BooleanToggleWidget;

/**
 * Sets the check box mode of the target from the current
 * <code>ProtectionMode</code>.
 */
final class ToggleAction2 implements Refreshable3 {

  private BooleanToggleWidget target;
  private ValueSource2 value;

  ToggleAction2(ProtectionSettingsPanel owner, BooleanToggleWidget target, ValueSource2 value) {
    this.target = target;
    this.value = value;
  }

  public final void getSources() {
    target.setCheckBoxMode(! ((ProtectionMode) this.value.getValue()).isSpecialB());
  }

}
