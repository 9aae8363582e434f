package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import wmt.common.framework.InterfaceType;

/**
 * Operator to adjust protection delta.
 * The effect is to reduce each band by the number of mapped entries that fall inside it.
 *
 */
public final class DeltaOperator
    implements Operation
{
    /**
     * Key that identifies the slot on whose behalf delta adjustment is being performed.
     */
    private final ContextId contextKey;
    
    /** Previous, unadjusted delta.
     */
    private final ValueSource2 countSource;
    
    /** Source of the filtered values.
     */
    private final ValueSource2 mapSource;
    
    /**
     * Slot protection data; only used to look up this slot's filter key into the map source.
     */
    private final SlotProtectionManager protectionSource;
    
    /**
     * Supplies the integer limit passed to the resulting PriorityBands.
     */
    private final ValueSource2 limitSource;
    
    /**
     * Requires a slot context; the assertion below checks this only when assertions are enabled.
     */
    public DeltaOperator(Scope factory)
    {
        contextKey = factory.getContext().getContextId();
        ReportTableModel tableModel = new ReportTableModel(factory);
        countSource = tableModel.getLastRow();
        limitSource = tableModel.getCountState();
        mapSource = SynchChannels.create(InterfaceType.ethernetAndTdm, factory);
        protectionSource = SlotProtectionManager.getInstance(factory);
        assert contextKey.isSlot();
    }

    /**
     * All four sources are operands, so a change in any of them causes operate to run again.
     */
    public final PublishedValue2[] getOperands()
    {
        return new PublishedValue2[]{countSource, mapSource,protectionSource, limitSource};
    }

    /**
     * Compares context keys by reference, not with equals, so two operators are equal only when
     * they share the same ContextId instance.
     */
    public final boolean equals(Object obj)
    {
        if (obj == null || obj.getClass() != getClass())
            return false;
        return (contextKey == (((DeltaOperator)obj).contextKey));
    }

    public final int hashCode()
    {
        return contextKey.hashCode();
    }

    public final void inverse(Object obj)
    {
    }
    
    /**
     * Adjusts each band width by removing the mapped entries that fall inside the band.
     */
    public final Object operate()
    {
        List correctedBands = new ArrayList();
        CircuitFilter circuitFilter = protectionSource.getSlotInfo(contextKey);
        
        // last = upper bound of the previous band
        int last = 0;
        // Band upper bounds must be non-decreasing; a bound at or below the previous one excludes
        // nothing and gives a width of current minus last, which is zero or negative.
        for (int i = 0; i < ((List) countSource.getValue()).size(); i++) {
            // current = upper bound of the current band
            int current = ((IntHolder) ((List) countSource.getValue()).get(i)).intValue();
            int excluded = 0; // mapped entries inside the current band
            if (last < current)  {
                SortedSet slotMap ;
                // When no set is mapped for this slot's filter, every band keeps its full width.
                if ((slotMap =  (SortedSet) ((Map) mapSource.getValue()).get(circuitFilter)) == null) {
                    excluded = 0;
                } else {
                    // entries in (last, current]
                    SortedSet filteredMap = slotMap.subSet(ValueHolder3.boxInt(last + 1), ValueHolder3.boxInt(current + 1));
                    excluded = filteredMap.size();
                }
            }
            // band width without the mapped entries
            correctedBands.add(ValueHolder3.boxInt(current - excluded - last));
            last = current;
        }
        
        // The result is keyed only under UNMAPPED, holding the corrected bands.
        Map map = new HashMap();
         map.put(ChannelType2.UNMAPPED, new PriorityBands(correctedBands, false, ((IntHolder)limitSource.getValue()).intValue(), true));
            
        return map;
    }
}
