package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.ChooserTable;
import portal.publishers.GroupedValueNode;
import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.SwitchPublisher;
import portal.publishers.TableView;
import portal.publishers.ValueSource2;

/**
 * Gathers the channel settings of a radio into one map: each input's current value under its own
 * key (the tables themselves for the chooser and port selector, the measured level for each channel
 * bundle). The map cannot be pushed back.
 */
final class ResultMapOperation implements Operation {
    static final String CHANNELS = "channels";
    static final String TOTAL = "total";
    static final String PORTS = "ports";
    static final String FIRST_SWITCHED = "firstSwitched";
    static final String SECOND_SWITCHED = "secondSwitched";
    static final String THIRD_SWITCHED = "thirdSwitched";
    static final String SPACING_MIN = "spacingMin";
    static final String SPACING_MAX = "spacingMax";
    static final String STATE = "state";
    static final String LEVEL = "level";
    static final String ALTERNATE_LEVEL = "alternateLevel";

    private final String[] keys = { CHANNELS, TOTAL, PORTS, SECOND_SWITCHED, FIRST_SWITCHED,
            THIRD_SWITCHED, SPACING_MIN, SPACING_MAX, STATE, LEVEL, ALTERNATE_LEVEL };

    private final PublishedValue2[] operands;

    ResultMapOperation(final ChooserTable channels, final ValueSource2 total, final TableView ports,
            final SwitchPublisher secondSwitched, final SwitchPublisher firstSwitched,
            final SwitchPublisher thirdSwitched, final ValueSource2 spacingMin,
            final ValueSource2 spacingMax, final GroupedValueNode state, final ChannelBundle bundle,
            final ChannelBundle alternate) {
        this.operands = new PublishedValue2[] { channels, total, ports, secondSwitched, firstSwitched,
                thirdSwitched, spacingMin, spacingMax, state, bundle.getValue(), alternate.getValue() };
    }

    public final PublishedValue2[] getOperands() {
        return operands;
    }

    public final void inverse(final Object edited) {
    }

    /**
     * Tables go in as they are; a value that is not known yet goes in as null.
     */
    public final Object operate() {
        final Map result = new HashMap();
        for (int i = 0; i < operands.length; i++) {
            final PublishedValue2 operand = operands[i];
            Object value = operand;
            if (operand instanceof ValueSource2) {
                value = operand.hasValue() ? ((ValueSource2) operand).getValue() : null;
            }
            result.put(keys[i], value);
        }
        return result;
    }
}
