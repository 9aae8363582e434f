/*
 * A managed service that also gives a failure report and a tooltip.
 */
package unnamed;

import wmt.common.framework.ManagedService;

public interface NamedDescribed extends ManagedService
{
   public String reportFailure();
   
   public String getTooltip();
}
