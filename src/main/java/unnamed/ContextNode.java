package unnamed;

import java.util.Map;

/**
 * One context of a nested description: it has a name, a parent (null at the top) and the registry
 * its results are stored in.
 */
abstract class ContextNode {

    final ContextRegistry registry;

    final ContextNode parent;

    final String name;

    ContextNode(ContextRegistry registry, ContextNode parent, String name) {
        this.registry = registry;
        this.parent = parent;
        this.name = name;
    }

    /**
     * The class of the given name; a name that no class has is refused.
     */
    final Class resolve(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unknown type " + className);
        }
    }

    /**
     * The expression that holds the gathered values.
     */
    final Expression createExpression(String name, Map values) {
        return new NameMap(values);
    }

    public abstract ContextEntry lookup(String name);

    public abstract void save();
}
