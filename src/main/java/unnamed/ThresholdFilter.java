/*
 * Filters ValueTable rows by their flag column, depending on how many rows the panel table holds.
 */
package unnamed;

import portal.publishers.ValueTable;

final class ThresholdFilter implements ObjectFilter {

    private TabListBuilder stl;

    ThresholdFilter(final TabListBuilder stl) {
        this.stl = stl;
    }

    public final boolean applies(final Object item) {

        final ValueTable row = (ValueTable) item;

        // At or above the selected count only flagged rows pass, at two rows or fewer only
        // unflagged rows pass, and in between every row passes. With a selected count of 5, for
        // example, four rows let everything through.
        if (stl.panelState.getTable().getRowCount() >= ((IntHolder) stl.selectedSource.getValue()).intValue()) {
            return ((Boolean) row.getValue(ContainsFlagColumn.flagColumn)).booleanValue();
        } else if (stl.panelState.getTable().getRowCount() <= 2) {
            return !((Boolean) row.getValue(ContainsFlagColumn.flagColumn)).booleanValue();
        } else {
            return true;
        }
    }
}
