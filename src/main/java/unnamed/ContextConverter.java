package unnamed;

import portal.publishers.Transformer2;

/**
 * Turns the terminal's resource state into whether circuits of the view can be worked on: TRUE
 * while the resources are enabled.
 */
final class ContextConverter implements Transformer2 {

    ContextConverter(CircuitTableView view, CircuitPanel panel) {
    }

    public final Object transform(Object obj) {
        return CalendarFormatter.toBoolean(((ResourceState) obj).isEnabled());
    }
}
