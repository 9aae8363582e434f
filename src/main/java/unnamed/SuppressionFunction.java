/*
 * Yields true only when the scope's context kind is not a ring and the first Boolean source is
 * true. Because of short-circuiting, the source is not read for rings.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class SuppressionFunction implements Evaluator2 {
    private Scope config;

    SuppressionFunction(ConfigPanel panel, Scope config2) {
        this.config = config2;
    }

    public final Object evaluate(ValueSource2[] sources) {
        return CalendarFormatter.toBoolean(!this.config.getContext().getKind().isRing() && ((Boolean) sources[0].getValue()).booleanValue());
    }
}
