/*
 * Collects element values in order and, on build, turns them into an array typed by the class
 * name, which goes to the parent under this builder's name.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.LinkedList;
import java.util.List;

final class ArrayBuilder extends ValueBuilder
{
    private final String className;
    private final List elements = new LinkedList();

    ArrayBuilder(ParseContext root, ValueBuilder parent, String name, String className)
    {
        super(root, parent, name);
        this.className = className;
    }

    final void addElement(String name, Object element)
    {
        // The element name is dropped; only the order of calls is kept.
        elements.add(element);
    }

    public final EntryHandler beginNestedArray(String name)
    {
        throw new UnsupportedOperationException("Nested arrays are not allowed");
    }

    // Hands the collected elements to the parent as an array of the declared type.
    public final void build()
    {
        // Slashes in the name become dots before resolving, and the class must be an array type,
        // else getComponentType gives null and Array.newInstance throws.
        Class cls = resolveClass(className.replace('/', '.'));
        Object array = Array.newInstance(cls.getComponentType(), elements.size());
        if(!elements.isEmpty())
            array = elements.toArray((Object[])array);
        parent.addElement(name, array);
    }
}
