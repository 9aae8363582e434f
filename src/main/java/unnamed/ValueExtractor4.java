/*
 * Casts each event to Severity and returns its color; any other event type fails the cast.
 */
package unnamed;

import portal.publishers.Transformer2;
import wmt.common.framework.Severity;

final class ValueExtractor4 implements Transformer2 {
    public final Object transform(final Object event) {
    	final Severity severity = (Severity) event;

        return severity.getColor();
    }
    ValueExtractor4( TwinRange twinRangeImpl){};
}
