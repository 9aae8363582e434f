/*
 * Object filter that casts each value to Slot and accepts it only when the set given at
 * construction contains it.
 */
package portal.config.ethernet.ce;

import java.util.Set;

import unnamed.Slot;
import unnamed.ObjectFilter;

final class IncludedSetFilter
  implements ObjectFilter
{
  private Set included;

  IncludedSetFilter(FilterGroupSet group, Set included)
  {
    this.included = included;
  }

  public final boolean applies(Object value)
  {
    Slot slot = (Slot)value;

    return this.included.contains(slot);
  }
}
