/*
 * Refreshes the circuit panel from its primary and summary flags once both have values. The west
 * panel is told the primary flag, and the panel and its controller are editable only when the
 * panel is not primary and the summary is true; for example, primary false with summary true gives
 * editable.
 */
package unnamed;

final class StateUpdater implements Refreshable3 {
  StateUpdater(CircuitPanel panel) {
    owner = panel;
  }

  public final void getSources() {
    if(!owner.primary.hasValue() || !owner.summary.hasValue())
      return;
    owner.westPanel.setPrimary(((Boolean)owner.primary.getValue()).booleanValue());
    owner.setEditable(!((Boolean)owner.primary.getValue()).booleanValue() && ((Boolean)owner.summary.getValue()).booleanValue());
    owner.controller.setEditable(!((Boolean)owner.primary.getValue()).booleanValue() && ((Boolean)owner.summary.getValue()).booleanValue());
  }

  private CircuitPanel owner;
}
