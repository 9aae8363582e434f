/*
 * Table whose header sorts. Each added column gets the shared sort header renderer, and a header
 * click listener leads to sortByColumn, which passes the clicked column's model index to the
 * sortable model. With assertions enabled, the model must be a CircuitTableModel. The default
 * model is a DefaultSortableModel built on this table.
 */
package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

public final class ColumnHeaderTable extends AutoSizeTable {

   private static boolean assertionsDisabled = !ColumnHeaderTable.class.desiredAssertionStatus();

   private SortHeaderRenderer headerRenderer;

   public ColumnHeaderTable() {
      super(true);
      headerRenderer = new SortHeaderRenderer(this);
      super.getTableHeader().addMouseListener(new ClickListener2(this));
   }

   public final void setModel(TableModel dataModel) {
      if(!assertionsDisabled && !(dataModel instanceof CircuitTableModel)) {
         throw new AssertionError();
      } else {
         super.setModel(dataModel);
         return;
      }
   }

   final CircuitTableModel getSortableModel() {
      TableModel theModel = super.getModel();
      if(!assertionsDisabled && !(theModel instanceof CircuitTableModel)) {
         throw new AssertionError();
      } else {
         return (CircuitTableModel)theModel;
      }
   }

   public final void addColumn(TableColumn aColumn) {
      super.addColumn(aColumn);
      aColumn.setHeaderRenderer(headerRenderer);
   }

   protected final TableModel createDefaultDataModel() {
      return new DefaultSortableModel(this);
   }

   final CircuitTableModel getAscDescRenderer() {
      return getSortableModel();
   }

   static void sortByColumn(ColumnHeaderTable table, MouseEvent event) {
      CircuitTableModel model = table.getSortableModel();
      int columnAtPoint;
      // columnAtPoint gives -1 when the click falls outside every column, and then nothing is
      // selected. The view index is converted to the model index because columns can be reordered
      // in the view.
      if((columnAtPoint = table.getTableHeader().columnAtPoint(event.getPoint())) != -1) {
         model.setSelectedIndex(table.convertColumnIndexToModel(columnAtPoint));
      }
   }

   static void setAccessibleDescription(ColumnHeaderTable table, JLabel label, String prefix, String description) {
      // A null or empty prefix leaves the description as it is; otherwise the two are joined by
      // one space, so "Sorted" and "Name" give "Sorted Name".
      if(prefix != null && prefix.length() > 0) {
         label.getAccessibleContext()
               .setAccessibleDescription(new StringBuffer().append(prefix).append(" ").append(description).toString());
         return;
      }
      label.getAccessibleContext().setAccessibleDescription(description);
   }

   static void doSetAccessibleDescription(ColumnHeaderTable table, JLabel label, String prefix, String description) {
      setAccessibleDescription(table, label, prefix, description);
   }

}
