/*
 * Evaluator that rebuilds, on every call, a map from protection level to slot number to slot over
 * the base slots of the component id currently in its source; args are ignored.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

    final class SlotMapEvaluator implements Evaluator2 {

    SlotMapEvaluator(ValueSource2 source) {
        this.source = source;
    }

    @Override
    public final Object evaluate(final ValueSource2[] args) {
        // protection level -> (slot number -> slot)
        final Map componentToSlot = new HashMap();
        for (final Slot slot : Slot.baseSlotsFor((ComponentId) source.getValue())) {
            ((Map) CollectionUtils.putIfAbsent(componentToSlot, slot.getProtectionLevel(), new HashMap())).put(
                    ValueHolder3.boxInt(slot.getNumber()), slot);
        }
        return componentToSlot;
    }

    private ValueSource2 source;
}
