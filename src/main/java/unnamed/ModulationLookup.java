package unnamed;

import syviza.definition.ModulationType;

/**
 * Finds the modulation for a number read from the radio, through ModulationType's enumeration.
 */
public final class ModulationLookup {

    private ModulationLookup() {
    }

    /** The modulation at the given index of the enumeration. */
    public static ModulationType forIndex(int index) {
        return (ModulationType) ModulationType.TYPE.forIndex(index);
    }

    /** The modulation whose protocol code is the given value. */
    public static ModulationType fromValue(int value) {
        return (ModulationType) ModulationType.TYPE.fromValue(value);
    }
}
