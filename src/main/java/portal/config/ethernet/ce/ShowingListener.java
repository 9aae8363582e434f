package portal.config.ethernet.ce;

import portal.publishers.DifferencePublisher;
import portal.publishers.ValueSource2;

import unnamed.Refreshable3;

/**
 * While the ports panel shows, counts only while the terminal is on line: an off line value stops
 * the cached count and an on line value starts it again.
 */
final class ShowingListener implements Refreshable3 {
  private final EthernetPortPanel panel;
  private final ValueSource2 offline;
  private final DifferencePublisher ready;

  ShowingListener(EthernetPortPanel panel, ValueSource2 offline, DifferencePublisher ready) {
    this.panel = panel;
    this.offline = offline;
    this.ready = ready;
  }

  public final void getSources() {
    Object value = this.offline.getValue();
    if (value instanceof Boolean && ((Boolean) value).booleanValue()) {
      this.ready.deactivate();
    } else if (!this.ready.isActive2()) {
      this.ready.activate();
    }
  }
}
