package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Whether the DPP channel is switched on (the Channels box): its mode value, the second source
 * (SECONDARY_VALUE, which BooleanValueSetter writes), has arrived and is not zero.
 */
final class ContextPresenceFunction implements Evaluator2 {

    public final Object evaluate(ValueSource2[] sources) {
        Object value = sources[1].getValue();
        return Boolean.valueOf(value instanceof EnumBase && ((EnumBase) value).getCode() != 0);
    }
}
