/*
 * Object filter that casts each value to Slot and accepts it only when the set given at
 * construction does not contain it.
 */
package portal.config.ethernet.ce;

import java.util.Set;

import unnamed.Slot;
import unnamed.ObjectFilter;

final class ExcludedSetFilter
  implements ObjectFilter
{
  private Set excluded;

  ExcludedSetFilter(FilterGroupSet group, Set excluded)
  {
    this.excluded = excluded;
  }

  public final boolean applies(Object value)
  {
    Slot slot = (Slot)value;

    if (!this.excluded.contains(slot)) {
      return true;
    }
    return false;
  }
}
