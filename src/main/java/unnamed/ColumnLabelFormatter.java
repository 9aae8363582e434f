package unnamed;

import wmt.common.framework.ContextId;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.UnitType;

/**
 * Module labels for a terminal that is not an IDU: the unit type's name followed by the name of
 * the slot the unit sits in, where the terminal knows that slot.
 */
public final class ColumnLabelFormatter implements StatusTextProvider {
    private final ResourceState resource;

    public ColumnLabelFormatter(ResourceState resource) {
        this.resource = resource;
    }

    public final String getModuleLabel(UnitType type, ContextId instanceId) {
        PhysicalLocation location = resource.lookup(instanceId.getName());
        if (location == null)
            return type.getName();
        return new StringBuffer().append(type.getName()).append(" ").append(location.getName()).toString();
    }
}
