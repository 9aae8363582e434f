/*
 * Applies a requested protection state for a port. True pairs the context's first and second slots
 * with the default scheme; false removes the model's existing pairing.
 */
package unnamed;

import portal.publishers.Applier;
import portal.publishers.ValueSource2;
import wmt.common.framework.ProtectionType;
import wmt.common.framework.OduSlot;

final class BooleanChangeListener implements
        Applier {
    private SlotProtectionManager f;
    private PortStateModel m;

    BooleanChangeListener(
            final PortStateModel m, final SlotProtectionManager f) {
        this.m = m;
        this.f = f;
    }

    public final void apply(final Object value, final 
            ValueSource2[] streams) {
        final Boolean newState = (Boolean) value;
        final PortStateModel m = this.m;
        // Nothing happens when the request already matches the current state, so repeated applies
        // never add or remove twice. The value must be a non-null Boolean, and the streams
        // argument is unused.
        if (newState != PortStateModel.isProtected(m, f)) {
            final SlotProtectionManager mgr = f;
            if (newState) {
                mgr.addProtection(m.context.getSlot(OduSlot.FIRST),
                        m.context.getSlot(OduSlot.SECOND),
                        ProtectionType.DEFAULT);
            } else {
                mgr.removePairing(m.lookupState(mgr).getPairing());
            }
        }
    }
}
