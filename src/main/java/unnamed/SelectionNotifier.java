package unnamed;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Tells one listener of a selectable list that its selection is now the selected row.
 */
final class SelectionNotifier implements Consumer {
    private SelectableListModel model;

    SelectionNotifier(SelectableListModel model) {
        this.model = model;
    }

    public final void accept(Object v) {
        ListSelectionListener listener = (ListSelectionListener) v;
        ListSelectionModel selection = model.getSelectionModel();
        int index = selection.getMinSelectionIndex();

        listener.valueChanged(new ListSelectionEvent(selection, index, index, false));
    }
}
