package unnamed;

import portal.publishers.Converter;

/**
 * Reads a counter from the radio, sent as a signed 32-bit integer, as the unsigned count it holds;
 * back toward the radio a count is sent in its low 32 bits.
 */
final class CountConverter implements Converter {

    public final Object transform(Object object) {
        if (object == null) {
            return null;
        }
        return new IntHolder(((Number) object).longValue() & 0xFFFFFFFFL);
    }

    public final Object forward(Object object) {
        if (object == null) {
            return null;
        }
        return new IntHolder((int) ((Number) object).longValue());
    }
}
