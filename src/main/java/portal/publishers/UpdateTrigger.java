package portal.publishers;

import unnamed.Refreshable3;

/**
 * Passes a change of the converted source on to the converting list's own listeners.
 */
final class UpdateTrigger implements Refreshable3 {
    private ConvertingList list;

    UpdateTrigger(ConvertingList list) {
        this.list = list;
    }

    public final void getSources() {
        ConvertingList.flush(list);
    }
}
