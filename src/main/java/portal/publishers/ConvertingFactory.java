package portal.publishers;

import unnamed.Scope;
import unnamed.ValueEvaluator;

/**
 * Evaluates an evaluator in a scope and hands back its result as a publisher: a publisher as it
 * is, any other result as a constant.
 */
final class ConvertingFactory implements ValueEvaluator {
    private final ValueEvaluator evaluator;

    ConvertingFactory(ValueEvaluator evaluator) {
        this.evaluator = evaluator;
    }

    public final Object evaluate(Scope scope) {
        Object result = evaluator.evaluate(scope);
        if (result instanceof ValueSource2)
            return result;
        return new ConstantValue(result);
    }
}
