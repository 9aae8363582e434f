package unnamed;

import portal.publishers.Transformer2;

/**
 * Derives a port's mode from its link speed: "Auto" when the speed is negotiated, "Manual" when a
 * speed is set; no speed gives no mode.
 */
final class LinkSpeedValueMapper implements Transformer2 {

    public final Object transform(Object value) {
        if (value == null) {
            return null;
        }
        if (LinkSpeed.DEFAULT.equals(value)) {
            return Messages.autoModeLabel.format(new String[0]);
        }
        return Messages.manualModeLabel.format(new String[0]);
    }
}
