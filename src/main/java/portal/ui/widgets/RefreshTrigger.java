/*
 * Listens for data changes and answers each one by calling refresh on its TimeOfDayWidget. The
 * event's content is not read.
 */
package portal.ui.widgets;

import unnamed.DataListener;
import unnamed.SourceEvent;

final class RefreshTrigger implements DataListener {
    private TimeOfDayWidget owner;

    RefreshTrigger(TimeOfDayWidget owner) {
        this.owner = owner;
    }

    public final void onDataChanged(SourceEvent event) {
        owner.refresh();
    }

}
