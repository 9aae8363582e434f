/*
 * Accepts only ComponentInfo objects that are detected as expected, sit in a slot context and have
 * a detected type other than UnitType.E.
 */
package portal.publishers;

import unnamed.ComponentInfo;
import unnamed.ObjectFilter;
import wmt.common.framework.UnitType;

final class ComponentTypeFilter implements ObjectFilter {
    public final boolean applies(Object object) {
        ComponentInfo info = (ComponentInfo)object;
        return info.isDetectedExpected() && info.getContextId().isSlot() && info.getDetectedComponentType() != UnitType.E;
    }
}
