package unnamed;

import portal.publishers.RowMap;

/**
 * Limits the VLAN modes offered for a port row: a port whose slot is configurable may take any
 * mode, any other port only keeps the mode it has. Without a row every mode is offered.
 */
final class ModeChoiceListener implements ObjectFilter {
    private final SettingsPanel panel;

    ModeChoiceListener(SettingsPanel panel) {
        this.panel = panel;
    }

    public final boolean applies(Object candidate) {
        Pair pair = (Pair) candidate;
        if (pair._x == null) {
            return true;
        }
        RowMap row = (RowMap) pair._x;
        Slot slot = (Slot) row.get(ConfigPublisherModel.ifIndexFlag);
        return slot == null || slot.isConfigurable() || pair._y.equals(row.get(ConfigPublisherModel.vlanPortModeFlag));
    }
}
