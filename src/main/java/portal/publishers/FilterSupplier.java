/*
 * Supplies ObjectFilter instances on request through createFilter.
 */
package portal.publishers;

import unnamed.ObjectFilter;

public interface FilterSupplier {
    ObjectFilter createFilter();
}
