package unnamed;

import portal.publishers.Applier;
import portal.publishers.ValueSource2;
import wmt.common.framework.ValueTypes;

/**
 * Writes a flag set on the DPP channel's presence (the Channels box) to the channel's mode value,
 * the second operand (SECONDARY_VALUE, of the default value type): 1 switches the channels on, 0 off.
 */
final class BooleanValueSetter implements Applier {
    public final void apply(Object value, ValueSource2[] sources) {
        sources[1].matches(ValueTypes.DEFAULT.lookupOrFallback(Boolean.TRUE.equals(value) ? 1 : 0));
    }
}
