/*
 * Table column that hands out one renderer and one editor, each built once in the constructor over
 * the same index range, flag and adapter type, so a cell looks alike when shown and when edited.
 * The overload called decides the range and adapter, and the getters return those same instances
 * on every call.
 */
package portal.config.ethernet.ce;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import unnamed.DataColumn;

public final class CellRendererEditorColumn extends DataColumn
{
  private final TableCellRenderer renderer;
  private final TableCellEditor editor;
  public static EnabledSetAdapter defaultValue = new EnabledSetAdapter();

  /**
   * The byte overload builds both parts over indices 0 to 1, with a SingleValueAdapter each and
   * the flag off.
   */
  public CellRendererEditorColumn(String name, portal.publishers.Column column, int lower, int upper, byte byteMarker)
  {
    super(name, column, true);
    this.renderer = new DelegatingCellRenderer(0, 1, false, new SingleValueAdapter());
    this.editor = new ToggleCellEditor(0, 1, new SingleValueAdapter(), false);
  }

  /**
   * The char overload builds both parts over indices 1 to 5, with an EnabledSetAdapter each.
   */
  public CellRendererEditorColumn(String name, portal.publishers.Column column, int lower, int upper, char charMarker)
  {
    super(name, column, true);
    this.renderer = new DelegatingCellRenderer(1, 5, false, new EnabledSetAdapter());
    this.editor = new ToggleCellEditor(1, 5, new EnabledSetAdapter(), false);
  }

  /**
   * The four-argument overload builds both parts over indices 0 to 5, with a SetValueHelper each
   * and the flag on.
   */
  public CellRendererEditorColumn(String name, portal.publishers.Column column, int lower, int upper)
  {
    super(name, column, true);
    this.renderer = new DelegatingCellRenderer(0, 5, true, new SetValueHelper());
    this.editor = new ToggleCellEditor(0, 5, new SetValueHelper(), true);
  }

  public final TableCellEditor createEditor()
  {
    return this.editor;
  }

  public final TableCellRenderer createRenderer()
  {
    return this.renderer;
  }
}
