/*
 * Updates the owner DataTable when its input source changes. If no changed rows are currently
 * published, it publishes every input row as changed. It always publishes an empty list to
 * allRows.
 */
package unnamed;

import java.util.ArrayList;

final class RefreshTask7 implements portal.publishers.PublisherRunnable {

  private DataTable owner;

  RefreshTask7(DataTable table) {
    this.owner = table;
  }

  public final void run() {
    if(((portal.publishers.RowList)this.owner.changedRows.currentValue()).getRows().isEmpty()) {
      this.owner.changedRows.publish(new portal.publishers.RowList(portal.publishers.RowMap.getRows(this.owner.inputSource)));
    }

    this.owner.allRows.publish(new portal.publishers.RowList(new ArrayList()));
  }

  /**
   * The input source is the only source this task lists.
   */
  public final portal.publishers.PublishedValue2[] getSources() {
    return new portal.publishers.PublishedValue2[]{this.owner.inputSource};
  }
}
