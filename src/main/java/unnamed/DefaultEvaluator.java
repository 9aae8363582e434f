package unnamed;

import portal.publishers.ConstantValue;
import syviza.definition.ObjectDef;

/**
 * The evaluator used when nothing overrides one: the first instance of its object definition in
 * the scope, or, made without a definition, a source with no value.
 */
public final class DefaultEvaluator implements ValueEvaluator {

    private final ProviderMapping owner;

    private final ObjectDef definition;

    public DefaultEvaluator() {
        this(null, null);
    }

    DefaultEvaluator(ProviderMapping owner, ObjectDef definition) {
        this.owner = owner;
        this.definition = definition;
    }

    public final Object evaluate(Scope scope) {
        if (definition == null) {
            return ConstantValue.EMPTY;
        }
        return scope.queryFirst(definition);
    }
}
