/*
 * A Locatable whose getLocation always returns the shared Locations.prot0 label.
 */
package unnamed;

import wmt.common.framework.Location;
import wmt.common.framework.Locatable;
import wmt.common.framework.Locations;

final class DefaultLocation
    implements Locatable
{
    public final Location getLocation()
    {
        return Locations.prot0;
    }
}
