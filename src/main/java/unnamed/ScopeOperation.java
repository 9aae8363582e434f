package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;

/**
 * What a scope offers as a whole. As an operation it lists the slot definitions of a paired unit
 * for the DPP maximum: the paired channel's own definition, which no limit narrows. As a source
 * group, built with an id, it shows the monitors of the scope's channel and of its children.
 */
final class ScopeOperation implements Operation, SourceGroup {

    /** The paired channel operation of the scope; null for a source group. */
    private final Operation paired;

    /** The monitors of the scope's channel; null for an operation. */
    private final ChannelGroup monitors;

    ScopeOperation(Scope scope) {
        paired = PairedChannelOperation.factory.create(scope);
        monitors = null;
    }

    ScopeOperation(int id, Scope scope) {
        paired = null;
        monitors = new ChannelGroup(id, scope.getHierarchyNode(), scope.getManager(), true,
            ChannelGroup.getBaseCodesWithExtra());
    }

    // Operation --------------------------------------------------------------

    public final PublishedValue2[] getOperands() {
        return paired.getOperands();
    }

    public final void inverse(Object value) {
        paired.inverse(value);
    }

    /** The paired definition as a list, as the DPP maximum takes one per unit type. */
    public final Object operate() {
        Object definition = paired.operate();
        if (definition == null) {
            return null;
        }
        List result = new ArrayList();
        result.add(definition);
        return result;
    }

    // SourceGroup ------------------------------------------------------------

    public final String describe() {
        return monitors.describe();
    }

    public final String describeMode() {
        return monitors.describeMode();
    }

    public final boolean isStartable() {
        return monitors.isStartable();
    }

    public final int getOrder() {
        return monitors.getOrder();
    }

    public final SourceItem[] createOutputs(ContentSwitcher switcher) {
        return monitors.createOutputs(switcher);
    }
}
