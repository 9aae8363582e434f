/*
 * Queues request batches and runs them in sorted order, calling the completion refresher once the
 * completed counter reaches the queue size. A CounterIncrementTask bound to this dispatcher goes
 * to each batch. cancelAll cancels every queued batch while holding UpdateLock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class EventDispatcher2 implements RequestQueue {
    private final TransactionSender sink;
    private final Refreshable2 completion;
    private final List pending = new ArrayList();
    int completed = 0;

    public EventDispatcher2(TransactionSender sink, Refreshable2 completion) {
        this.sink = sink;
        this.completion = completion;
    }

    public final void enqueue(ComponentState state, Object parent, Refreshable3 listener) {
        pending.add(new OrderedRequestBatch(this.sink, state, parent, listener));
    }

    public final void dispatch() {
        // Requires OrderedRequestBatch to be Comparable. The sort reorders the pending list in
        // place.
        Collections.sort(this.pending);
        CounterIncrementTask listener = new CounterIncrementTask(this);
        for (Iterator iter = pending.iterator(); iter.hasNext(); ) {
            OrderedRequestBatch batch = (OrderedRequestBatch) iter.next();
            batch.execute(listener);
        }
        // Checked after every batch has started, so an empty queue refreshes at once because 0 >=
        // 0.
        checkCompletion();
    }

    final void checkCompletion() {
        assert completed <= pending.size();
        if (completed >= pending.size()) {
            completion.refresh();
        }
    }

    public final void cancelAll() {
        // Releasing in finally means the lock is freed even if a cancel throws.
        TransactionManager.beginTransaction();
        try {
            for (Iterator iter = pending.iterator(); iter.hasNext(); ) {
                final OrderedRequestBatch req = (OrderedRequestBatch) iter.next();
                req.cancel();
            }
        }

        finally {
            TransactionManager.endTransaction();
        }
    }
}
