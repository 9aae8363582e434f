package unnamed;

import java.util.ArrayList;

import portal.publishers.ConstantValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource;
import portal.publishers.ValueSource2;

public final class EqualityFunction implements portal.publishers.Evaluator2 {
    public static ValueSource2 allOf(ValueSource2... sources) {
        return new FunctionPublisher(new EqualityFunction(), sources);
    }

    public static ValueSource2 combinePair(Object first, ValueSource2 source) {
        ArrayList list = new ArrayList();
        list.add(new ConstantValue(first, (byte) 0));
        list.add(source);
        // The constant goes first, so it is the value every source is compared against, and its
        // equals decides.
        return new FunctionPublisher(new EqualityFunction(), (ValueSource2[]) list.toArray(new ValueSource2[0]));
    }

    /** TRUE while the source's value equals the constant; the same as combinePair. */
    public static ValueSource2 equal(Object first, ValueSource2 source) {
        return combinePair(first, source);
    }

    /** TRUE while the source's value equals the constant, as equal. */
    public static ValueSource2 allEqual(Object first, ValueSource2 source) {
        return combinePair(first, source);
    }

    public static ValueSource2 combinePairChecked(Object first, ValueSource2 source) {
        // Negated form: TRUE when the source's value differs from the constant.
        return BooleanInverter.inverted(combinePair(first, source));
    }

    // TRUE when every source holds a value equal to the first source's value
    public final Object evaluate(ValueSource2[] v) {
        for (int i = 1; i < v.length; i++) {
            if (!v[0].getValue().equals(v[i].getValue())) {
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }
}
