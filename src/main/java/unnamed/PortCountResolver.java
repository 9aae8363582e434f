/*
 * Item source that offers the mapping's source as its only item. It resolves a CircuitKey to the
 * limited port count of the SlotDefinition matching that key and the source's list, boxed, and
 * yields zero when no definition matches.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class PortCountResolver implements ItemSource2 {

    public final Collection getItems(final Mapping inputMapping) {
        List buffer = new ArrayList();
        buffer.add(inputMapping.getSlotSource());
        return buffer;

    }

    public final Object resolve(final Object item, final Mapping inputMapping) {
        final CircuitKey key = (CircuitKey) item;

        List list = (List) inputMapping.getSlotSource().getValue();
        final SlotDefinition struct = SlotDefinition.getFor(key, list);
        if(struct == null) {
            return ValueHolder3.boxInt(0);

        }

        return ValueHolder3.boxInt(struct.getLimitedPortCount(key));

    }

}
