/*
 * Managed service that supplies the PortMode items as an array.
 */
package unnamed;

import wmt.common.framework.ManagedService;

public interface ItemProvider
        extends ManagedService {

    PortMode[] getItems();
}
