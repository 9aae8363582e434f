package unnamed;

import wmt.common.framework.ContextId;
import wmt.common.framework.UnitType;

/**
 * Gives the descriptive text shown for a unit of a given type at a given place.
 */
public interface StatusTextProvider {

    /** The label of a module of the given type in the given slot. */
    String getModuleLabel(UnitType type, ContextId instanceId);
}
