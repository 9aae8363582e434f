/*
 * Data column whose renderer and editor are built once in the constructor from the same
 * ValueMatcher; every create call returns those same instances, so all cells share them.
 */
package unnamed;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Column;
import syviza.definition.ColumnDefinitions;

public final class TableColumnSupport extends DataColumn
{

    public TableColumnSupport(String title, Column column, boolean editable, ValueMatcher matcher)
    {
        super(title, column, editable);
        // The renderer also gets the column's definition from ColumnDefinitions.
        renderer = new ColorRuleRenderer(matcher, ColumnDefinitions.lookup(column));
        editor = new PasswordCellEditor(matcher);
    }

    public final TableCellEditor createEditor()
    {
        return editor;
    }

    public final TableCellRenderer createRenderer()
    {
        return renderer;
    }

    private ColorRuleRenderer renderer;
    private TableCellEditor editor;
}
