package unnamed;

import java.util.Iterator;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Tells whether a sensor set asks for too much capacity: the values set on its rows, with the
 * chosen rate, add up to more than the total its channels share. Nothing is too high while the
 * system object is not defined or no channel is chosen.
 */
final class CapacityFunction implements Evaluator2 {

    private final SensorPublisherSet owner;

    private final ValueSource2 channelSource;

    CapacityFunction(SensorPublisherSet owner, ValueSource2 channelSource) {
        this.owner = owner;
        this.channelSource = channelSource;
    }

    public final Object evaluate(ValueSource2[] sources) {
        Object total = owner.averageStream.getValue();
        if (!Boolean.TRUE.equals(owner.tempStream.getValue()) || channelSource.getValue() == null
                || !(total instanceof Number)) {
            return Boolean.FALSE;
        }
        long used = amount(owner.rateStream.getValue());
        for (Iterator i = owner.scopeBinding.getValues().iterator(); i.hasNext();) {
            used += amount(i.next());
        }
        return Boolean.valueOf(used > ((Number) total).longValue());
    }

    private static long amount(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }
}
