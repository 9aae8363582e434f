package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Tells whether a module panel offers its buttons: only once the slot list is known and the
 * module's own slot is one that can be selected.
 */
final class ButtonPanelEvaluator implements Evaluator2 {
    private final Scope context;
    private final Factories slots;

    ButtonPanelEvaluator(ModulePanel owner, Scope context, Factories slots) {
        this.context = context;
        this.slots = slots;
    }

    public final Object evaluate(ValueSource2[] sources) {
        if (!slots.isAvailable()) {
            return CalendarFormatter.toBoolean(false);
        }
        return CalendarFormatter.toBoolean(slots.getSelectableComponents().contains(context.getFramework()));
    }
}
