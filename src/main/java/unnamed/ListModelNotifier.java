/*
 * Adapter that, given a ListDataListener, sends it one CONTENTS_CHANGED event covering every item
 * of the model.
 */
package unnamed;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

final class ListModelNotifier implements Consumer {
    private FilterableListModel model;

    ListModelNotifier(FilterableListModel model) {
        this.model = model;
    }

    public final void accept(Object v) {
        ListDataListener listener = (ListDataListener) v;

        // The range runs from 0 to size-1, so an empty model gives index1 = -1.
        ListDataEvent event = new ListDataEvent(model,
                ListDataEvent.CONTENTS_CHANGED,
                0, model.items.size() - 1);

        listener.contentsChanged(event);
    }
}
