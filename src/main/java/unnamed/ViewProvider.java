/*
 * Service contract that returns the Mode this provider supplies.
 */
package unnamed;

import wmt.common.framework.ManagedService;

public
interface ViewProvider 
  extends ManagedService
{

  Mode getProvider();
}
