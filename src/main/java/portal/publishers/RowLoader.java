/*
 * Copies every row of a table into a target list while a NoOpCallback listener is attached to the
 * table. The nested finally blocks pair notifyListeners with dispatchAsync and attach with detach,
 * so each closing call still runs when the copy throws.
 */
package portal.publishers;

import java.util.List;

final class RowLoader implements Runnable {
  RowLoader(Table table, ErrorList error, List rows) {
    this.table = table;
    this.lock = error;
    this.target = rows;
  }

  public void run() {
    NoOpCallback p = new NoOpCallback();
    this.table.attach(p);

    try {
      this.lock.notifyListeners();

      try {
        this.target.addAll(RowMap.getRows(this.table));
      } finally {
        this.lock.dispatchAsync();
      }

    } finally {
      this.table.detach(p);
    }

  }

  private Table table;
  private ErrorList lock;
  private List target;
}
