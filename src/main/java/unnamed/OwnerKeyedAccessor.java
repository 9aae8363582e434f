/*
 * Reads and writes the label of one protection entry, chosen by a fixed context key, through the
 * owning manager. Both directions look the entry up again on every call, and the sources array is
 * ignored.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.Applier;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;

final class OwnerKeyedAccessor implements Evaluator2, Applier
{
    private final SlotProtectionManager owner;      // outer instance
    private final ContextId key;
    
    OwnerKeyedAccessor(SlotProtectionManager owner, ContextId key)
    {
        this.owner = owner;
        this.key = key;
    }

    public final Object evaluate(ValueSource2[] sources)
    {
        final ProtectionInfo spi = owner.getProtectionInfo2(key);
        return spi.getLabel();
    }

    public final void apply(Object value, ValueSource2[] sources)
    {
        // A value that is not a String throws ClassCastException before any lookup.
        String message = (String) value;
        final ProtectionInfo spi = owner.getProtectionInfo2(key);
        spi.setLabel(message);
    }
}
