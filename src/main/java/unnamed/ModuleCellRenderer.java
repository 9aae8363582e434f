/*
 * Renders a UiOptions value as an icon, a title, a status label and a detail text, in both JList
 * and JTable cells. The constructor builds one set of components, and every call refills them, so
 * the returned panel must not be kept across calls. Table cells go through the list path with a
 * new JList and index 0, so their colors come from that list's defaults and not from the table.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public final class ModuleCellRenderer extends DefaultListCellRenderer implements TableCellRenderer {
    private JPanel content = new JPanel(new BorderLayout(6, 6));
    private JPanel root = new JPanel(new BorderLayout());
    private JLabel icon = new JLabel();
    private JLabel title = new JLabel();
    private JLabel detail = new JLabel();
    private JLabel status = new JLabel("-");
    private JPanel detailRow = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));

    public ModuleCellRenderer() {

        content.add(icon, BorderLayout.WEST);
        detailRow.add(title, BorderLayout.WEST);
        detailRow.add(status);
        detailRow.add(detail, BorderLayout.EAST);
        content.add(detailRow, BorderLayout.CENTER);
        content.setBackground(Color.white);
        content.setOpaque(true);
        root.add(content);
        detail.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
    }

    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        return this.getListCellRendererComponent(new JList<>(), value, 0, isSelected, hasFocus);
    }

    public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {

        JComponent[] rendererTypes;
        Component defaultRenderer;
        // Any value that is not a UiOptions throws ClassCastException here.
        PortInfo typeSpec = (PortInfo)value;
        // The superclass is called only to get the selection-aware background and foreground. The
        // component it returns is never itself shown.
        defaultRenderer = (JComponent) super.getListCellRendererComponent(list, "ss", index, isSelected, cellHasFocus);

        icon.setIcon(typeSpec.getModuleType().getIcon());
        // For generic kinds, the status label is hidden, the title shows the module type's display
        // name, and the detail is empty. For other kinds, the title shows the id and the detail
        // shows the type's description.
        status.setVisible(!typeSpec.getConnectable().getKind().isGeneric());
        if (typeSpec.getConnectable().getKind().isGeneric())
        {
            title.setText(typeSpec.getModuleType().getDisplayName());        
            detail.setText("");
        }
        else
        {
            title.setText(typeSpec.getId());
            detail.setText(typeSpec.getModuleType().getDescription());        
        }
        
        
        // Every component in the returned tree gets the same opaque colors. This makes the
        // selection highlight cover the whole cell and not only a single label.
        rendererTypes = new JComponent[] {title, status, root, content, detail, detailRow};

        for (JComponent cmp : rendererTypes) {
            cmp.setOpaque(true);
            cmp.setBackground(defaultRenderer.getBackground());
            cmp.setForeground(defaultRenderer.getForeground());
        }
        return root;
    }
}
