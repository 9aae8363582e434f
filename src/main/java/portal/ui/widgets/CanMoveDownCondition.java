package portal.ui.widgets;

import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.CalendarFormatter;

/** determines whether the selected row can move downwards. */
final class CanMoveDownCondition implements Evaluator2
{
    /** constructs. */
    CanMoveDownCondition(RowTablePanel owner) { this.owner = owner; }

    /** true unless the selected row is the last one. */
    public final Object evaluate(ValueSource2[] initial)
    {
        // An unmatched selection gives -1, which differs from size - 1, so this reports true
        // except when the list is empty.
        return(CalendarFormatter.toBoolean(((List<?>)owner.rows.getValue()).indexOf(owner.selectedRowValue.getValue()) != ((List<?>)owner.rows.getValue()).size() - 1));
    }

    /** the row panel. */
    private RowTablePanel owner;
}
