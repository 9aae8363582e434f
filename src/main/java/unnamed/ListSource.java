/*
 * Managed service that exposes its entries as a list.
 */
package unnamed;

import java.util.List;

import wmt.common.framework.ManagedService;

public interface ListSource extends ManagedService {

    public List getEntries();

}
