/*
 * Immutable value pairing a capacity type with a modulation type. The constructor rejects null for
 * either with a NullPointerException. Equality and the hash use both parts, and DEFAULT pairs none
 * with NONE.
 */
package unnamed;

import syviza.definition.ModulationType;
import syviza.definition.CapacityType;

public final class PathLicense
{

    public PathLicense(CapacityType pathtype, ModulationType licensetype)
    {
        if (pathtype == null || licensetype == null)
        {
            throw new NullPointerException();
        } else
        {
            path = pathtype;
            license = licensetype;
            return;
        }
    }


    public final CapacityType getPath()
    {
        return path;
    }


    public final String toString()
    {
        return (new StringBuffer()).append("PathLicense[").append(path.describe()).append("; ").append(license.describe()).append("]").toString();
    }


    public final boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!(obj instanceof PathLicense))
            return false;
        PathLicense other = (PathLicense)obj;
        if (!path.equals(other.path))
            return false;
        return license.equals(other.license);
    }


    public final int hashCode()
    {
        int i;
        // Combines the two hashes as path * 29 + license, which agrees with equals comparing both
        // fields.
        return i = path.hashCode() * 29 + license.hashCode();
    }

    public static final PathLicense DEFAULT = new PathLicense(CapacityType.none, ModulationType.NONE);
    private final CapacityType path;
    private final ModulationType license;

}
