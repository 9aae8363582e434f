package portal.publishers;

import unnamed.Scope;
import unnamed.SlotProtectionManager;
import unnamed.ValueEvaluator;

/**
 * Builds, each time the protection of a multi scope changes, the operation that reads and writes
 * the evaluator's value in that scope: the value of its first (primary) unit.
 */
public final class ExpressionBuilder implements Evaluator2 {

    private final SlotProtectionManager manager;
    private final Scope scope;
    private final ValueEvaluator evaluator;

    public ExpressionBuilder(SlotProtectionManager manager, Scope scope, ValueEvaluator evaluator) {
        this.manager = manager;
        this.scope = scope;
        this.evaluator = evaluator;
    }

    public final Object evaluate(ValueSource2[] sources) {
        Scope[] units = scope.splitScopes();
        return new UnitOperation((ValueSource2) evaluator.evaluate(units[0]));
    }

    /** Reads and writes one unit's value. */
    static final class UnitOperation implements Operation {
        private final ValueSource2 source;

        UnitOperation(ValueSource2 source) {
            this.source = source;
        }

        public final Object operate() {
            return source.getValue();
        }

        public final PublishedValue2[] getOperands() {
            return new PublishedValue2[] { source };
        }

        public final void inverse(Object edited) {
            source.matches(edited);
        }
    }
}
