/*
 * Evaluates to a new ArrayList holding the elements of the source's collection value, so consumers
 * always receive a fresh List whatever Collection type the source holds.
 */
package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.Collection;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class CollectionWrapperFunction implements Evaluator2 {
    private ValueSource2 source;

    CollectionWrapperFunction(Gev3PortSelector owner, ValueSource2 source) {
        this.source = source;
    }

    /* @see portal.publishers.Evaluator2#evaluate(portal.publishers.ValueSource2[]) */
    public Object evaluate(ValueSource2[] node) {
        return new ArrayList((Collection) source.getValue());
    }
}
