/*
 * One-way converter: transform turns a Slot into its label through CacheInvalidator.labelOf, and
 * forward always yields null.
 */
package unnamed;

import portal.publishers.Converter;

final class FSConverter
implements Converter {
    @Override
    public final Object forward(Object object) {
        return null;
    }

    @Override
    public final Object transform(Object object) {
        Slot slot;
        return CacheInvalidator.labelOf(slot = (Slot)object);
    }
}
