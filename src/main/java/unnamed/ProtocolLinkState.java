package unnamed;

import java.util.Collection;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Whether the active channel of a settings panel is carried by the active modulation: true when
 * the channel is among the channels the modulation holds (or is that one channel), false while
 * either value is missing.
 */
final class ProtocolLinkState implements Evaluator2 {
    private final SettingsPanel4 panel;
    private final ValueSource2 activeChannel;
    private final ValueSource2 modulation;

    ProtocolLinkState(SettingsPanel4 panel, ValueSource2 activeChannel, ValueSource2 modulation) {
        this.panel = panel;
        this.activeChannel = activeChannel;
        this.modulation = modulation;
    }

    public final Object evaluate(ValueSource2[] sources) {
        Object channel = activeChannel.getValue();
        Object carried = modulation.getValue();
        if (channel == null || carried == null)
            return Boolean.FALSE;
        if (carried instanceof Collection)
            return CalendarFormatter.toBoolean(((Collection) carried).contains(channel));
        return CalendarFormatter.toBoolean(carried.equals(channel));
    }
}
