/*
 * Refresh callback that rewrites the PartnerTypeDialog's description area from the dialog's
 * current state. It checks three cases in order. If the selection binder is ready, it passes the
 * filtered type, the selected partner and both text source values. Otherwise, if a filtered type
 * is present, it passes only that type. Otherwise it passes nothing at all.
 */
package wmt.common.components;

import portal.publishers.ValueSource2;

import unnamed.TypeEntry;
import unnamed.Refreshable3;

import wmt.common.framework.ContextId;

final class ModelRefresher implements Refreshable3 {
    private ValueSource2 firstTextSource;
    private ValueSource2 secondTextSource;
    private PartnerTypeDialog dialog;

    ModelRefresher(PartnerTypeDialog dialog, ValueSource2 firstTextSource, ValueSource2 secondTextSource) {
        this.dialog = dialog;
        this.firstTextSource = firstTextSource;
        this.secondTextSource = secondTextSource;
    }

    public final void getSources() {
        if (this.dialog.selectionBinder.isReady()) {
            // The casts expect a TypeEntry, a ContextId and two Strings; a value of another type
            // throws ClassCastException.
            PartnerTypeDialog.updateDescription(this.dialog.descriptionArea, (TypeEntry) this.dialog.filteredTypes.getValue(),
                    (ContextId) this.dialog.partnerSelection.getValue(),
                    (String) this.firstTextSource.getValue(),
                    (String) this.secondTextSource.getValue(), null);
            return;
        }
        if (this.dialog.filteredTypes.hasValue()) {
            PartnerTypeDialog.updateDescription(this.dialog.descriptionArea, (TypeEntry) this.dialog.filteredTypes.getValue(), null, null, null, null);
            return;
        }
        // Neither a ready binder nor a filtered type: every argument is null.
        PartnerTypeDialog.updateDescription(this.dialog.descriptionArea, null, null, null, null, null);
    }
}
