package wmt.common.components;

import portal.publishers.RowMap;
import portal.publishers.SelectionListener;

import syviza.definition.ConfigAttribute;

import unnamed.CircuitFilter;

/**
 * Copies the partner picked in the partner type dialog's chooser into its partner selection
 * value, or clears the value when no partner is picked.
 */
final class ContextChangeListener implements SelectionListener {
    private final PartnerTypeDialog dialog;

    ContextChangeListener(PartnerTypeDialog dialog) {
        this.dialog = dialog;
    }

    public final void selectionChanged() {
        CircuitFilter selection = dialog.partnerList.getSelection();
        dialog.partnerSelection.update(selection == null ? null : selection.getContextId());
    }

    public final void changed() {
        selectionChanged();
    }

    public final void edited() {
        selectionChanged();
    }

    public final void cancel() {
    }

    /** The chooser picks contexts, not attributes. */
    public final ConfigAttribute value() {
        return null;
    }

    /** The chooser picks contexts, not table rows. */
    public final RowMap getSelected() {
        return null;
    }
}
