/*
 * Wraps a PortEventListener so that each event is first handed to it, and then every request
 * waiting in the TerminalConnection's pendingRequests is sent through sendQueued.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

final class FlushingListener implements PortEventListener {

    FlushingListener(TerminalConnection terminalconnection,
                     PortEventListener porteventlistener) {
        session = terminalconnection;
        listener = porteventlistener;
    }

    public final void onEvent(ResultEvent resultevent) {
        listener.onEvent(resultevent);
        // The loop works on a snapshot and the shared list is emptied first. Any request added to
        // pendingRequests while sendQueued runs does not disturb this loop and waits for the next
        // event.
        ArrayList arraylist = new ArrayList(session.pendingRequests);
        session.pendingRequests.clear();
        Iterator iterator = arraylist.iterator();
        do {
            ContextBundle contextbundle;
            if (!iterator.hasNext())
                break;
            session.sendQueued(contextbundle = (ContextBundle) iterator.next());
        } while (true);
    }

    private PortEventListener listener;
    private TerminalConnection session;
}
