/*
 * Keeps two integer sources equal: evaluating copies the first source's value into the second when
 * they differ and returns the first, while applying writes one value to both.
 */
package unnamed;

import portal.publishers.Applier;
import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class PairEqualizer implements Applier, Evaluator2 {
    /**
     * The container is not kept.
     */
    PairEqualizer(PppConfigPanel container) {
    }

    public final Object evaluate(ValueSource2[] children) {
        ValueSource2 firstSource = children[0];
        ValueSource2 secondSource = children[1];

        // Values are compared as ints; for example 5 and 7 lead to the second source being set to
        // the first source's value 5.
        if (((IntHolder) firstSource.getValue()).intValue() != ((IntHolder) secondSource.getValue()).intValue())
            secondSource.matches(firstSource.getValue());

        return (IntHolder) firstSource.getValue();
    }

    public final void apply(Object value, ValueSource2[] children) {
        IntHolder intValue = (IntHolder) value;
        ValueSource2 firstSource = children[0];
        ValueSource2 secondSource = children[1];
        // Both sources receive the same holder, first then second.
        firstSource.matches(intValue);
        secondSource.matches(intValue);
    }
}
