package unnamed;

import portal.publishers.Transformer2;

/**
 * Gives the screen that an alarm row's link opens: the category of the alarm's event group, the
 * terminal summary for an alarm of no group.
 */
final class AlarmCircuitAccessor implements Transformer2 {

    AlarmCircuitAccessor(ToolbarTablePanel panel) {
    }

    public final Object transform(Object value) {
        return EventGroup.categoryOf(((AlarmView) value).getDefinition());
    }
}
