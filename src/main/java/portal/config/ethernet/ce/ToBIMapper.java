/*
 * Converts a dotted value to an int holder of its first part.
 */
package portal.config.ethernet.ce;

import unnamed.DottedValue;
import unnamed.IntHolder;

final class ToBIMapper implements portal.publishers.Transformer2 {
    ToBIMapper(QueueConfigPanel w) {}

    public final Object transform(Object object) {
        DottedValue value = (DottedValue)object;
        return new IntHolder(value.getIntPart(0));
    }
}
