package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;

/**
 * The connection size of each circuit end, by circuit filter: the terminal's map of unit ends to
 * their connection sizes, keyed by the filter of each end. Empty while the map is not known.
 */
final class ConnectionSizeSource {
    private ConnectionSizeSource() {
    }

    static ValueSource2 create(Scope scope) {
        ValueSource2 sizes = SynchChannels.createUnitPortMapProvider(scope);
        return new FunctionPublisher(new ByFilterFunction(sizes), sizes);
    }

    /** Re-keys the published map by circuit filter. */
    private static final class ByFilterFunction implements Evaluator2 {
        private final ValueSource2 sizes;

        ByFilterFunction(ValueSource2 sizes) {
            this.sizes = sizes;
        }

        public final Object evaluate(ValueSource2[] sources) {
            Map map = (Map) sizes.getValue();
            return map == null ? new HashMap() : CircuitFilter.reindex(map);
        }
    }
}
