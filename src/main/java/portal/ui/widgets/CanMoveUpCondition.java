package portal.ui.widgets;

import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.CalendarFormatter;

final class CanMoveUpCondition implements Evaluator2
{
    /** sets the current panel. */
    CanMoveUpCondition(RowTablePanel owner) { this.owner = owner; }

    /** true unless the selected row is the first one. */
    public final Object evaluate(ValueSource2[] data)
    {
        // An unmatched selection gives -1, so this reports true even when no row is selected.
        return(CalendarFormatter.toBoolean(((List<?>)owner.rows.getValue()).indexOf(owner.selectedRowValue.getValue()) != 0));
    }

    /** the owning panel. */
    private RowTablePanel owner;
}
