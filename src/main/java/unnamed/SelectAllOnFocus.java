package unnamed;

import java.awt.EventQueue;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Selects all the text of a cell editor's field when the field gains the focus; the selection is
 * queued so that it comes after the caret that the focus change places.
 */
final class SelectAllOnFocus extends FocusAdapter {
    final LimitedCellEditor editor;

    SelectAllOnFocus(LimitedCellEditor editor) {
        this.editor = editor;
    }

    public final void focusGained(FocusEvent event) {
        EventQueue.invokeLater(new SelectAllTask(this));
    }
}
