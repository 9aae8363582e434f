package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Pressed in a table's validating cell editor: ends the edit, so the table takes the edited value
 * when it is valid.
 */
final class EditButtonListener implements ActionListener
{
    private final Callback table;
    private final ValidatingCellEditor editor;

    EditButtonListener(Callback table, ValidatingCellEditor editor)
    {
        this.table = table;
        this.editor = editor;
    }

    public final void actionPerformed(ActionEvent event)
    {
        // An invalid value keeps the editor open, so the user can correct it.
        editor.stopCellEditing();
    }
}
