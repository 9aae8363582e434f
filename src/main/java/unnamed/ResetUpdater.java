/*
 * On each refresh, has the panel reset its port maps.
 */
package unnamed;

final class ResetUpdater implements Refreshable3 {
  private PortConfigPanel state;

  ResetUpdater(PortConfigPanel panel) {
    state = panel;
  }

  public final void getSources() {
    state.resetPortMaps();
  }
}
