package unnamed;

import syviza.definition.ModulationType;

/**
 * The kind of link a modulation gives: its base modulation, and whether it is the "Max Gain"
 * variant of that base. typeOf folds every Max Gain modulation onto its base, so modulations can
 * be ranked and grouped by base.
 */
public final class ConnectableType {
    private static final String MAX_GAIN = "Max Gain";

    private final ModulationType modulation;
    private final ModulationType base;

    private ConnectableType(ModulationType modulation) {
        this.modulation = modulation;
        this.base = typeOf(modulation);
    }

    public static ConnectableType forType(ModulationType modulation) {
        return new ConnectableType(modulation);
    }

    /**
     * The base modulation of a Max Gain modulation; any other modulation is its own base.
     */
    public static ModulationType typeOf(ModulationType modulation) {
        if (modulation == ModulationType.QPSK_MAX_GAIN) {
            return ModulationType.QPSK;
        } else if (modulation == ModulationType.QAM_16_MAX_GAIN) {
            return ModulationType.QAM_16;
        } else if (modulation == ModulationType.QAM_32_MAX_GAIN) {
            return ModulationType.QAM_32;
        } else if (modulation == ModulationType.QAM_64_MAX_GAIN) {
            return ModulationType.QAM_64;
        } else if (modulation == ModulationType.QAM_128_MAX_GAIN) {
            return ModulationType.QAM_128;
        } else if (modulation == ModulationType.QAM_256_MAX_GAIN) {
            return ModulationType.QAM_256;
        }
        return modulation;
    }

    public final boolean isMaxGain() {
        return base != modulation;
    }

    /**
     * The full name of the modulation, such as "16QAM Max Gain".
     */
    public final String getDisplay() {
        return modulation.getDisplay();
    }

    /**
     * The name of the base modulation, such as "16QAM".
     */
    public final String getLabel() {
        return base.getDisplay();
    }

    /**
     * "Max Gain" for a Max Gain modulation, otherwise empty.
     */
    public final String getSuffix() {
        return isMaxGain() ? MAX_GAIN : "";
    }

    public final String describe() {
        return getDisplay();
    }

    public final String toString() {
        return getDisplay();
    }
}
