/*
 * Operation whose value is the first source's value. Writing back stores the value in the first
 * source and, only when it equals firstValue, also stores secondValue in the second source. E.g.
 * with firstValue 1 and secondValue 0, writing 1 also sets the second source to 0.
 */
package portal.publishers;

final class PairOperator implements Operation {
    private ValueSource2 first;
    private ValueSource2 second;
    private Object firstValue;
    private Object secondValue;

    PairOperator(ValueSource2 key0, ValueSource2 value0, Object key1, Object value1) {
        first = key0;
        second = value0;
        firstValue = key1;
        secondValue = value1;
    }

    public final PublishedValue2[] getOperands() {
        return (new PublishedValue2[] {
                    first, second
                });
    }

    public final Object operate() {
        return first.getValue();
    }

    public final void inverse(Object evaluated) {
        first.matches(evaluated);
        if(evaluated.equals(firstValue)) second.matches(secondValue);
    }
}
