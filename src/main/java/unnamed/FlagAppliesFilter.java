/*
 * Filter that accepts a UnitType exactly when it has its flag set; any other object type fails the
 * cast.
 */
package unnamed;

import wmt.common.framework.UnitType;

public final class FlagAppliesFilter
  implements ObjectFilter
{

  public FlagAppliesFilter()
  {
  }

  public final boolean applies(Object obj) {
    UnitType unittype = (UnitType)obj;
    return unittype.hasFlag();
  }
}
