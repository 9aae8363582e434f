package portal.config.ethernet.ce;

import portal.publishers.DifferencePublisher;
import portal.publishers.ValueSource2;

import unnamed.Refreshable3;

/**
 * While the ports panel shows, starts the cached count once its source has a value, and stops it
 * while the source has none.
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
    if (!this.offline.isEditable()) {
      this.ready.deactivate();
    } else if (!this.ready.isActive2()) {
      this.ready.activate();
    }
  }
}
