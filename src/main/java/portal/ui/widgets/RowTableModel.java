/*
 * Presents an IndexedSource as a one-column Swing table model for a ListEditorPanel. Editability
 * comes from the owner's options and the column title from Messages. Listeners sit in a
 * PriorityBucketMap at priority 0, and refresh notifies each of them through a
 * TableChangeNotifier; setData does not notify anyone itself.
 */
package portal.ui.widgets;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import portal.publishers.IndexedSource;
import unnamed.Messages;
import unnamed.PriorityBucketMap;

final class RowTableModel implements TableModel {
  private PriorityBucketMap listeners;
  private IndexedSource data;

  public RowTableModel(ListEditorPanel owner) {
    this.owner = owner;
    listeners = new PriorityBucketMap();
  }

  private ListEditorPanel owner;

  public final int getColumnCount() {
    return 1;
  }

  public final int getRowCount() {
    // No source, or a source without a value, shows as an empty table.
    if (data == null || !data.hasValue()) {
      return 0;
    } else {
      return data.getRowCount();
    }
  }

  public final boolean isCellEditable(int row, int col) {
    return owner.options.isEditable();
  }

  public final Class getColumnClass(int col) {
    // Evaluates to Object.class, the component type of an Object array.
    return new Object[0].getClass().getComponentType();
  }

  public final Object getValueAt(int row, int col) {
    if (row >= data.getRowCount()) {
      return null;
    } else {
      return data.getValue(row);
    }
  }

  public final void setValueAt(Object o, int row, int col) {
    // Rows past the end and null values are ignored, leaving the source unchanged.
    if (row >= data.getRowCount() || o == null) {
      return;
    }
    data.setValue(row, o);
  }

  public final String getColumnName(int col) {
    return Messages.listColumnTitle.join(new String[0]);
  }

  public final void addTableModelListener(TableModelListener tableCellListener) {
    listeners.add(0, tableCellListener);
  }

  public final void removeTableModelListener(TableModelListener blockUpdated) {
    listeners.remove(blockUpdated);
  }

  public final void refresh() {
    listeners.forEachSafe(new TableChangeNotifier(this));
  }

  public final void setData(IndexedSource source) {
    data = source;
  }
}
