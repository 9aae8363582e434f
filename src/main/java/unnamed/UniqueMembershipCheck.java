package unnamed;

import java.util.List;
import java.util.Map;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Publishes whether the current selection is held by at most one row of the chooser groups.
 */
final class UniqueMembershipCheck implements Evaluator2 {
    private final ValueSource2 groups;
    private final Slot filter;
    private final ValueSource2 selection;

    UniqueMembershipCheck(ValueSource2 groups, Slot filter, ValueSource2 selection) {
        this.groups = groups;
        this.filter = filter;
        this.selection = selection;
    }

    public final Object evaluate(ValueSource2[] sources) {
        List members = (List) ((Map) groups.getValue()).get(selection.getValue());
        return CalendarFormatter.toBoolean(members == null || members.size() < 2);
    }
}
