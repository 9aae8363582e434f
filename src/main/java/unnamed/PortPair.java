package unnamed;

import wmt.common.framework.ChannelOwner;

/**
 * A pair of circuit ports, ordered by their port positions.
 *
 */
public final class PortPair implements Comparable {
    final ChannelOwner owner;

    /** an index number for the pair */
    final int index;

    /** the simple name for this group */
    final String label;

    /** the first circuit matched */
    final CircuitKey first;
    
    /** port index for first circuit */
    final int firstPos;

    /** the second circuit matched */
    final CircuitKey second;
    
    /** port index for second circuit */
    final int secondPos;
    
    /**
     * Constructor 
     */
    public PortPair(int index, String label, CircuitKey first, int firstPos,
            CircuitKey second, int secondPos, ChannelOwner owner) {
    
        this.index = index;   
        this.label = label;
        this.first = first;
        this.firstPos = firstPos;
        this.second = second;
        this.secondPos = secondPos;
        this.owner = owner;        
    }
                
    public int compareTo(Object ob) {
        PortPair that = (PortPair)ob;
        
        // Subtraction can overflow for positions far apart in sign; this works only for small port
        // indexes.
        int result = this.firstPos - that.firstPos;
        
        // same first position: compare the second position
        if (result == 0) {
            result = this.secondPos - that.secondPos;
        }
        
        // still equal: order by identity
        if (result == 0) {
            // Breaks ties so that distinct pairs never compare equal, and sorted sets keep both.
            // The order between them can change from run to run.
            result = System.identityHashCode(this) - System.identityHashCode(that);
        }
        
        return result;
    }

    public PortPair reoriented(int index, String label, CircuitKey first, int firstPos,
        CircuitKey second, int secondPos, ChannelOwner owner) {
            
        // Keeps this pair's first circuit in the first slot. Otherwise the ends are swapped along
        // with their positions.
        if (first.equals(this.first)) {
            return new PortPair(index, label, first, firstPos, second, secondPos, owner);
        } else {
            return new PortPair(index, label, second, secondPos, first, firstPos, owner);
        }
    }
}
