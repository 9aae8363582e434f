package unnamed;

import wmt.common.framework.PhysicalLocation;

/**
 * Finds the physical location that a name stands for, or null when the name is not known.
 */
public interface LocationFinder {

    PhysicalLocation find(String name);
}
