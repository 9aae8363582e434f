package unnamed;

import portal.publishers.Transformer2;

/**
 * Shows the partner key of the Ethernet ports as the name of the partner's slot; a number that
 * names no slot is shown as it is, and no value as an empty text.
 */
public final class PartnerValueConverter implements Transformer2 {
    public final Object transform(Object value) {
        if (!(value instanceof Number)) {
            return value == null ? "" : value.toString();
        }
        try {
            return Slot.fromNumber(((Number) value).intValue()).getDisplayName();
        } catch (IllegalArgumentException e) {
            return value.toString();
        }
    }
}
