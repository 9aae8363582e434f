package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.AsyncDataSource;

/**
 * Tells listeners of a change. Made for a data source, it is the listener of the source's cached
 * value and tells each listener attached to the source; made alone, it is handed each listener of
 * a set in turn and tells it.
 */
public final class ListenerNotifier implements Refreshable3, Consumer {

    private final AsyncDataSource source;

    public ListenerNotifier() {
        this.source = null;
    }

    public ListenerNotifier(AsyncDataSource source) {
        this.source = source;
    }

    public final void getSources() {
        if (source == null) {
            return;
        }
        // A copy, so a listener may detach itself while it is told.
        List listeners = new ArrayList(AsyncDataSource.listenersOf(source));
        for (Iterator i = listeners.iterator(); i.hasNext();) {
            ((Refreshable3) i.next()).getSources();
        }
    }

    public final void accept(Object value) {
        ((Refreshable3) value).getSources();
    }
}
