package unnamed;

import wmt.common.framework.UnitType;

// This class is used as a predicate to find out if a specific UnitType is
// accessible.

public final class QualifierPredicate implements ObjectFilter
{
   /**
    * Throws ClassCastException for anything that is not a UnitType.
    */
   public boolean applies( Object object )
   {
      UnitType type = (UnitType) object;
      return type.isAccessible();
   }
}
