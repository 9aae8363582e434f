/*
 * Evaluator answering the smallest of its inputs' current values by compareTo, keeping the earlier
 * one on ties. min wraps it in a FunctionPublisher over the given sources.
 */
package portal.publishers;

public final class MinOperator implements Evaluator2 {
    public MinOperator() {}

    public final Object evaluate(ValueSource2[] vars) {
        assert vars.length > 0;

        Comparable min = (Comparable)vars[0].getValue();
        for(int i=1; i<vars.length; i++) {
            Comparable next = (Comparable)vars[i].getValue();
            if(min.compareTo(next) > 0)
                min = next;
        }

        return min;
    }

    public static ValueSource2 min(ValueSource2... vars) {
        return new FunctionPublisher(new MinOperator(), vars);
    }
}
