package unnamed;

import wmt.common.framework.UnitType;

/**
 * Accepts the unit that keeps the radio's current time, the controller.
 */
final class CurrentTimeQuery implements ObjectFilter {

    public final boolean applies(Object obj) {
        return UnitType.CONTROLLER.equals(obj);
    }
}
