/*
 * List selection listener that, on every change event (adjusting ones included), copies the
 * dialog's currently selected type group into its typeSelection value.
 */
package wmt.common.components;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionHandler implements ListSelectionListener {
    private PartnerTypeDialog dialog;

    SelectionHandler(PartnerTypeDialog dialog) {
        this.dialog = dialog;
    }

    public final void valueChanged(ListSelectionEvent event) {
        EntryGroup grp = this.dialog.getSelectedType();
        this.dialog.typeSelection.setValue(grp);
    }
}
