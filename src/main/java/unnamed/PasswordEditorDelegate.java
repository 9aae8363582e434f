package unnamed;

/**
 * The delegate of a length-limited cell editor: the cell's value is shown as text in the validated
 * field (through the editor's converter, if it has one), and the last valid text is what the table
 * reads back.
 */
final class PasswordEditorDelegate extends PasswordCellEditor.Delegate {
    private final LimitedCellEditor owner;
    private final ValidatedPasswordField field;
    /** The cell's value before editing, which the converter decodes the text against. */
    private Object original;

    PasswordEditorDelegate(final LimitedCellEditor owner, final ValidatedPasswordField field) {
        super(owner);
        this.owner = owner;
        this.field = field;
    }

    public final void setValue(final Object value) {
        this.original = value;
        if (owner.converter != null) {
            field.setValue(owner.converter.encode(value));
        } else {
            field.setValue(value == null ? "" : value.toString());
        }
    }

    public final Object getCellEditorValue() {
        final String text = field.getValue();
        return owner.converter != null ? owner.converter.decode(original, text) : text;
    }

    /** Keeps the typed text only when it is valid. */
    public final boolean stopCellEditing() {
        field.commitInput();
        return super.stopCellEditing();
    }
}
