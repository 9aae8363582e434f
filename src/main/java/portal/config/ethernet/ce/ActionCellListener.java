package portal.config.ethernet.ce;

import portal.publishers.DifferencePublisher;

import unnamed.Handler;
import unnamed.TableCellRef;

/**
 * The ports panel's action button: restarts the cached count from the port's present value, so
 * the column counts again from zero.
 */
final class ActionCellListener implements Handler {
  private final EthernetPortPanel panel;
  private final DifferencePublisher ready;

  ActionCellListener(EthernetPortPanel panel, DifferencePublisher ready) {
    this.panel = panel;
    this.ready = ready;
  }

  public final void handle(TableCellRef cell) {
    this.ready.recalculate();
  }
}
