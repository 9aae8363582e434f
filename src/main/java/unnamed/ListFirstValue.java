/*
 * Evaluates to the status in the statusEntry column of the table's first row, or Status.unknown
 * when the table is empty; any later rows are ignored.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import wmt.common.framework.Status;
import wmt.common.framework.StatusEntry;
import syviza.definition.MibDefinitions;

final class ListFirstValue implements Evaluator2 {

    private Table list;

    ListFirstValue(final ReportTableModel a, final Table list) {
        this.list = list;
    }

    public final Object evaluate(final ValueSource2 args[]) {

        if (list.getRowCount() > 0) {
            StatusEntry val = (StatusEntry) list.getValue(0, MibDefinitions.statusEntry);
            return val.getStatus();
        } else {
            return Status.unknown;
        }
    }
}
