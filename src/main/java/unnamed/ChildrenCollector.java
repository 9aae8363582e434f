package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * Collects the rows of a channel's table into the channel list's listing of values when the
 * channel's button is pressed: a section named after the channel, then one item a row (name,
 * value and, where the table has it, the unit). The buttons of a row come in channel order, so
 * the pressed button's place picks the table.
 */
final class ChildrenCollector implements ActionListener {
    private final ChannelPanelList list;

    ChildrenCollector(ChannelPanelList list) {
        this.list = list;
    }

    private static void collectTables(Container container, List tables) {
        Component[] children = container.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof JTable)
                tables.add(children[i]);
            else if (children[i] instanceof Container)
                collectTables((Container) children[i], tables);
        }
    }

    public final void actionPerformed(ActionEvent e) {
        int index = 0;
        Object source = e.getSource();
        if (source instanceof Component && ((Component) source).getParent() != null) {
            Container row = ((Component) source).getParent();
            Component[] buttons = row.getComponents();
            for (int i = 0; i < buttons.length; i++)
                if (buttons[i] == source)
                    index = i;
        }
        List tables = new ArrayList();
        collectTables(list.contentPane, tables);
        if (index >= tables.size())
            return;
        TableModel model = ((JTable) tables.get(index)).getModel();
        list.dataModel.addSection(e.getActionCommand());
        for (int r = 0; r < model.getRowCount(); r++) {
            Object units = model.getColumnCount() > 2 ? model.getValueAt(r, 2) : null;
            Object value = model.getColumnCount() > 1 ? model.getValueAt(r, 1) : null;
            list.dataModel.addItem(String.valueOf(model.getValueAt(r, 0)), value, units);
        }
    }
}
