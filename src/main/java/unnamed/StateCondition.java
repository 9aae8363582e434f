package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Decides whether the second part of a slot's view is enabled: the enabled source must publish
 * true, and for a port the slot's state must have arrived; a channel needs only the first.
 */
final class StateCondition implements Evaluator2 {

    private final ValueSource2 enabled;
    private final Slot slot;
    private final ValueSource2 state;

    StateCondition(ValueSource2 enabled, Slot slot, ValueSource2 state) {
        this.enabled = enabled;
        this.slot = slot;
        this.state = state;
    }

    public final Object evaluate(ValueSource2[] sources) {
        if (!Boolean.TRUE.equals(enabled.getValue())) {
            return Boolean.FALSE;
        }
        if (slot.isChannel()) {
            return Boolean.TRUE;
        }
        return CalendarFormatter.toBoolean(state.hasValue());
    }
}
