/*
 * On each refresh, recomputes the panel's count first, then installs a newly created alarm handler
 * on its table.
 */
package unnamed;

final class StateRefresher implements Refreshable3 {
  private PortConfigPanel state;

  StateRefresher(PortConfigPanel panel) {
    state = panel;
  }

  public final void getSources() {
    state.count = PortConfigPanel.currentCount(state);
    state.table.setHandler(state.createAlarmHandler());
  }
}
