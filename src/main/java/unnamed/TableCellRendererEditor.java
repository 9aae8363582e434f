/*
 * A table column with a localized header whose cells are all drawn by one AlignedCellRenderer,
 * created once with an alignment value. createEditor returns null, so no editor is offered.
 */
package unnamed;

import javax.swing.table.TableCellRenderer;

public final class TableCellRendererEditor extends DataColumn
{

    public TableCellRendererEditor(StringComposer localizedparams, portal.publishers.Column tableModel)
    {
        // When no value is given, 4 is passed to the renderer.
        this(localizedparams.join(new String[0]), tableModel, 4);
    }

    public TableCellRendererEditor(StringComposer localizedparams, portal.publishers.Column tableModel, int i)
    {
        this(localizedparams.join(new String[0]), tableModel, i);
    }

    private TableCellRendererEditor(String s, portal.publishers.Column tableModel, int i)
    {
        super(s, tableModel, false);
        // The renderer is built once, and createRenderer hands back that same instance on every
        // call.
        cellRenderer = new AlignedCellRenderer(this, i);
    }

    public final javax.swing.table.TableCellRenderer createRenderer()
    {
        return cellRenderer;
    }

    public final javax.swing.table.TableCellEditor createEditor()
    {
        return null;
    }

    private final TableCellRenderer cellRenderer;
}
