/*
 * Shows the panel's status label only when the condition has a value and that value is false;
 * while the condition has no value, the label is hidden.
 */
package unnamed;

import portal.publishers.ValueSource2;

final class VisibilityUpdater5 implements Refreshable3 {

  VisibilityUpdater5(CircuitPanel panel, ValueSource2 source) {
    owner = panel;
    condition = source;
  }

  public final void getSources() {
    owner.statusLabel.setVisible(condition.hasValue() && !((Boolean)condition.getValue()).booleanValue());
  }

  private CircuitPanel owner;
  private ValueSource2 condition;
}
