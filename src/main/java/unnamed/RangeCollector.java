package unnamed;

import java.util.Collection;

import wmt.common.framework.InterfaceType;
import wmt.common.framework.MessageList;
import wmt.common.framework.ModuleType;
import wmt.common.framework.TypedName;

/**
 * Works out the bandwidth one unit of a circuit takes from the keys of its two ends and the link
 * mode: an ethernet/TDM end counts in its own line rate, so where one end is of that type its
 * bandwidth is the circuit's; otherwise the first end's is. A missing end leaves the other's.
 * It also reports the circuit ends whose type shares its ports with another type in use.
 */
final class RangeCollector
{
    private RangeCollector()
    {
    }

    static BandwidthSize mergeVisibility(CircuitKey first, CircuitKey second, Mode mode)
    {
        if (first == null)
        {
            return second == null ? null : second.toConnection(mode);
        }
        if (second != null && first.getCircuitType() != InterfaceType.ethernetAndTdm
            && second.getCircuitType() == InterfaceType.ethernetAndTdm)
        {
            return second.toConnection(mode);
        }
        return first.toConnection(mode);
    }

    /**
     * Aux and wayside circuits share their ports: an end whose type pairs with another type of
     * the circuit table is reported, and makes the circuit a problem.
     */
    static boolean reportDuplicates(CircuitKey key, MessageList msgs, Collection knownTypes)
    {
        if (!key.getCircuitType().canPairWithAny(knownTypes))
        {
            return false;
        }
        msgs.add(new TypedName(ModuleType.PRIMARY, "Duplicate Circuit"
            + key.getContextId().getName()));
        return true;
    }
}
