/*
 * Passes item lookups and node resolution straight to the wrapped ItemSource2 and adds nothing of
 * its own. Its evaluate method always throws UnsupportedOperationException and getResult always
 * returns null, so it can serve only for lookups.
 */
package unnamed;

import java.util.Collection;

public final class ForwardingMapping implements Evaluator3
{
    private final ItemSource2 delegate;

    public ForwardingMapping(ItemSource2 facade)
    {
        this.delegate = facade;
    }

    public final Collection getItems(Mapping key)
    {
        return delegate.getItems(key);
    }

    public final Object resolve(Object node, Mapping key)
    {
        return delegate.resolve(node, key);
    }

    public final void evaluate(Object node, Mapping key, Object value, Object other)
    {
        throw new UnsupportedOperationException();
    }

    public final Object getResult()
    {
        return null;
    }

}
