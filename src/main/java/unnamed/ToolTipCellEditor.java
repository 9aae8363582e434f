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
}
