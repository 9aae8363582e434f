/*
 * A table cell editor that starts on a single click and uses a FilteredTextField whose action
 * events go to a custom delegate. The delegate ignores values handed in and returns whatever its
 * value field holds.
 */
package unnamed;

import javax.swing.DefaultCellEditor;

public final class ValueCellEditor extends DefaultCellEditor
{
    FilteredTextField textEditor;
    
    public ValueCellEditor()
    {
        // The field passed to the superclass is replaced by a second field, which becomes the
        // editor component. The superclass delegate is replaced too, and the new delegate is
        // registered on the new field.
        super(new FilteredTextField());
        textEditor = null;
        setClickCountToStart(1);
        textEditor = new FilteredTextField();
        editorComponent = textEditor;
        delegate = new ValueEditorDelegate(this);
        textEditor.addActionListener(delegate);
    }

    static final class ValueEditorDelegate extends EditorDelegate
    {
        ValueEditorDelegate(ValueCellEditor editor)
        {
            // This qualified superclass call binds the inner EditorDelegate to the given editor
            // instance.
            editor.super();
        }

        // values handed in by the editor are deliberately ignored
        public final void setValue(Object value)
        {
        }

        public final Object getCellEditorValue()
        {
            return this.value;
        }
    }
}
