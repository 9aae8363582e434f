/*
 * On getSources, refreshes the binding held by the IndexedValue given at construction.
 */
package portal.publishers;

import unnamed.Refreshable3;

final class DirtyTableListener implements Refreshable3 {
  DirtyTableListener(IndexedValue table) {
    this.table = table;
  }

  public void getSources() {
    this.table.binding.refresh();
  }

  private IndexedValue table;
}
