package unnamed;

import wmt.common.framework.InterfaceType;

/**
 * Works out the bandwidth one unit of a circuit takes from the keys of its two ends and the link
 * mode: an ethernet/TDM end counts in its own line rate, so where one end is of that type its
 * bandwidth is the circuit's; otherwise the first end's is. A missing end leaves the other's.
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
}
