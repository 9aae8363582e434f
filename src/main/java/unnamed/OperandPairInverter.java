/*
 * Combines two value sources into one Pair value and splits a desired Pair back into them. The x
 * part goes to the first source and the y part goes to the second.
 */
package unnamed;

import portal.publishers.InvertibleOperation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

final class OperandPairInverter implements InvertibleOperation {
    private ValueSource2 first;
    private ValueSource2 second;

    OperandPairInverter(ValueSource2 x, ValueSource2 y) {
        first = x;
        second = y;
    }

    public final PublishedValue2[] getOperands() {
        return new PublishedValue2[]{this.first, this.second};
    }

    /**
     * The desired object must be a Pair, or the cast fails. Each half is handed to matches on its
     * own source, in x-then-y order.
     */
    public final void inverse(Object desired) {
        Pair pair = (Pair) desired;
        this.first.matches(pair._x);
        this.second.matches(pair._y);
    }

    public final Object operate() {
        return Pair.create(this.first.getValue(), this.second.getValue());
    }
}
