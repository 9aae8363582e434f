package unnamed;

import portal.publishers.Transformer2;

/**
 * Reads a switched value as a number: an IntHolder as it is, any other number as an IntHolder of
 * its value, and no value as zero, the value a switch falls back to.
 */
public final class SwitchedValueMapper implements Transformer2 {

    public final Object transform(final Object value) {
        if (value == null) {
            return IntHolder.ZERO;
        }
        if (value instanceof IntHolder) {
            return value;
        }
        return new IntHolder(((Number) value).longValue());
    }
}
