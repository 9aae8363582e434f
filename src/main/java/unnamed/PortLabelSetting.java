package unnamed;

import portal.publishers.ConstantValue;
import portal.publishers.ValueSource2;

/**
 * Whether ports are labelled by side (primary and secondary) in a context: they are in a
 * protected or ring context, whose ports come in pairs, and not elsewhere.
 */
public final class PortLabelSetting {

    private PortLabelSetting() {
    }

    public static ValueSource2 forContext(HierarchyNode node) {
        return ConstantValue.of(CalendarFormatter.toBoolean(node.getContextId().isRingOrProtection()));
    }
}
