package unnamed;

import syviza.definition.ModulationType;

/**
 * A modulation's display name split into its base name and its category: the max gain variants
 * are in the "Max Gain" category under the base name, every other modulation is standard.
 */
final class ModulationInfo {
    private static final String MAX_GAIN = "Max Gain";

    private final String name;
    private final String category;

    private ModulationInfo(String name, String category) {
        this.name = name;
        this.category = category;
    }

    static ModulationInfo of(ModulationType modulation) {
        String display = modulation.getDisplayName();
        if (display.endsWith(" " + MAX_GAIN)) {
            return new ModulationInfo(display.substring(0, display.length() - MAX_GAIN.length() - 1), MAX_GAIN);
        }
        return new ModulationInfo(display, LocalizedText.standard.join(new String[0]));
    }

    final String getName() {
        return name;
    }

    final String getCategory() {
        return category;
    }
}
