package unnamed;

import javax.swing.DefaultCellEditor;

/**
 * Editor delegate that ignores incoming values, so getCellEditorValue returns whatever the
 * inherited value field already holds.
 */
final class ValueEditorDelegate extends DefaultCellEditor.EditorDelegate
{
    ValueEditorDelegate(ValueCellEditor editor)
    {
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
