package unnamed;

import java.util.HashSet;
import java.util.Map;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * The keys of a published map as a set: the circuit keys that SynchChannels.withFlag gives
 * ConnectableSet.
 */
final class KeySetOp implements Evaluator2 {
    private final ValueSource2 map;

    KeySetOp(ValueSource2 map) {
        this.map = map;
    }

    public final Object evaluate(ValueSource2[] args) {
        return new HashSet(((Map) map.getValue()).keySet());
    }
}
