package unnamed;

import wmt.common.framework.ManagedService;
import wmt.common.framework.ZonedDate;

/**
 * This interface defines a filter that decides whether a <code>ZonedDate</code> is accepted.
 */
public interface Filter extends ManagedService
{

   /**
    * Passes an object to the filter.
    *
    * @param elm the object to check.
    * @return <code>true</code> if the object is accepted.
    */
   boolean accepts(ZonedDate elm);
}
