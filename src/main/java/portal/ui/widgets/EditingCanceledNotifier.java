/*
 * Used as a per-element callback, it casts each element it receives to a cell editor listener and
 * reports editing as canceled with the stored change event.
 */
package portal.ui.widgets;

import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

import unnamed.Consumer;

final class EditingCanceledNotifier implements Consumer {

    EditingCanceledNotifier(FormattedCellEditor editor, ChangeEvent event) {
        this.event = event;
    }

    @Override
    public final void accept(Object element) {
        ((CellEditorListener) element).editingCanceled(this.event);
    }

    private ChangeEvent event;
}
