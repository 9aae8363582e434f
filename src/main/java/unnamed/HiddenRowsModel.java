/*
 * A published table in which removeRow hides a row instead of deleting it. Row numbers given by
 * callers count only visible rows, and toVisibleIndex maps each one to an underlying index by
 * skipping the indices in hiddenRows. setValue, getRawValue and getValue all go through that
 * mapping. removeRow also drops the row's key from selectedKeys and fires a change.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

import portal.publishers.Column;
import portal.publishers.MutableTable;
import portal.publishers.PublishedTable3;
import portal.publishers.RowMap;

public final class HiddenRowsModel
      extends PublishedTable3 implements MutableTable {

   private final FieldQuery model;
   /**
    * Underlying indices, boxed by IntBox, of rows that removeRow has hidden. Those rows stay in
    * the underlying table.
    */
   private final Set hiddenRows = new HashSet();
   private final Set selectedKeys = new HashSet();

   public HiddenRowsModel(
         final FieldQuery model,
         final SelectionListener2 listener,
         final TransactionSender handler) {
      super(model, listener, handler);
      this.model = model;
   }

   public final boolean isEditable() {
      return super.isEditable();
   }
   
   /**
    * Here row counts visible rows, as it does in getRawValue and getValue.
    */
   public final boolean setValue(final int row, final Column column, final Object value) {
      return super.setValue(toVisibleIndex(row), column, value);
   }
   
   public final Object getRawValue(final int row, final Column column) {
      return super.getRawValue(toVisibleIndex(row), column);
   }
   
   public final Object getValue(final int row, final Column column) {
      return super.getValue(toVisibleIndex(row), column);
   }

   public final void addRow(final RowMap map) {
      // toVisibleIndex never returns more than the underlying count, so index n reaches the slot
      // after the last row whatever rows are hidden.
      final int row = super.getRowCount();
      Column columns[];
      int l = (columns = map.getColumns()).length;
      for (int i = 0; i < l; i++) {
         final Column col = columns[i];
         setValue(row, col, map.get(col));
      }
   }

   public final void appendRow() {
      final int index = getRowCount();
      final PublishedTable3 table = this;
      final Set keys = new HashSet();
      for (int i = 0; i < table.getRowCount(); i++) {
         keys.add(super.getValue(i, keyColumn));
      }
      setValue(index, keyColumn, null);
   }

   public final void removeRow(final int row) {
      // The index to hide is worked out before the key is read. getValue maps the same visible row
      // again and reaches the same underlying row.
      final int keyRow = toVisibleIndex(row);
      selectedKeys.remove(getValue(row, keyColumn));
      hiddenRows.add(IntBox.boxInt(keyRow));
      dispatcher.fireChanged();
   }

   /**
    * Walks the underlying rows, counting down row at each visible one, and stops at the first
    * visible index once row reaches 0. With {1} hidden, row 1 maps to 2 and row 0 maps to 0. A row
    * past the visible rows maps to the underlying row count.
    */
   private int toVisibleIndex(int row) {
      int i = 0;

      for (; i < super.getRowCount() && (row > 0 || hiddenRows.contains(IntBox.boxInt(i))); i++) {
         if (!hiddenRows.contains(IntBox.boxInt(i))) {
            row--;
         }
      }
      return i;
   }

   /**
    * Returns the FieldQuery's count, which does not depend on hiddenRows.
    */
   public final int rowCount() {
      return model.count();
   }
   
}
