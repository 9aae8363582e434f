/*
 * Table cell renderer that never shows a cell's own text. A non-empty set of integers becomes a
 * marker icon whose tooltip lists the numbers shifted up by one; any other value becomes an empty
 * cell.
 */
package unnamed;

import java.awt.Component;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import wmt.common.gui.utilities.Icons;

final class TooltipCellRenderer extends DefaultTableCellRenderer
{
    public TooltipCellRenderer(StringComposer fmt)
    {
        titleSource = fmt;
    }


    public final Component getTableCellRendererComponent(JTable jtable, Object obj, boolean flag, boolean flag1, int i, int j)
    {
        Component component = super.getTableCellRendererComponent(jtable, "", flag, flag1, i, j);
        if ((obj instanceof Set) && !((Set)obj).isEmpty())
        {
            JLabel jlabel = new JLabel(Icons.marker.getIcon());
            Set set = new TreeSet();
            Integer integer;
            // Each integer is raised by one and collected in a TreeSet, so the tooltip lists them
            // sorted and without repeats: {0, 2, 1} becomes 1,2,3.
            for (Iterator iterator = ((Set)obj).iterator(); iterator.hasNext(); set.add(ValueHolder3.boxInt(integer.intValue() + 1)))
                integer = (Integer)iterator.next();

            jlabel.setToolTipText(LocalizedText.newEllipsis.join(new String[] {
                titleSource.join(new String[0]), StringUtils2.join(",", set)
            }));
            // Copying the background and making the label opaque keeps the selection and row
            // colors that the default renderer chose.
            jlabel.setBackground(component.getBackground());
            jlabel.setOpaque(true);
            return jlabel;
        } else
        {
            return component;
        }
    }


    private final StringComposer titleSource;
}
