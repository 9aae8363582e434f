/*
 * Edits a time cell: it opens a time chooser and hands the chosen value back to the table later on
 * the Swing event thread.
 */
package unnamed;

import javax.swing.SwingUtilities;

import wmt.common.gui.views.TimeChooserDialog;
import wmt.common.gui.views.ViewException;

class ValueEditHandler implements Handler {
    final TimeTable owner;


    ValueEditHandler(TimeTable timeTable) {
        this.owner = timeTable;
    }

    public final void handle(TableCellRef ref) {
        TimeChooserDialog cBoxFactory = new TimeChooserDialog(false, false);

        try {
            // A ViewException from the prompt goes to the catch path, which cancels the edit
            // instead of applying it.
            int newValue = cBoxFactory.promptForTime();
            IntHolder hold = new IntHolder(newValue);
            // The dialog is disposed on both paths before control leaves.
            cBoxFactory.dispose();
            // The edit is applied through invokeLater, so it runs after the current event
            // finishes.
            SwingUtilities.invokeLater(new ApplyEditTask(this, ref, hold));
        } catch (ViewException e) {
            cBoxFactory.dispose();
            this.owner.createEditor().cancelCellEditing();
        }

    }


}
