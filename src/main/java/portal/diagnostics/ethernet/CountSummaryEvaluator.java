/*
 * Builds the count caption for a MacTablePanel from two tables' row counts, choosing the form by
 * whether the owner's MAC filter is on.
 */
package portal.diagnostics.ethernet;

import portal.publishers.Evaluator2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

import unnamed.LocalizedText;
import unnamed.Messages;

final class CountSummaryEvaluator implements Evaluator2 {
    private Table enabledCount;
    private Table totalCount;
    private MacTablePanel owner;

    CountSummaryEvaluator(MacTablePanel owner, Table enabledCount, Table totalCount) {
        this.owner = owner;
        this.enabledCount = enabledCount;
        this.totalCount = totalCount;
    }

    public final Object evaluate(ValueSource2[] sources) {
        if (((MacAddressFilter) owner.dispatcher.getValue()).isOn()) {
            // Example: with 3 enabled rows and 10 total, the result is the label, a space, 3, the
            // suffix, a space, then 10.
            return String.valueOf(new StringBuffer().append(LocalizedText.tabUpper.join()).append(" ").append(enabledCount.getRowCount()).append(LocalizedText.ofSuffix.join()).append(" ").append(totalCount.getRowCount()).toString());
        }
        // With the filter off, the total count follows the label directly, with no space between
        // them.
        return new StringBuffer().append(LocalizedText.ohm75.join()).append(totalCount.getRowCount()).toString();
    }
}
