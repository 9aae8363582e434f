package unnamed;

import portal.publishers.Converter;

/**
 * Leaves IntHolder values unchanged in both directions; other types fail the cast.
 */
final class BIPassThroughConverter implements Converter {
    public final Object convert(Object value) {
        return (IntHolder) value;
    }

    public final Object revert(Object data) {
        return (IntHolder) data;
    }
}
