/*
 * List renderer that shows each Pair item by its first element. For the "[Custom]" entry, it
 * appends the port set's description of the gate's current list.
 */
package portal.ui.widgets;

import java.awt.Component;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import unnamed.Pair;

final class ItemLabelRenderer extends DefaultListCellRenderer
{

    public final Component getListCellRendererComponent(JList jlist, Object obj, int i, boolean flag, boolean flag1)
    {
        if(obj instanceof Pair)
        {
            Pair pair = (Pair)obj;
            // The custom text is built only while the gate is editable; otherwise the bare first
            // element is shown. Items that are not Pairs are passed through unchanged.
            if("[Custom]".equals(pair._x) && gate.isEditable())
            {
                portal.config.ethernet.ce.EthernetPortSet ethernetportset = (portal.config.ethernet.ce.EthernetPortSet)pair._y;
                List list = (List)gate.getValue();
                // The rendered text is "[Custom]:" followed by whatever describe returns for the
                // gate's list.
                obj = (new StringBuffer()).append("[Custom]:").append(ethernetportset.describe(list)).toString();
            } else
            {
                obj = pair._x;
            }
        }
        return super.getListCellRendererComponent(jlist, obj, i, flag, flag1);
    }

    private portal.publishers.ValueSource2 gate;

    ItemLabelRenderer(PortSelectionWidget portselectionwidget, portal.publishers.ValueSource2 valuesource)
    {
        gate = valuesource;
    }
}
