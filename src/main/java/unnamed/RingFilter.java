/*
 * Accepts a UnitType only when it is a ring; any other object throws ClassCastException.
 */
package unnamed;

public final class RingFilter
    implements ObjectFilter
{
    public final boolean applies(Object obj)
    {
        wmt.common.framework.UnitType unitType = 
                (wmt.common.framework.UnitType)obj;
        return unitType.isRing();
    }
}
