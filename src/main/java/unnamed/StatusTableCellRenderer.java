package unnamed;

import java.awt.Component;

import javax.swing.JTable;

import wmt.common.framework.MessageList;

/**
 * A table cell renderer that can also show a cell's validation status.
 */
public interface StatusTableCellRenderer {

    /** Renders the cell as usual, then marks it with the given validation status. */
    Component getStatusRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column, MessageList status);
}
