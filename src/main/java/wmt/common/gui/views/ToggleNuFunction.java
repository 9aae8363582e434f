package wmt.common.gui.views;

import portal.publishers.Transformer2;

import unnamed.OwnerSide;

final class ToggleNuFunction implements Transformer2 {
    ToggleNuFunction(GevConfigPanel owner) {}

    /**
     * Any value other than PRIMARY, including null, maps to PRIMARY.
     */
    public final Object transform(Object o) {
        OwnerSide side = (OwnerSide) o;
        if (OwnerSide.PRIMARY.equals(side)) return OwnerSide.SECONDARY;
        return OwnerSide.PRIMARY;
    }
}
