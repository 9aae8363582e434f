package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Shows a filter combo box's newly selected value in its display field when the selection of its
 * list model changes.
 */
final class ObjectEventForwarder implements ListSelectionListener {
    private final FilterComboBox box;

    ObjectEventForwarder(FilterComboBox box) {
        this.box = box;
    }

    public final void valueChanged(ListSelectionEvent event) {
        if (!event.getValueIsAdjusting()) {
            FilterComboBox.showValue(box, box.model.getSelectedValue());
        }
    }
}
