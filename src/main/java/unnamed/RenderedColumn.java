/*
 * A data column that hands out one fixed renderer and no editor, built with false as the
 * superclass flag. A column whose formatter gives no view options is never hidden.
 */
package unnamed;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Column;

public final class RenderedColumn extends DataColumn {
  private final TableCellRenderer renderer;
  private final TableCellEditor editor;

  public RenderedColumn(String name, Column column, TableCellRenderer renderer) {
    super(name, column, false);
    this.renderer = renderer;
    editor = null;
  }

  public final TableCellRenderer createRenderer() {
    return renderer;
  }

  public final TableCellEditor createEditor() {
    return editor;
  }

  /** Hidden while the column's view options say it is not visible. */
  public final boolean isHidden() {
    ViewOptions style = getFormatter();
    return style != null && !style.isVisible();
  }
}
