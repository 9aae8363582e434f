/*
 * Connects a PasswordCellEditor's address field to the editor-delegate protocol, so the table
 * loads cell values into it and reads the edited address back.
 */
package unnamed;

import javax.swing.DefaultCellEditor;

/**
 * Adapts the owner's address field for use as the editor of a
 * table.
 */
/* package */

final class IpAddressEditorDelegate extends PasswordCellEditor.Delegate {

    // The component we're editing.
    private PasswordCellEditor owner = null;

    // Constructor.
    IpAddressEditorDelegate(final PasswordCellEditor v) {
        // EditorDelegate is an inner class, so it must be bound to the enclosing editor instance.
        super(v);
        this.owner = v;
    }

    // Implementation of <code>EditorDelegate</code>.
    public final void setValue(Object value) {
        // Any value that is not an ItemType, null included, shows as 0.0.0.0.
        if (value instanceof ItemType) {
            owner.passwordField.setAddress(
                    (ItemType) value);
        } else {
            final ItemType ip = new ItemType("0.0.0.0");
            owner.passwordField.setAddress(ip);
        }
    }

    // Implementation of <code>EditorDelegate</code>.
    public final Object getCellEditorValue() {
        // Committing first makes any pending typed text part of the returned address.
        owner.passwordField.commitEdit();
        return owner.passwordField.getAddress();
    }
}
