/*
 * Turns clicks on a hyperlink column into action events instead of edits. isCellEditable always
 * returns false, so the table never enters edit mode, but a mouse event on a row first notifies
 * the owning column's click listener.
 */
package unnamed;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * An editor for a cell in the column that displays it as a hyperlink.
 */
final class HyperlinkCellEditor extends AbstractCellEditor implements TableCellEditor {
  /**
   * The column that owns this editor.
   */
  private HtmlLinkColumn owner;

  private final TableCellRenderer renderer = new DefaultTableCellRenderer();

  public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row,
      int col) {
    // Shows the cell through a plain renderer with the column's display text, drawn as selected
    // and without focus. A null value throws NullPointerException.
    return renderer.getTableCellRendererComponent(table, HtmlLinkColumn.displayText(value
        .toString()), true, false, row, col);
  }

  public boolean isCellEditable(EventObject event) {
    if (event instanceof MouseEvent && ((MouseEvent) event).getClickCount() >= 1 && event.getSource() instanceof JTable) {
      Point p = ((MouseEvent) event).getPoint();
      JTable table = (JTable) event.getSource();
      int row = table.rowAtPoint(p);
      // The action event carries the clicked row as its id. A click outside any row gives -1 and
      // is ignored.
      if (row != -1)
        owner.clickListener.actionPerformed(new ActionEvent(HyperlinkCellEditor.this, row,
            "hyperlink"));
    }
    return false;
  }

  public Object getCellEditorValue() {
    // Returns a localized placeholder, because no value is ever edited.
    return LocalizedText.neverUsed.join(new String[] {});
  }

  /**
   * Creates a new HyperlinkCellEditor.
   */
  HyperlinkCellEditor(HtmlLinkColumn owner) {
    this.owner = owner;
  }
}
