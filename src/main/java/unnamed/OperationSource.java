package unnamed;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

/**
 * Shows a numeric source in a larger unit: the result is the source's value with the decimal
 * point moved left by the given number of places (one for tenths, three for thousands), and an
 * edited result is moved back before it is written. Values that are not numbers pass through.
 */
final class OperationSource implements Operation {
    private final ValueSource2 source;
    private final int places;

    OperationSource(ValueSource2 source, int places) {
        this.source = source;
        this.places = places;
    }

    public final Object operate() {
        final Object value = source.getValue();
        if (value instanceof IntHolder)
            return new IntHolder(((IntHolder)value).bigDecimalValue().movePointLeft(places));
        return value;
    }

    public final PublishedValue2[] getOperands() {
        return new PublishedValue2[] { source };
    }

    public final void inverse(Object edited) {
        if (edited instanceof IntHolder)
            source.matches(new IntHolder(((IntHolder)edited).bigDecimalValue().movePointRight(places)));
        else
            source.matches(edited);
    }
}
