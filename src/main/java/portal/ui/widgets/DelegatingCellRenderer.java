/*
 * Table cell renderer that uses the renderer currently held in the owner's options and falls back
 * to default rendering. Either way, it greys cells out while the owner's table is disabled.
 */
package portal.ui.widgets;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

final class DelegatingCellRenderer extends DefaultTableCellRenderer
{

    public final Component getTableCellRendererComponent(JTable jtable, Object obj, boolean flag, boolean flag1, int i, int j)
    {
        TableCellRenderer tablecellrenderer = owner.options.get();
        // A null from options means no custom renderer is set, so the default path below is used.
        if(tablecellrenderer != null)
        {
            Component component = tablecellrenderer.getTableCellRendererComponent(jtable, obj, flag, flag1, i, j);
            component.setEnabled(owner.table.isEnabled());
            return component;
        } else
        {
            // Selection highlighting is passed as false while the table is disabled, so a disabled
            // table shows no selected row.
            super.getTableCellRendererComponent(jtable, obj, flag && owner.table.isEnabled(), flag1, i, j);
            setEnabled(owner.table.isEnabled());
            return this;
        }
    }

    private ListEditorPanel owner;

    DelegatingCellRenderer(ListEditorPanel listeditorpanel)
    {
        owner = listeditorpanel;
    }
}
