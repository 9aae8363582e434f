package unnamed;

import wmt.common.framework.LedPanelStatus;

/**
 * Shows a channel's configuration status code as the LED state it stands for. The mapping is read
 * only: nothing is converted back.
 */
final class ConfigConverter implements portal.publishers.Converter {

    public final Object transform(Object obj) {
        return LedPanelStatus.fromMibStatus(((IntHolder) obj).intValue());
    }

    /**
     * Several codes share one state, so a state cannot be turned back into a code; reaching this
     * is an error.
     */
    public final Object forward(Object obj) {
        throw new AssertionError("A channel configuration status is read only.");
    }
}
