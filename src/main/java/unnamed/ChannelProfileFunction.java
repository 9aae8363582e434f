package unnamed;

import portal.publishers.ChoiceValue;
import portal.publishers.ConvertedValue;
import portal.publishers.ValueSource2;
import wmt.common.framework.LedPanelStatus;

/**
 * The ACM profile shown for a channel: the profile's value while the channel's configuration
 * shows it working (GREEN), otherwise "-", as for a profile that cannot be derived.
 */
final class ChannelProfileFunction implements portal.publishers.Evaluator2 {
    private final ContextResolver owner;
    private final ConvertedValue channelConfig;
    private final ChoiceValue profile;

    ChannelProfileFunction(ContextResolver owner, ConvertedValue channelConfig, ChoiceValue profile) {
        this.owner = owner;
        this.channelConfig = channelConfig;
        this.profile = profile;
    }

    public final Object evaluate(ValueSource2[] values) {
        if (channelConfig.getValue() == LedPanelStatus.GREEN)
            return profile.getValue();
        return "-";
    }
}
