package unnamed;

import java.util.List;

import portal.publishers.Table;

/**
 * The rules that decide which ethernet channels a port configuration makes: the mode a channel
 * runs in, which channels are left out, and how many fit within a capacity limit.
 */
final class EthernetPortRules {

    private EthernetPortRules() {
    }

    /** The mode the channels run in: the selected one, or the lowest line rate when none is. */
    static Mode effectiveMode(Mode selected) {
        return selected != null ? selected : Mode.SPEED_ONE_MBPS;
    }

    /**
     * Whether the channel at the index is left out: a channel the port configuration has no row
     * for is, and the first two channels are left out while their flag is off.
     */
    static boolean isPortSkipped(Table portConfig, int index, boolean firstEnabled, boolean secondEnabled) {
        if (portConfig == null || index >= portConfig.getRowCount()) {
            return true;
        }
        if (index == 0) {
            return !firstEnabled;
        }
        if (index == 1) {
            return !secondEnabled;
        }
        return false;
    }

    /**
     * While the limit is enabled, drops channels from the end until the capacity of those left,
     * at the mode's rate, is within the limit.
     */
    static void applyLimits(List definitions, Boolean enabled, Mode mode, int limit) {
        if (enabled == null || !enabled.booleanValue() || mode == null) {
            return;
        }
        while (!definitions.isEmpty() && mode.getCapacityAt(definitions.size()) > limit) {
            definitions.remove(definitions.size() - 1);
        }
    }
}
