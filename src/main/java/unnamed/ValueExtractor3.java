/*
 * Item source that treats a mapping's target as its only item: getItems wraps it in a new
 * one-element list, and resolve returns it directly and ignores the context.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

final class ValueExtractor3 implements ItemSource2
{
    public final Collection getItems(final Mapping source1)
    {
        ArrayList list = new ArrayList();
        list.add(source1.getTarget());
        return list;
    }


    public final Object resolve(final Object context, final Mapping source)
    {
        return source.getTarget();
    }
}
