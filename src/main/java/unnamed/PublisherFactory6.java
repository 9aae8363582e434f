package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import portal.publishers.ValueSource2;
import wmt.common.framework.InterfaceType;

public final class PublisherFactory6 implements Evaluator3
{

    /**
     * Returns null when no slot definition matches the key. Otherwise it returns the size that
     * slot reports for the key's interface types.
     */
    public Object resolve(Object qk, Mapping binding)
    {
        CircuitKey cq = (CircuitKey)qk;
        List slots = (List)binding.getSlotSource().getValue();
        SlotDefinition slot = SlotDefinition.getFor(cq, slots);
        if (slot == null)
            return null;
        return slot.getSizeForTypes((cq.getCircuitType()).getTypes());
    }

    public void evaluate(Object qk, Mapping binding, Object data,
            Object result)
    {
        CircuitKey cq = (CircuitKey)qk;
        ConnectionSize sizes = (ConnectionSize)data;
        Map capabilities = (Map)result;
        Object idSpec = binding.getSlotSource();
        ValueSource2 slotPublisher = (ValueSource2)idSpec;
        
        // Takes a copy so that set() below never writes into the list the publisher holds.
        List slots = new ArrayList((Collection)slotPublisher.getValue());
        
        // Merged keys share a single list per key across calls, so later keys see changes made by
        // earlier ones.
        if (cq.getFlags().isMerged())
            slots = (List)CollectionUtils.putIfAbsent(capabilities, cq.getKey(), slots);

        SlotDefinition original = SlotDefinition.getFor(cq, slots);
        if (original == null)
            return;
            
        SlotDefinition modified = original.setPortCount(sizes.getPortCount(), cq.getCircuitType().getTypes());
        // Replaces the slot at the same position, so the order of slots is kept.
        slots.set(slots.indexOf(original), modified);

        // Per-interface keys publish only for ethernetAndTdm. Merged keys always publish. Other
        // keys change only the local list.
        if( cq.getFlags().isPerInterface()){
        	if( cq.getCircuitType() == InterfaceType.ethernetAndTdm)
        		slotPublisher.matches(slots);
        }
        else if (cq.getFlags().isMerged())
        	slotPublisher.matches(slots);
    }

    public Object getResult()
    {
        return new HashMap();
    }

    public final Collection getItems(Mapping binding)
    {
        return Arrays.asList(new ValueSource2[] {
            binding.getSlotSource()
        });
    }

    private static final Listener2 lookup = new Listener2();
    private static final PublisherFactory10 publisher;

    public static ValueSource2 publisherFor(Scope bindKey)
    {
        return publisher.buildPublisher(bindKey);
    }

    /**
     * The shared publisher is built once, when the class loads, using this evaluator and the
     * static lookup.
     */
    static
    {
        Evaluator3 evaluator = new PublisherFactory6();
        publisher = new PublisherFactory10(evaluator, lookup);
    }
}
