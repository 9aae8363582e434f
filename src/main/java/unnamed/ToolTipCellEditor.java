package unnamed;

import java.math.BigDecimal;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/**
 * Text field cell editor with a tool tip. Given a range, it edits numbers within that range and
 * hands back a value of the edited value's type; without one it edits plain text.
 */
final class ToolTipCellEditor extends DefaultCellEditor {

    /** The inclusive bounds of the numbers the editor accepts. */
    interface Range {
        BigDecimal getMinimum();

        BigDecimal getMaximum();
    }

    final Range descriptor;
    final JTextField textEditor;
    /** The value being edited and its class, recorded when editing starts. */
    Object value;
    Class valueType;

    ToolTipCellEditor(Range descriptor, String toolTip) {
        super(new JTextField());
        this.descriptor = descriptor;
        this.textEditor = (JTextField) getComponent();
        this.textEditor.setToolTipText(toolTip);
        if (descriptor != null) {
            this.textEditor.removeActionListener(this.delegate);
            this.delegate = new NumericCellDelegate(this);
            this.textEditor.addActionListener(this.delegate);
        }
    }

    /**
     * Edits numbers through a text field and returns a value of the same type as the one being edited,
     * falling back to the original value whenever the text is unusable. setValue must receive a
     * non-null value, because it records the value's class and its toString text.
     */
    static final class NumericCellDelegate extends DefaultCellEditor.EditorDelegate {
        private ToolTipCellEditor editor;

        NumericCellDelegate(ToolTipCellEditor toolTipCellEditor) {
            toolTipCellEditor.super();
            this.editor = toolTipCellEditor;
        }

        public final void setValue(Object object) {
            this.editor.valueType = object.getClass();
            this.editor.value = object;
            this.editor.textEditor.setText(object.toString());
        }

        /**
         * The text is parsed as a BigDecimal. If parsing fails or the number lies outside the
         * descriptor's inclusive minimum-to-maximum range, the value from setValue is returned
         * unchanged. Otherwise the result is converted back to Integer or Long when the original was
         * one of those, truncating any fraction, so with a range of 0 to 100 and an Integer value,
         * "42.7" gives 42 and "150" gives the old value. Any other original type receives the
         * BigDecimal itself.
         */
        public final Object getCellEditorValue() {
            BigDecimal bigDecimal;
            try {
                bigDecimal = new BigDecimal(this.editor.textEditor.getText());
            } catch (NumberFormatException numberFormatException) {
                return this.editor.value;
            } catch (StringIndexOutOfBoundsException stringIndexOutOfBoundsException) {
                return this.editor.value;
            }
            if (bigDecimal.compareTo(this.editor.descriptor.getMinimum()) < 0
                    || bigDecimal.compareTo(this.editor.descriptor.getMaximum()) > 0) {
                return this.editor.value;
            }
            if (this.editor.valueType.equals(Integer.class)) {
                return new Integer(bigDecimal.intValue());
            } else if (this.editor.valueType.equals(Long.class)) {
                return new Long(bigDecimal.longValue());
            } else {
                return bigDecimal;
            }
        }
    }
}
