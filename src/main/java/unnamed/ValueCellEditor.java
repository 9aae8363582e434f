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
    
}
