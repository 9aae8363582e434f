/*
 * Publishes a copy of a base map, with channel slots 5 and 6 set to true while an alarm list is
 * non-empty.
 */
package portal.diagnostics.ethernet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.CalendarFormatter;
import unnamed.Slot;

final class MapAugmenter implements Evaluator2 {
    private ValueSource2 baseMap;
    private ValueSource2 alarms;

    MapAugmenter(ValueSource2 baseMap, ValueSource2 alarms) {
        this.baseMap = baseMap;
        this.alarms = alarms;
    }

    public final Object evaluate(ValueSource2[] sources) {
        // The copy leaves the source's map unmodified, and an empty alarm list returns it
        // unchanged.
        HashMap map = new HashMap((Map) baseMap.getValue());
        if (((List) alarms.getValue()).size() > 0) {
            // Existing entries for these two slots are overwritten.
            map.put(Slot.getChannel(5), CalendarFormatter.toBoolean(true));
            map.put(Slot.getChannel(6), CalendarFormatter.toBoolean(true));
        }
        return map;
    }
}
