package unnamed;

import syviza.definition.DeviceEntry;
import syviza.definition.ModulationType;

/**
 * Rules for showing a modem setting: whether its configuration carries its own label, and
 * whether its modulation is restricted on this side of the link.
 */
final class ModemRules {

    /** Tooltip of a setting whose adaptive modulation only the master side may use. */
    static final String restrictedTooltip = LocalizedText.notSupportedAdaptiveModulation.join(new String[0]);

    /** Tooltip of a setting whose frequency the terminal does not support. */
    static final String unsupportedTooltip = Messages.frequencyTitle.format(new String[0]) + LocalizedText.notSupportedSuffix.join(new String[0]);

    private ModemRules() {
    }

    /** True when the configuration names its own port label, which is then shown as it is. */
    static boolean hasOwnLabel(DeviceEntry config) {
        return config != null && config.getLabel() != null && config.getLabel().length() > 0;
    }

    /** Adaptive modulation is set on the master side only; elsewhere it is restricted. */
    static boolean isRestricted(ModulationType type, boolean master) {
        return !master && TabListBuilder.isEditableKind(type);
    }
}
