/*
 * Evaluates a timeout. When the hasOSyncT flag is true, the result is the smaller of the two
 * IntHolder timeouts multiplied by 1000, so 3 and 5 give 3000. Otherwise the result is
 * IntHolder.MAX_INT.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class MinTimeout implements Evaluator2 {

    private ValueSource2 hasOSyncT;
    private ValueSource2 osyncT;
    private ValueSource2 ssmT;

    MinTimeout(final ReportTableModel a, final ValueSource2 hasOSyncT, final ValueSource2 osyncT, final ValueSource2 ssmT) {
        this.hasOSyncT = hasOSyncT;
        this.osyncT = osyncT;
        this.ssmT = ssmT;
    }

    public final Object evaluate(final ValueSource2 args[]) {
        if (((Boolean) hasOSyncT.getValue()).booleanValue()) {
            return IntHolder.min((IntHolder) osyncT.getValue(),
                    (IntHolder) ssmT.getValue()).multiply(new IntHolder(1000.0));
        } else {
            return IntHolder.MAX_INT;
        }
    }
}
