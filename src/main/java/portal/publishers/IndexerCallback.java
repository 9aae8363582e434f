package portal.publishers;

import java.util.List;

import unnamed.SnmpErrorStatus;
import unnamed.TransactionManager;

/**
 * Loads the rows that a table's query delivers, or records the failure of the query, and tells
 * the table's listeners either way.
 */
final class IndexerCallback implements ChangeListener2 {
  private final PublishedTable3 table;

  IndexerCallback(PublishedTable3 table) {
    this.table = table;
  }

  public final void objectChanged(Object rows) {
    // One transaction, as reset: the listeners, told of each cell, read the rows once all are in.
    TransactionManager.beginTransaction();
    try {
      PublishedTable3.loadRows(table, (List)rows);
      table.changed = true;
      table.state = ErrorList.EMPTY;
      table.dispatcher.notifyChanged();
    } finally {
      TransactionManager.endTransaction();
    }
  }

  public final void requestFailed(SnmpErrorStatus status) {
    table.state = new ErrorList(status, table.definition.getObjects());
    table.dispatcher.notifyChanged();
  }
}
