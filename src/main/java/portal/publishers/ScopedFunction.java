package portal.publishers;

import java.util.List;

import unnamed.Scope;
import unnamed.ValueEvaluator;
import wmt.common.framework.ContextId;

/**
 * Evaluates the target in the context that the selector picks: the scope itself when the root list
 * is empty, otherwise the entry of the root list that the selector's number names, counted from 1.
 * The result is an operation over the target's value, for a ScalarStrategy.
 */
final class ScopedFunction implements Evaluator2 {
    private final ValueSource2 root;
    private final ValueSource2 selector;
    private final ValueEvaluator target;
    private final Scope scope;

    ScopedFunction(ValueSource2 root, ValueSource2 selector, ValueEvaluator target, Scope scope) {
        this.root = root;
        this.selector = selector;
        this.target = target;
        this.scope = scope;
    }

    public final Object evaluate(ValueSource2[] sources) {
        List contexts = (List)root.getValue();
        Scope chosen = scope;
        if (!contexts.isEmpty()) {
            int index = ((Number)selector.getValue()).intValue() - 1;
            index = Math.max(0, Math.min(contexts.size() - 1, index));
            chosen = scope.withFramework((ContextId)contexts.get(index));
        }
        return new TargetOperation((ValueSource2)target.evaluate(chosen));
    }

    /** Reads and writes one value. */
    private static final class TargetOperation implements Operation {
        private final ValueSource2 value;

        TargetOperation(ValueSource2 value) {
            this.value = value;
        }

        public final Object operate() {
            return value.getValue();
        }

        public final PublishedValue2[] getOperands() {
            return new PublishedValue2[] { value };
        }

        public final void inverse(Object edited) {
            value.matches(edited);
        }

        public final boolean equals(Object obj) {
            return obj instanceof TargetOperation && ((TargetOperation)obj).value == value;
        }

        public final int hashCode() {
            return System.identityHashCode(value);
        }
    }
}
