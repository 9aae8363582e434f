package unnamed;

import portal.publishers.MutableTable;
import portal.publishers.RowMap;

/**
 * The action behind the owner's insert menu: runs a transaction for the selected row with the
 * mode picked from the right-hand choices when refreshed.
 */
final class InsertAction implements Refreshable3 {

  private ConnectableTablePanel owner;

  InsertAction(ConnectableTablePanel owner) {
    this.owner = owner;
  }

  public final void getSources() {

      owner.insertMenu.update();

      if (owner.rightAction.isEnabled())
      {
        RowMap selectedRow = ConnectableTablePanel.getSelectedRow(owner);
        if (selectedRow != null)
        {
          MutableTable destinationScope = owner.connectionContext.getScope();
          int newMode = owner.rightAction.getMode();
          TransactionManager.runInTransaction(new DispatchTask(destinationScope, selectedRow, newMode));
        }
      }
  }
}
