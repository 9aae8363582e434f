/*
 * Operation that reports one count, the number of tdm ports on the slot definition, under
 * ChannelType2.UNMAPPED. It reads the SlotDefinition from a filtered publisher built over
 * PairedChannelOperation's source for the scope, and ignores writes through inverse.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PortCountSource implements portal.publishers.Operation {
    private final portal.publishers.FilteredPublisher operand;
    private final wmt.common.framework.ContextId contextId;

    public PortCountSource(Scope context) {
        contextId = context.getContext().getContextId();
        operand = new portal.publishers.FilteredPublisher(
                PairedChannelOperation.createSource(context),
                new SlotDefinition());
    }

    public portal.publishers.PublishedValue2[] getOperands() {
        return new portal.publishers.PublishedValue2[]{operand};
    }

    public boolean equals(Object other) {
        // Equal only when the other object has the same class and holds the identical contextId
        // reference; hashCode uses that id, so it must be non-null.
        if ((other == null) || (other.getClass() != getClass()))
            return false;
        else if (contextId == ((PortCountSource) other).contextId)
            return true;
        return false;
    }

    public int hashCode() {
        return contextId.hashCode();
    }

    public void inverse(Object newValue) {
    }

    public Object operate() {
        final Map result = new HashMap();
        List unmapped = new ArrayList();
        final SlotDefinition item = (SlotDefinition) operand.getValue();
        unmapped.add(IntBox.boxInt(item.getPortCount(PortType.tdm)));
        result.put(ChannelType2.UNMAPPED, new PriorityBands(unmapped, false, 0, false));
        return result;
    }
}
