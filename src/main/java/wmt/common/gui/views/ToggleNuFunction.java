/*
 * Toggles a ModuleType: PRIMARY maps to SECONDARY, and any other value, including null, maps to
 * PRIMARY.
 */
package wmt.common.gui.views;

import portal.publishers.Transformer2;

import wmt.common.framework.ModuleType;

final class ToggleNuFunction implements Transformer2 {
    ToggleNuFunction(GevConfigPanel owner) {}

    public final Object transform(Object o) {
        ModuleType side = (ModuleType) o;
        if (ModuleType.PRIMARY.equals(side)) return ModuleType.SECONDARY;
        return ModuleType.PRIMARY;
    }
}
