package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Re-runs the circuit panel's button updater whenever the selection of its circuit table changes,
 * so the move, remove and dialog controls follow the selected rows.
 */
final class CircuitSelectionRefresher implements ListSelectionListener {
   private final ConnectableTablePanel owner;

   CircuitSelectionRefresher(final ConnectableTablePanel owner) {
      this.owner = owner;
   }

   public final void valueChanged(final ListSelectionEvent event) {
      owner.actionHandler.getSources();
   }
}
