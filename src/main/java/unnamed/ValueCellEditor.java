package unnamed;

import javax.swing.DefaultCellEditor;

/**
 * Single-click text cell editor; the text field passed to the superclass is replaced right after
 * construction.
 */
public final class ValueCellEditor extends DefaultCellEditor
{
    FilteredTextField textEditor;
    
    public ValueCellEditor()
    {
        super(new FilteredTextField());
        textEditor = null;
        setClickCountToStart(1);
        textEditor = new FilteredTextField();
        // The delegate must be replaced too, otherwise actions from the new field would go to the
        // old field's delegate.
        editorComponent = textEditor;
        delegate = new TextCellEditorDelegate(this);
        textEditor.addActionListener(delegate);
    }

    /** Puts the cell's value in the editor's field as text and gives back the edited text. */
    static final class TextCellEditorDelegate extends EditorDelegate
    {
        private final ValueCellEditor owner;

        TextCellEditorDelegate(ValueCellEditor editor)
        {
            editor.super();
            owner = editor;
        }

        public final void setValue(Object value)
        {
            owner.textEditor.setText(value == null ? "" : value.toString());
        }

        public final Object getCellEditorValue()
        {
            return owner.textEditor.getText();
        }
    }
}
