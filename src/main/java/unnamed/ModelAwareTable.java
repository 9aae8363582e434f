package unnamed;

import javax.swing.JTable;

final class ModelAwareTable extends JTable {
  private ProductTablePanel callback;

  ModelAwareTable(ProductTablePanel callback) {
    this.callback = callback;
  }

  /**
   * Columns are resized each time the model rebuilds them, because new columns lose any earlier
   * sizing.
   */
  public final void createDefaultColumnsFromModel() {
    super.createDefaultColumnsFromModel();
    callback.sizeColumns();
  }
}
