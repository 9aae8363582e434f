package unnamed;

import portal.publishers.ValueSource2;

/**
 * Runs when the primary LED aggregate of a TxStatusPanel changes: lays out and repaints the
 * panel, so the arrows and labels drawn on its LED layer follow the new state.
 */
final class PrimaryLedListener implements Refreshable3 {
  private final TxStatusPanel panel;
  private final ValueSource2 aggregate;

  PrimaryLedListener(TxStatusPanel panel, ValueSource2 aggregate) {
    this.panel = panel;
    this.aggregate = aggregate;
  }

  public final void getSources() {
    // Nothing is drawn until the aggregate holds a value.
    if (aggregate.getValue() == null)
      return;
    panel.getPanel().revalidate();
    panel.getPanel().repaint();
  }
}
