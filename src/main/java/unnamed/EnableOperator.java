/*
 * Computes an editable flag from the current values of its operands; inverse ignores written
 * values. In a standalone protection tree the result is true unless the enabled flag is set on a
 * non-channel slot at port index 1. Otherwise a blocked mode gives false, a switchable mode gives
 * the negated flag value, and any other mode gives true.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;
import syviza.definition.ProtectionKind;

public final class EnableOperator implements Operation
{
    private final Slot settings;
    private final ComponentSource context;
    private final ValueSource2 statusValue;
    private final ValueSource2 enabledValue;
    private final ValueSource2 flagValue;
    
    public EnableOperator(final Slot settings, final ComponentSource context, final ValueSource2 statusValue, final ValueSource2 enabledValue, final ValueSource2 flagValue) {
        super();
        this.settings = settings;
        this.context = context;
        this.statusValue = statusValue;
        this.enabledValue = enabledValue;
        this.flagValue = flagValue;
    }
    
    public final void inverse(final Object o) {
    }
    
    public final Object operate() {
        if (this.context.getProtectionTree().getKind() == ProtectionKind.STANDALONE) {
            final boolean booleanValue;
            // Example: enabled true, not a channel, port index 1 gives false; the same slot at
            // port index 2 gives true.
            return CalendarFormatter.toBoolean(!(booleanValue = (boolean)this.enabledValue.getValue()) || this.settings.isChannel() || this.settings.getPortIndex() != 1);
        }
        final ProtectionMode mode;
        if ((mode = (ProtectionMode)this.statusValue.getValue()).isBlocked()) {
            return Boolean.FALSE;
        }
        if (mode.isSwitchable()) {
            return CalendarFormatter.toBoolean(!(boolean)this.flagValue.getValue());
        }
        return Boolean.TRUE;
    }
    
    public final PublishedValue2[] getOperands() {
        // The settings slot is read in operate but is not among the operands.
        return new ValueSource2[] { this.context, this.statusValue, this.enabledValue, this.flagValue };
    }
}
