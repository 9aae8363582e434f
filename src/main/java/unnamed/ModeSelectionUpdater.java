/*
 * On each refresh, copies the source's integer into the panel's routing mode; an empty source
 * leaves the previous mode in place.
 */
package unnamed;

import portal.publishers.ValueSource2;

final class ModeSelectionUpdater implements Refreshable3 {
  private ValueSource2 source;
  private PortConfigPanel state;

  ModeSelectionUpdater(PortConfigPanel panel, ValueSource2 source) {
    state = panel;
    this.source = source;
  }

  public final void getSources() {
    if (source.hasValue()) {
      state.mode = RoutingType.fromValue(((IntHolder) source.getValue()).intValue());
    }
  }
}
