/*
 * Evaluates to ConnectionMonitor.entryFor applied to the value source and the map published by
 * mapSource, which is read afresh on each call.
 */
package unnamed;

import java.util.Map;

final class MonitorLookupFunction implements portal.publishers.Evaluator2 {
    private portal.publishers.ValueSource2 valueSource;
    private portal.publishers.ValuePublisher mapSource;

    MonitorLookupFunction(portal.publishers.ValueSource2 valueSource, portal.publishers.ValuePublisher mapSource) {
        this.valueSource = valueSource;
        this.mapSource = mapSource;
    }

    public final Object evaluate(portal.publishers.ValueSource2[] inputs) {
        return ConnectionMonitor
                .entryFor(this.valueSource,
                        (Map) this.mapSource.getValue());
    }
}
