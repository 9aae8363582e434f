/*
 * A Locatable whose getLocation always returns the shared Locations.prot0 label.
 */
package unnamed;

import wmt.common.framework.Labeled;
import wmt.common.framework.Locatable;
import wmt.common.framework.Locations;

final class DefaultLocation
    implements Locatable
{
    public final Labeled getLocation()
    {
        return Locations.prot0;
    }
}
