/*
 * Reacts to each data change from its source by having the owning CheckedFieldRow revalidate its
 * text.
 */
package wmt.common.components;

import unnamed.DataListener;
import unnamed.SourceEvent;

final class RefreshListener implements DataListener {
    private CheckedFieldRow owner;

    RefreshListener(CheckedFieldRow field, AddressTableModel table)
    {
        owner = field;
    }

    public final void onDataChanged(SourceEvent eventObj)
    {
        owner.validateText();
    }
}
