package unnamed;

import java.util.Collection;

import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.PublishedValue;
import portal.publishers.ValueSource2;

/**
 * TRUE while the first source's value is one of the values in the second source's collection;
 * FALSE while either has no value yet.
 */
public final class CompareFunction implements Evaluator2 {

    public static ValueSource2 compare(PublishedValue value, FunctionPublisher candidates) {
        return new FunctionPublisher(new CompareFunction(), value, candidates);
    }

    public final Object evaluate(ValueSource2[] v) {
        Object value = v[0].getValue();
        Collection candidates = (Collection) v[1].getValue();
        if (value == null || candidates == null) {
            return Boolean.FALSE;
        }
        return Boolean.valueOf(candidates.contains(value));
    }
}
