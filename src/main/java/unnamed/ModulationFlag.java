package unnamed;

import portal.publishers.Transformer2;
import syviza.definition.ModulationType;

/**
 * Shows a modulation cell as a flag: true when the cell holds the given modulation.
 */
final class ModulationFlag implements Transformer2 {
    private final ModulationType modulation;

    ModulationFlag(ModulationType modulation) {
        this.modulation = modulation;
    }

    public final Object transform(Object value) {
        return CalendarFormatter.toBoolean(modulation.equals(value));
    }
}
