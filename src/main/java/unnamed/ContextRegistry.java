package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the expressions that contexts store under their names, and, one a type, the defaults that
 * a new context of that type starts from.
 */
final class ContextRegistry {

    /** The registry of each type, made on first use. */
    private static final Map definitions = new HashMap();

    /** The values a new context of this registry's type starts from. */
    private final Map defaults = new HashMap();

    /** The expressions stored so far, by name. */
    private final Map stored = new HashMap();

    /**
     * The registry that holds the definition of the given type.
     */
    static synchronized ContextRegistry findDefinition(Class type) {
        ContextRegistry registry = (ContextRegistry) definitions.get(type);
        if (registry == null) {
            registry = new ContextRegistry();
            definitions.put(type, registry);
        }
        return registry;
    }

    static Map defaultsOf(ContextRegistry registry) {
        return registry.defaults;
    }

    final void store(String name, Expression expression) {
        stored.put(name, expression);
    }

    final Expression lookup(String name) {
        return (Expression) stored.get(name);
    }
}
