package unnamed;

import java.util.Arrays;

/**
 * A channel configuration as a sensor group builds it: a label, an optional detail text and the
 * state of each channel. Configurations are equal when all three are.
 */
public final class ChannelConfiguration implements ChannelInfo {
    private final String label;
    private final String detail;
    private final PathLicense[] channels;

    public ChannelConfiguration(String label, String detail, PathLicense[] channels) {
        this.label = label;
        this.detail = detail;
        this.channels = channels;
    }

    /** The licence's status label. */
    public final String getName() {
        return label;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelConfiguration)) {
            return false;
        }
        ChannelConfiguration that = (ChannelConfiguration) other;
        return (label == null ? that.label == null : label.equals(that.label))
            && (detail == null ? that.detail == null : detail.equals(that.detail))
            && Arrays.equals(channels, that.channels);
    }

    public final int hashCode() {
        int result = label == null ? 0 : label.hashCode();
        result = 29 * result + (detail == null ? 0 : detail.hashCode());
        return 29 * result + Arrays.hashCode(channels);
    }
}
