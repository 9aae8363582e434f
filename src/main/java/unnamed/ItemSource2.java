/*
 * Declares listing items and resolving an object, both for a given mapping.
 */
package unnamed;

import java.util.Collection;

public interface ItemSource2
{

    public abstract Collection getItems(Mapping mapping);

    public abstract Object resolve(Object obj, Mapping mapping);
}
