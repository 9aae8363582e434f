/*
 * Accepts an object, which must be a CircuitKey, when its circuit type is identical to one of the
 * given interface types. With no types given, nothing is accepted.
 */
package unnamed;

public final class ValueMatchFilter implements ObjectFilter
{
    public ValueMatchFilter(wmt.common.framework.InterfaceType... types)
    {
        allowedKinds = types;
    }

    public boolean applies(Object obj)
    {
        CircuitKey key = (CircuitKey) obj;
        
        for (wmt.common.framework.InterfaceType kind : allowedKinds)
            if (kind == key.getCircuitType()) return true;
        
        return false;
    }

    private final wmt.common.framework.InterfaceType allowedKinds[];
}
