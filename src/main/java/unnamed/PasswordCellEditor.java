package unnamed;

import javax.swing.DefaultCellEditor;

/**
 * Table cell editor of IP addresses: the cell is edited in an address field that the given matcher
 * checks, and the edited address is what the table reads back.
 */
public final class PasswordCellEditor extends DefaultCellEditor {
    /** The address field the cell is edited in. */
    final IpAddressField passwordField;

    public PasswordCellEditor(ValueMatcher matcher) {
        super(new IpAddressField(matcher));
        this.passwordField = (IpAddressField) this.editorComponent;
        // The delegate the superclass wired to the field is replaced by one that reads addresses.
        this.passwordField.removeActionListener(this.delegate);
        this.delegate = new IpAddressEditorDelegate(this);
        this.passwordField.addActionListener(this.delegate);
    }

    /**
     * An address the field refuses (shown red) is not taken: the cell stays in edit until the
     * address is mended or the edit is cancelled.
     */
    public boolean stopCellEditing() {
        passwordField.commitEdit();
        return passwordField.getValid() && super.stopCellEditing();
    }

    /**
     * An editor delegate of the given cell editor, for the delegates of this package that are not
     * nested in their editor.
     */
    static class Delegate extends EditorDelegate {
        Delegate(DefaultCellEditor editor) {
            editor.super();
        }
    }
}
