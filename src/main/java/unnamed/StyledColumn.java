package unnamed;

import java.awt.Component;
import java.awt.Cursor;
import java.util.Comparator;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * A column shown through another column, with each rendered cell restyled by a module cell
 * style. Everything else is the wrapped column's, except the width, which this column keeps.
 */
public final class StyledColumn implements ColumnDescriptor {
  private final ColumnDescriptor column;
  private final ModuleCellStyle style;
  private int width;
  private boolean sortable;
  private boolean widthSet;

  public StyledColumn(ColumnDescriptor column, ModuleCellStyle style) {
    this.column = column;
    this.style = style;
  }

  public final portal.publishers.Column getKey() {
    return column.getKey();
  }

  public final String getLabel() {
    return column.getLabel();
  }

  public final boolean isEditable() {
    return column.isEditable();
  }

  public final boolean isEditableAt(Object obj, int row, int col) {
    return column.isEditableAt(obj, row, col);
  }

  public final int getColumnWidth() {
    return widthSet ? width : column.getColumnWidth();
  }

  public final ColumnDescriptor withSort(int width, boolean sortable) {
    this.width = width;
    this.sortable = sortable;
    this.widthSet = true;
    return this;
  }

  /** Sets the width and the sortable flag, as withSort does. */
  public final ColumnDescriptor withWidth(int width, boolean sortable) {
    return withSort(width, sortable);
  }

  public final boolean isSortable() {
    return widthSet ? sortable : column.isSortable();
  }

  public final Cursor getCursor() {
    return column.getCursor();
  }

  public final TableCellRenderer getRenderer(portal.publishers.Table table) {
    return new StyledRenderer(column.getRenderer(table), style);
  }

  public final TableCellEditor getEditor(portal.publishers.Table table) {
    return column.getEditor(table);
  }

  public final Comparator getComparator() {
    return column.getComparator();
  }

  public final Object convert(Object obj) {
    return column.convert(obj);
  }

  public final portal.publishers.Observable[] getSubdescriptors() {
    return column.getSubdescriptors();
  }

  public final boolean isHidden() {
    return column.isHidden();
  }

  public final ViewOptions getFormatter() {
    return column.getFormatter();
  }

  public final void reset() {
    column.reset();
  }

  public final boolean isSelectableAt(Object obj, int row, int col) {
    return column.isSelectableAt(obj, row, col);
  }

  /**
   * Renders through the wrapped renderer, a port (a circuit end, PortInfo) as the selector draws
   * it, then lets the style restyle the cell of that row.
   */
  static final class StyledRenderer implements TableCellRenderer {
    private final TableCellRenderer renderer;
    private final ModuleCellStyle style;
    private final PortCellRenderer ports = new PortCellRenderer();

    StyledRenderer(TableCellRenderer renderer, ModuleCellStyle style) {
      this.renderer = renderer;
      this.style = style;
    }

    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
        boolean hasFocus, int row, int column) {
      Component cell = (value instanceof PortInfo ? ports : renderer).getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
      style.apply(cell, table, row, isSelected);
      return cell;
    }
  }
}
