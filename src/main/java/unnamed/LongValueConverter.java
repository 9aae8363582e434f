/*
 * Ignores its members and rewraps the long value of its own source's IntHolder in a new IntHolder.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class LongValueConverter implements Evaluator2 {
    private ValueSource2 source;

    LongValueConverter(ValueSource2 source) {
        this.source = source;
    }

    public Object evaluate(ValueSource2[] members) {
        return new IntHolder(((IntHolder) this.source.getValue()).longValue());
    }
}
