package unnamed;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;
import syviza.definition.ProtectionKind;

/**
 * Read-only operator that decides whether the first setting of a slot can be enabled: never while
 * its condition gate is closed; otherwise by the protection kind and mode, as for the second
 * setting.
 */
final class ConditionOperator implements Operation {
    private final ValueSource2 modeSource;
    private final ValueSource2 conditionSource;
    private final ValueSource2 flagSource;
    private final ComponentSource context;
    private final ValueSource2 checkSource;
    private final Slot settings;

    ConditionOperator(ValueSource2 modeSource, ValueSource2 conditionSource, ValueSource2 flagSource,
            ObjectBinding context, ValueSource2 checkSource, Slot settings) {
        this.modeSource = modeSource;
        this.conditionSource = conditionSource;
        this.flagSource = flagSource;
        this.context = context;
        this.checkSource = checkSource;
        this.settings = settings;
    }

    public final void inverse(Object o) {
    }

    /**
     * A closed gate gives false. A standalone terminal gives true, as does a channel or any port
     * but the first; a blocked mode gives false, a switchable mode the inverse of the flag, and any
     * other mode true.
     */
    public final Object operate() {
        if (!Boolean.TRUE.equals(conditionSource.getValue())) {
            return Boolean.FALSE;
        }
        if (context.getProtectionTree().getKind() == ProtectionKind.STANDALONE) {
            return CalendarFormatter.toBoolean(!Boolean.TRUE.equals(checkSource.getValue())
                || settings.isChannel() || settings.getPortIndex() != 1);
        }
        ProtectionMode mode = (ProtectionMode) modeSource.getValue();
        if (mode.isBlocked()) {
            return Boolean.FALSE;
        }
        if (mode.isSwitchable()) {
            return CalendarFormatter.toBoolean(!((Boolean) flagSource.getValue()).booleanValue());
        }
        return Boolean.TRUE;
    }

    public final PublishedValue2[] getOperands() {
        return new ValueSource2[] { modeSource, conditionSource, flagSource, context, checkSource };
    }
}
