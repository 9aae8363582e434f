package unnamed;

import javax.swing.JTable;

final class ModelAwareTable extends JTable {
  private ProductTablePanel callback;

  ModelAwareTable(ProductTablePanel callback) {
    this.callback = callback;
  }

  /**
   * Columns are resized each time the model rebuilds them, because new columns lose any earlier
   * sizing. JTable's constructor builds the first columns before the callback is set; those are
   * sized when the panel's model first changes.
   */
  public final void createDefaultColumnsFromModel() {
    super.createDefaultColumnsFromModel();
    if (callback != null) callback.sizeColumns();
  }
}
