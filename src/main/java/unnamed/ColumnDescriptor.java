/*
 * Describes one table column: its key, label, width and sort state; its editability and
 * selectability per cell; and its cursor, per-table renderer and editor, comparator, value
 * conversion, sub-descriptors, hidden state and formatter.
 */
package unnamed;

import java.awt.Cursor;
import java.util.Comparator;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public interface ColumnDescriptor {
  portal.publishers.Column getKey();
  String getLabel();
  boolean isEditable();
  boolean isEditableAt(Object obj, int row, int column);
  int getColumnWidth();
  ColumnDescriptor withSort(int direction, boolean active);
  boolean isSortable();
  Cursor getCursor();
  TableCellRenderer getRenderer(portal.publishers.Table table);
  TableCellEditor getEditor(portal.publishers.Table table);
  Comparator getComparator();
  Object convert(Object obj);
  portal.publishers.Observable[] getSubdescriptors();
  boolean isHidden();
  ViewOptions getFormatter();
  void reset();
  boolean isSelectableAt(Object obj, int row, int column);
}
