/*
 * Evaluator that reads a TypeEntry from its source and turns its _enabled field into a boolean
 * through CalendarFormatter.toBoolean, ignoring the sources array passed in.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class EnabledFlagCalculator
implements Evaluator2 {
    private ValueSource2 source;

    EnabledFlagCalculator(ValueSource2 source) {
        this.source = source;
    }

    @Override
    public final Object evaluate(ValueSource2[] sources) {
        return CalendarFormatter.toBoolean(((TypeEntry)this.source.getValue())._enabled);
    }
}
