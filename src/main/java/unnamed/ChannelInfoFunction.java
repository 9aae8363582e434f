package unnamed;

import portal.publishers.ConvertedValue;
import portal.publishers.ValueSource2;
import wmt.common.framework.LedPanelStatus;

/**
 * The context info of a channel: the status info's value while the channel's configuration shows
 * it working (GREEN), otherwise -1, the value shown when the info cannot be derived.
 */
final class ChannelInfoFunction implements portal.publishers.Evaluator2 {
    private final ContextResolver owner;
    private final ConvertedValue channelConfig;
    private final ValueSource2 statusInfo;

    ChannelInfoFunction(ContextResolver owner, ConvertedValue channelConfig, ValueSource2 statusInfo) {
        this.owner = owner;
        this.channelConfig = channelConfig;
        this.statusInfo = statusInfo;
    }

    public final Object evaluate(ValueSource2[] values) {
        if (channelConfig.getValue() == LedPanelStatus.GREEN)
            return statusInfo.getValue();
        return new Integer(-1);
    }
}
