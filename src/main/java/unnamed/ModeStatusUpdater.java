package unnamed;

/**
 * Shows the circuit panel's mode notice while the resource state does not support the
 * controller's mode, and hides it while it does or the state is not known yet.
 */
final class ModeStatusUpdater implements Refreshable3 {
   private final ConnectableTablePanel owner;

   ModeStatusUpdater(final ConnectableTablePanel owner) {
      this.owner = owner;
   }

   public final void getSources() {
      owner.statusLabel.setVisible(owner.rowPublisher.hasValue()
               && !((Boolean) owner.rowPublisher.get()).booleanValue());
   }
}
