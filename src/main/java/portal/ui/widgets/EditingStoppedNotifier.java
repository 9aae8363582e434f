package portal.ui.widgets;

import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

import unnamed.Consumer;

/**
 * Passed to the listener bucket map so each registered CellEditorListener receives the same
 * editingStopped event.
 */
final class EditingStoppedNotifier implements Consumer {
    private ChangeEvent event;
    EditingStoppedNotifier(FormattedCellEditor editor, ChangeEvent event) {
        // Callback for notifying editor listeners that editing has been stopped
        // (i.e. committed)
        this.event = event;
    }
    /**
     * Every element handed in is cast to CellEditorListener, so only such listeners may be stored
     * in the map.
     */
    public final void accept(Object o) {
        ((CellEditorListener) o).editingStopped(event);
    }
}
