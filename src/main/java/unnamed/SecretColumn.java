package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import syviza.definition.ObjectDef;

/**
 * A column of secret text, such as a shared secret: its cells show one mask character per
 * character of the value, and it is edited in a limited cell editor's password field, which keeps
 * only a valid (not blank) secret.
 */
public final class SecretColumn extends DataColumn {
    private static final char MASK = '*';

    public SecretColumn(String title, ObjectDef column, boolean editable) {
        super(title, column, editable);
    }

    public final TableCellRenderer createRenderer() {
        return new MaskRenderer();
    }

    public final TableCellEditor createEditor() {
        LimitedCellEditor editor = new LimitedCellEditor();
        editor.editor.setEchoChar(MASK);
        return editor;
    }

    public final boolean isHidden() {
        final ViewOptions style = getFormatter();
        return style != null && !style.isVisible();
    }

    /** Text of as many mask characters as the value has characters; empty for no value. */
    static String mask(Object value) {
        int length = value == null ? 0 : value.toString().length();
        StringBuffer buffer = new StringBuffer(length);
        for (int i = 0; i < length; i++) {
            buffer.append(MASK);
        }
        return buffer.toString();
    }

    /** Renders a secret as its mask. */
    static final class MaskRenderer extends DefaultTableCellRenderer {
        public final Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int row, int column) {
            return super.getTableCellRendererComponent(table, mask(value), selected, focused, row, column);
        }
    }
}
