package unnamed;

import java.awt.Component;

import javax.swing.JTable;

import wmt.common.framework.DataSource;

/**
 * Renders the first column of the licence table: the names of the components that use a licensed
 * path, joined by commas, or " - " when no component uses it.
 */
public final class LicenseNameRenderer extends CellRenderer2 {

    public final Component getTableCellRendererComponent(JTable table, Object value,
            boolean selected, boolean focused, int row, int column) {
        super.getTableCellRendererComponent(table, value, selected, focused, row, column);
        setText(describe(value));
        return this;
    }

    private static String describe(Object value) {
        if (!(value instanceof DataSource[])) {
            return value == null ? "" : value.toString();
        }
        DataSource[] sources = (DataSource[]) value;
        if (sources.length == 0) {
            return " - ";
        }
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < sources.length; i++) {
            if (i > 0) {
                text.append(", ");
            }
            text.append(sources[i].getName());
        }
        return text.toString();
    }
}
