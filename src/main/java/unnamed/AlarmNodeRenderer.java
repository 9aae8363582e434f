package unnamed;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Renders the nodes of the alarm tree: an alarm node shows its name and tooltip, in bold while the
 * alarm is raised; any other node shows its text.
 */
final class AlarmNodeRenderer extends DefaultTreeCellRenderer {

    public final Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
            boolean expanded, boolean leaf, int row, boolean focused) {
        JLabel label = (JLabel) super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, focused);
        Object item = value instanceof DefaultMutableTreeNode ? ((DefaultMutableTreeNode) value).getUserObject() : value;
        if (item instanceof AlarmIndicator) {
            AlarmIndicator alarm = (AlarmIndicator) item;
            label.setText(alarm.getName());
            label.setToolTipText(alarm.getToolTipText());
            label.setFont(tree.getFont().deriveFont(alarm.isRaised() ? Font.BOLD : Font.PLAIN));
        } else {
            label.setToolTipText(null);
            label.setFont(tree.getFont());
        }
        return label;
    }
}
