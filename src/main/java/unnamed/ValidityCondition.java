package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Decides whether a port's view is shown: the port must be capable (its chooser publishes
 * true) and its protection mode must not block it; a channel slot is shown whenever capable.
 */
final class ValidityCondition implements Evaluator2 {

    private final ValueSource2 portChooser;
    private final ValueSource2 modeChooser;
    private final Slot slot;

    ValidityCondition(ValueSource2 portChooser, ValueSource2 modeChooser, Slot slot) {
        this.portChooser = portChooser;
        this.modeChooser = modeChooser;
        this.slot = slot;
    }

    public final Object evaluate(ValueSource2[] sources) {
        if (!Boolean.TRUE.equals(portChooser.getValue())) {
            return Boolean.FALSE;
        }
        if (slot.isChannel()) {
            return Boolean.TRUE;
        }
        Object mode = modeChooser.getValue();
        return CalendarFormatter.toBoolean(!(mode instanceof ProtectionMode) || !((ProtectionMode)mode).isBlocked());
    }
}
