/*
 * Plays two roles. createPublisher returns a constant list of ModeEntry items, one for each
 * offered ProtectionType. The evaluator methods work on a slot list for a circuit key: getItems
 * names the binding's slot source, resolve finds the slot's size, evaluate writes an updated slot
 * into a copied list and may hand it back to the slot source, and getResult supplies the map that
 * evaluate keeps merged lists in. A shared PublisherFactory10, built in the static block from a
 * default instance and a ScopeKey, serves publisherFor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import portal.publishers.Operation;
import portal.publishers.ValueSource2;
import wmt.common.framework.InterfaceType;
import wmt.common.framework.ProtectionType;

public final class PublisherFactory6 implements Evaluator3, ServiceFactory
{
    /** The protection kinds the entries this factory makes offer. */
    private final ProtectionType[] offered;

    /** Offers the six kinds a terminal supports when it does not say otherwise. */
    public PublisherFactory6()
    {
        this.offered = new ProtectionType[] { ProtectionType.FIRST_SUPPORTED, ProtectionType.SECOND_SUPPORTED,
            ProtectionType.THIRD_SUPPORTED, ProtectionType.FOURTH_SUPPORTED, ProtectionType.FIFTH_SUPPORTED,
            ProtectionType.SIXTH_SUPPORTED };
    }

    /** Offers no protection and the one given kind. */
    public PublisherFactory6(ProtectionType kind)
    {
        // NONE comes first, so with this constructor index 0 of the list is always the
        // no-protection entry.
        this.offered = new ProtectionType[] { ProtectionType.NONE, kind };
    }

    /** The protection entries of a unit of the scope: one per offered kind, in order. */
    public final Operation createPublisher(Scope scope)
    {
        // Each call builds a fresh list and fresh entries. The scope argument is not read.
        List entries = new ArrayList();
        for (int i = 0; i < offered.length; i++)
            entries.add(new ModeEntry(offered[i]));
        return new ConstantOperand(entries);
    }

    /**
     * Delegates to createPublisher.
     */
    public final Operation create(Scope scope)
    {
        return createPublisher(scope);
    }

    /**
     * Returns the key's slot size for the circuit type's types, or null when the key has no slot.
     * A slot value that is not a List fails the cast.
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
        
        // The copy lets set below change the list without modifying the collection the slot source
        // holds.
        List slots = new ArrayList((Collection)slotPublisher.getValue());
        
        // For merged keys, the list that CollectionUtils.putIfAbsent returns for the key replaces
        // the copy, and that is the list edited below.
        if (cq.getFlags().isMerged())
            slots = (List)CollectionUtils.putIfAbsent(capabilities, cq.getKey(), slots);

        // When no slot matches, the result map and the slot source are left as they are.
        SlotDefinition original = SlotDefinition.getFor(cq, slots);
        if (original == null)
            return;
            
        SlotDefinition modified = original.setPortCount(sizes.getPortCount(), cq.getCircuitType().getTypes());
        // The modified slot replaces the original at the index found by indexOf, which relies on
        // the slots' equals.
        slots.set(slots.indexOf(original), modified);

        // A per-interface key passes the list to matches only for the ethernetAndTdm type. A
        // merged key always passes it. Any other case keeps the change in the local list.
        if( cq.getFlags().isPerInterface()){
        	if( cq.getCircuitType() == InterfaceType.ethernetAndTdm)
        		slotPublisher.matches(slots);
        }
        else if (cq.getFlags().isMerged())
        	slotPublisher.matches(slots);
    }

    public Object getResult()
    {
        // Returns a new empty map on each call, which evaluate uses as its map of merged lists.
        return new HashMap();
    }

    public final Collection getItems(Mapping binding)
    {
        // The binding's slot source is the only item listed.
        return Arrays.asList(new ValueSource2[] {
            binding.getSlotSource()
        });
    }

    private static final ScopeKey lookup = new ScopeKey();
    private static final PublisherFactory10 publisher;

    public static ValueSource2 publisherFor(Scope bindKey)
    {
        return publisher.buildPublisher(bindKey);
    }

    /**
     * Runs at class load after lookup is set, since static initializers run in text order. It
     * builds a separate PublisherFactory6 with the default kinds as the evaluator.
     */
    static
    {
        Evaluator3 evaluator = new PublisherFactory6();
        publisher = new PublisherFactory10(evaluator, lookup);
    }

    /** An offered protection kind, as an entry of a unit's protection list. */
    static final class ModeEntry implements ProtectionEntry
    {
        private final ProtectionType type;

        ModeEntry(ProtectionType type)
        {
            this.type = type;
        }

        public final ProtectionType getType()
        {
            return type;
        }

        /**
         * Two entries are equal when they hold the same type, compared by identity, and hashCode
         * follows the type, so lists of entries compare by the kinds they hold.
         */
        public final boolean equals(Object other)
        {
            return other instanceof ModeEntry && ((ModeEntry) other).type == type;
        }

        public final int hashCode()
        {
            return type.hashCode();
        }
    }
}
