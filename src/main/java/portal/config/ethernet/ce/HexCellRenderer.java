/*
 * Shows numeric list entries in hexadecimal with a 0x prefix and leaves all other values to the
 * default renderer.
 */
package portal.config.ethernet.ce;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public final class HexCellRenderer extends DefaultListCellRenderer {
    public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        if(value instanceof Number) {
            // Uses intValue, so 255 shows as 0xff and -1 as 0xffffffff, and fractions are
            // truncated.
            value = "0x" + Integer.toHexString(((Number)value).intValue());
        }

        return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
    }
}
