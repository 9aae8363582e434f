package unnamed;

import javax.swing.DefaultCellEditor;

final class CellValueEditor extends DefaultCellEditor.EditorDelegate {
    private Object value;
    private TextEditor owner;

    CellValueEditor(TextEditor editor) {
        editor.super();
        this.owner = editor;
    }

    /**
     * A null value is ignored and the previous value is kept. The EMPTY marker shows an empty
     * field.
     */
    public final void setValue(Object newValue) {
        if (newValue != null) {
            this.value = newValue;
            if (newValue == ViewFactory4.NO_VALUE) {
                this.owner.editorField.setText("");
                return;
            }
            this.owner.editorField.setText(this.owner.converter.format(newValue));
        }
    }

    /**
     * Unedited text gives back the original object, so formatting and parsing cannot change a
     * value the user did not touch. Edited text is parsed against that value.
     */
    public final Object getCellEditorValue() {
        if (this.owner.editorField.isEdited()) {
            return this.owner.converter.parse(this.value, this.owner.editorField.getText());
        }
        return this.value;
    }
}
