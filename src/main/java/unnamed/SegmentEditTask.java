package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.PublishedValue;
import portal.publishers.PublishedValue2;

/**
 * Stores the edited setting of one segment, under its key, into the map of segment settings of a
 * segment panel's scope.
 */
final class SegmentEditTask implements portal.publishers.PublisherRunnable {
    private final PublishedValue source;
    private final Object key;
    private final Object value;
    private final Scope context;

    SegmentEditTask(PublishedValue source, Object key, Object value, Scope context) {
        this.source = source;
        this.key = key;
        this.value = value;
        this.context = context;
    }

    public final void run() {
        Map settings = this.source.getValue() instanceof Map ? new HashMap((Map) this.source.getValue()) : new HashMap();
        settings.put(this.key, this.value);
        this.source.storeValue(settings);
    }

    public final PublishedValue2[] getSources() {
        return new PublishedValue2[] { this.source };
    }
}
