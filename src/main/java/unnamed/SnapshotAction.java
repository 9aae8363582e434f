/*
 * Each refresh updates the load menu first; a dispatch inside a transaction follows only when the
 * left action is enabled and a row is selected.
 */
package unnamed;

import portal.publishers.MutableTable;
import portal.publishers.RowMap;

/**
 * Runs a transaction for the selected row of the owner when refreshed.
 */
final class SnapshotAction implements Refreshable3 {

  private ConnectableTablePanel owner;

  SnapshotAction(ConnectableTablePanel owner) {
    this.owner = owner;
  }

  public final void getSources() {

      owner.loadMenu.update();

      if (owner.leftAction.isEnabled())
      {
        RowMap selectedRow = ConnectableTablePanel.getSelectedRow(owner);
        if (selectedRow != null)
        {
          // The scope and mode are read from the owner at refresh time, not at construction.
          MutableTable destinationScope = owner.connectionContext.getScope();
          int newMode = owner.leftAction.getMode();
          TransactionManager.runInTransaction(new DispatchTask(destinationScope, selectedRow, newMode));
        }
      }
  }


}
