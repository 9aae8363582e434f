package unnamed;

import java.util.Map;

/**
 * Builds one value of a stored description from its entries: it has a name, the builder it hands
 * its value to when built (null at the top) and the parse it belongs to. A map context is one too.
 */
abstract class ValueBuilder implements EntryHandler
{
    final ParseContext registry;
    final ValueBuilder parent;
    final String name;

    ValueBuilder(ParseContext root, ValueBuilder parent, String name)
    {
        this.registry = root;
        this.parent = parent;
        this.name = name;
    }

    /** Takes the value of a nested entry. */
    abstract void addElement(String name, Object element);

    /** Opens a nested array and hands back its handler. */
    public abstract EntryHandler beginNestedArray(String name);

    /** Hands the finished value to the parent. */
    public abstract void build();

    /**
     * The class of the given name, array names such as [Ljava.lang.String; included; a name that
     * no class has is refused.
     */
    final Class resolveClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new IllegalArgumentException("Unknown type " + className);
        }
    }

    /** The expression that holds the gathered values. */
    final Expression createExpression(String name, Map values)
    {
        return new NameMap(values);
    }
}
