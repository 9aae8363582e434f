/*
 * A Runnable that, for each stored row index, sets column RangeAllocator2.display of
 * owner.owner.selectedRows to PortInfo.makeNone(false); an empty index array changes nothing.
 */
package unnamed;

/** Refresh a set of items from the model. */
final class ItemRefreshTask implements Runnable {
  private int indices[];
  private SelectedRowsListener owner;

  ItemRefreshTask(SelectedRowsListener owner, int[] indices) {
    this.owner = owner;
    this.indices = indices;
  }

  public final void run() {
    int[] aint = indices;
    for(int i = 0; i < aint.length; i++) {
      int index = aint[i];
      owner.owner.selectedRows.setValue(index, RangeAllocator2.display, PortInfo.makeNone(false));
    }

  }
}
