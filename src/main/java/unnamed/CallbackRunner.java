/*
 * Runnable that delivers one status change: it wraps the stored status in an event whose source is
 * this runner and passes it to each listener in the handler's pending list, in list order.
 */
package unnamed;

import java.util.List;

final class CallbackRunner implements Runnable {

    private ConnectionStatus status;
    private ConnectionHandler target;

    CallbackRunner(ConnectionHandler sourceValue, ConnectionStatus intStatus) {
        target = sourceValue;
        status = intStatus;
    }

    public final void run() {
        StatusChangeEvent event = new StatusChangeEvent(this, status);
        for (ValueChangeListener2 listener : (List<ValueChangeListener2>) target.pending) {
            listener.onValueChanged(event);
        }
    }
}
