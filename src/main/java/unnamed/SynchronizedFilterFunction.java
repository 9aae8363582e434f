package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import portal.publishers.Operation;
import portal.publishers.PublishedValue;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

/**
 * Reads and writes the list a filter publishes while holding the lock the lock value carries, so
 * every filter guarded by the same lock is read and written one at a time. The list read is a
 * read-only copy; no value yet gives an empty list.
 */
final class SynchronizedFilterFunction implements Operation {

    private final PublishedValue lockValue;

    private final ValueSource2 source;

    SynchronizedFilterFunction(PublishedValue lockValue, ValueSource2 source) {
        this.lockValue = lockValue;
        this.source = source;
    }

    public final Object operate() {
        synchronized (lockValue.getValue()) {
            Object value = source.getValue();
            if (value == null) {
                return Collections.EMPTY_LIST;
            }
            List copy = new ArrayList((Collection) value);
            return Collections.unmodifiableList(copy);
        }
    }

    public final PublishedValue2[] getOperands() {
        return new PublishedValue2[] { source };
    }

    public final void inverse(Object edited) {
        synchronized (lockValue.getValue()) {
            source.matches(edited);
        }
    }
}
