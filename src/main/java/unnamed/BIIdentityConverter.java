/*
 * Returns IntHolder values unchanged in both directions; the casts reject any other non-null type.
 */
package unnamed;

import portal.publishers.Converter;

final class BIIdentityConverter implements Converter {
    public final Object transform(Object value) {
        return (IntHolder) value;
    }

    public final Object forward(Object data) {
        return (IntHolder) data;
    }
}
