/*
 * Table cell renderer that gives every cell a fixed horizontal alignment and shows a cell disabled
 * when column 0 of its row is not editable.
 */
package unnamed;

final class AlignedCellRenderer extends javax.swing.table.DefaultTableCellRenderer {
  private int alignment;

  public final java.awt.Component getTableCellRendererComponent(javax.swing.JTable table, Object value, boolean isSelect, boolean hasFocus, int row, int column) {
    javax.swing.JLabel label = (javax.swing.JLabel)super.getTableCellRendererComponent(table, value, isSelect, hasFocus, row, column);
    label.setHorizontalAlignment(alignment);
    label.setEnabled(table.isCellEditable(row, 0));
    return label;
  }

  /**
   * The second argument becomes the label's horizontal alignment and the table argument is not
   * kept.
   */
  AlignedCellRenderer(TableCellRendererEditor table, int decimals) {
    alignment = decimals;
  }
}
