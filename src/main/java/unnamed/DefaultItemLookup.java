package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import wmt.common.framework.ContextId;
import wmt.common.framework.InterfaceType;

/**
 * The item lookup of the slot-mapping publishers: the items of a context are its circuit keys,
 * one for each of its slot definitions and each circuit type that definition carries, and a key
 * resolves to the context it belongs to. The keys follow the context's slot definitions.
 */
final class DefaultItemLookup implements ItemLookup
{
    /** The circuit types a slot definition may carry; tdm and optical ports are ethernetAndTdm's. */
    private static final InterfaceType[] TYPES = {InterfaceType.ethernetAndTdm, InterfaceType.aux, InterfaceType.wayside};

    public final ContextId resolve(final Object value) {
        return ((CircuitKey) value).getContextId();
    }

    public final Collection collectionFor(final Mapping mapping) {
        final List list = new ArrayList();
        list.add(mapping.getSlotSource());
        return list;
    }

    public final Collection collectionForFilter(final Mapping mapping, final ContextId contextId) {
        final List keys = new ArrayList();
        final List slots = (List) mapping.getSlotSource().getValue();
        if (slots == null) {
            return keys;
        }
        for (final Iterator it = slots.iterator(); it.hasNext();) {
            final SlotDefinition def = (SlotDefinition) it.next();
            for (int i = 0; i < TYPES.length; i++) {
                if (def.supportsAny(TYPES[i].getPortTypes())) {
                    keys.add(new CircuitKey(TYPES[i], contextId, def.getName_2(), def.getSupportedTypes(TYPES[i]), def.getUnitForType(TYPES[i].getPortTypes())));
                }
            }
        }
        return keys;
    }
}
