package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Turns a sensor set's average stream into its change: the difference between the current average
 * and the one seen before it. The first value, and any value that is not a number, gives no change
 * (null).
 */
final class DurationFunction implements Evaluator2 {

    private SensorPublisherSet owner;

    private Number previous;

    DurationFunction(SensorPublisherSet owner) {
        this.owner = owner;
    }

    public final Object evaluate(ValueSource2[] sources) {
        Object value = owner.averageStream.getValue();
        if (!(value instanceof Number)) {
            return null;
        }
        Number current = (Number) value;
        Number before = previous;
        previous = current;
        if (before == null) {
            return null;
        }
        return new IntHolder(current.intValue() - before.intValue());
    }
}
