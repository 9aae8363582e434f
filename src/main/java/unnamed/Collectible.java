package unnamed;

import java.util.Collection;

/**
 *   Supplies a collection of items.
 */
public interface Collectible
{
    /**
     * Returns the items supplied by this object.
     */
    public Collection items();
}
