package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.Transformer2;
import portal.publishers.ValueSource2;

/**
 * Exposes a ValueSource2 value as a String rather than an arbitrary object type.  
 */
public final class ToStringTransform implements Evaluator2, Transformer2 {

    /**
     * Only the first source is used. A null value throws NullPointerException.
     */
    public Object evaluate(ValueSource2[] sources) {
        return sources[0].getValue().toString();
    }

    /**
     * The converted value's text; a null value throws NullPointerException.
     */
    public Object transform(Object value) {
        return value.toString();
    }

    public static ValueSource2 wrapToString(ValueSource2 value) {
        return new FunctionPublisher(new ToStringTransform(), value);
    }

    /** Same as wrapToString. */
    public static ValueSource2 toText(ValueSource2 value) {
        return wrapToString(value);
    }
}
