/*
 * Defines the protocol statistics set: 32 named descriptors with indices 1 to 32, then eight
 * channel-slot descriptors for Q0 to Q7 with indices 33 to 40. When the device protocol version is
 * at least 520, three more per-queue blocks add indices 41 to 64. All descriptors are static and
 * built at class load in textual order, and the static block runs after the field initializers it
 * reads. The constructor registers them in index order, and getRecordSize derives the record
 * length from the same 40 or 64 count.
 */
package wmt.common.sensormodels;

import unnamed.LocalizedText;
import unnamed.Messages;

import syviza.definition.MibDefinitions;

public final class ProtocolParameterSet implements StatisticsModel {

    /**
     * Per-instance registration list; the entries are the shared static descriptors.
     */
    private final StatisticList parameterList = new StatisticList(0);

    /**
     * The first seven descriptors, indices 1 to 7, are all TYPE_GAUGE and pass false, true as
     * their booleans. No descriptor in this set passes true as its first boolean.
     */
    public static final StatisticDescriptor sourceSelect = new StatisticDescriptor(1, 8, StatisticDescriptor.TYPE_GAUGE,
        Messages.sourceSelectLabel.format(new String[0]),
        LocalizedText.sourceSelectDescription.format(new String[0]),
        false, true
    );

    public static final StatisticDescriptor sourceStatus = new StatisticDescriptor(2, 8, StatisticDescriptor.TYPE_GAUGE,
        LocalizedText.sourceStatusLabel.format(new String[0]),
        LocalizedText.sourceStatusDescription.format(new String[0]),
        false, true
    );

    public static final StatisticDescriptor sourceMode = new StatisticDescriptor(3, 8, StatisticDescriptor.TYPE_GAUGE,
        Messages.sourceModeLabel.format(new String[0]),
        LocalizedText.sourceModeDescription.format(new String[0]),
        false, true
    );

    public static final StatisticDescriptor sourceDivider = new StatisticDescriptor(4, 8, StatisticDescriptor.TYPE_GAUGE,
        Messages.sourceDividerLabel.format(new String[0]),
        LocalizedText.sourceDividerDescription.format(new String[0]),
        false, true
    );

    public static final StatisticDescriptor sourceOffset = new StatisticDescriptor(5, 8, StatisticDescriptor.TYPE_GAUGE,
        Messages.sourceOffsetLabel.format(new String[0]),
        LocalizedText.sourceOffsetDescription.format(new String[0]),
        false, true
    );

    public static final StatisticDescriptor sourceGain = new StatisticDescriptor(6, 8, StatisticDescriptor.TYPE_GAUGE,
        Messages.sourceGainLabel.format(new String[0]),
        LocalizedText.sourceGainDescription.format(new String[0]),
        false, true
    );

    public static final StatisticDescriptor sourceRate = new StatisticDescriptor(7, 8, StatisticDescriptor.TYPE_GAUGE,
        Messages.sourceRateLabel.format(new String[0]),
        LocalizedText.sourceRateDescription.format(new String[0]),
        false, true
    );

    /**
     * Index 8 is one of only two TYPE_RATE statistics here; the other is sourceAlarm at index 21.
     */
    public static final StatisticDescriptor sourceBias = new StatisticDescriptor(8, 8, StatisticDescriptor.TYPE_RATE,
        Messages.sourceBiasLabel.format(new String[0]),
        LocalizedText.sourceBiasDescription.format(new String[0]),
        false, true
    );

    /**
     * Indices 9 to 11 are counters that reuse the label keys modeSelectLabel, addressSettingLabel
     * and modeStatusLabel from ClockParameterSet. They therefore show the same labels as that
     * set's first three statistics, and editing those messages changes both sets.
     */
    public static final StatisticDescriptor sourceLimit = new StatisticDescriptor(9, 8, StatisticDescriptor.TYPE_COUNTER,
        Messages.modeSelectLabel.format(new String[0]),
        LocalizedText.sourceLimitDescription.format(new String[0]),
        false, false
    );

    public static final StatisticDescriptor sourceCount = new StatisticDescriptor(10, 8, StatisticDescriptor.TYPE_COUNTER,
        Messages.addressSettingLabel.format(new String[0]),
        LocalizedText.sourceCountDescription.format(new String[0]),
        false, false
    );

    public static final StatisticDescriptor sourceFlag = new StatisticDescriptor(11, 8, StatisticDescriptor.TYPE_COUNTER,
        Messages.modeStatusLabel.format(new String[0]),
        LocalizedText.sourceFlagDescription.format(new String[0]),
        false, false
    );

    /**
     * Private, so other classes cannot refer to it by name, but the constructor still registers
     * it, so it appears in getStatistics like the public descriptors.
     */
    private static StatisticDescriptor sourceTrim = new StatisticDescriptor(12, 8, StatisticDescriptor.TYPE_GAUGE,
        Messages.sourceTrimLabel.format(new String[0]),
        LocalizedText.sourceTrimDescription.format(new String[0]),
        false, false
    );

    /**
     * Both the label and the description get a trailing space appended, so the shown text differs
     * from the bare localized message.
     */
    public static final StatisticDescriptor sourceSpan = new StatisticDescriptor(13, 8, StatisticDescriptor.TYPE_GAUGE,
        Messages.sourceSpanLabel.format(new String[0]) + " ",
        LocalizedText.sourceSpanDescription.format(new String[0]) + " ",
        false, false
    );

    public static final StatisticDescriptor sourceFilter = new StatisticDescriptor(14, 8, StatisticDescriptor.TYPE_GAUGE,
        Messages.sourceFilterLabel.format(new String[0]),
        LocalizedText.sourceFilterDescription.format(new String[0]),
        false, true
    );

    /**
     * Private like sourceTrim; it is exposed only through the constructor's registration.
     */
    private static StatisticDescriptor sourceLatch = new StatisticDescriptor(15, 8, StatisticDescriptor.TYPE_GAUGE,
        LocalizedText.sourceLatchLabel.format(new String[0]),
        LocalizedText.sourceLatchDescription.format(new String[0]),
        false, true
    );

    public static final StatisticDescriptor sourcePriority = new StatisticDescriptor(16, 8, StatisticDescriptor.TYPE_GAUGE,
        LocalizedText.sourcePriorityLabel.format(new String[0]),
        LocalizedText.sourcePriorityDescription.format(new String[0]),
        false, true
    );

    public static final StatisticDescriptor sourceTimeout = new StatisticDescriptor(17, 8, StatisticDescriptor.TYPE_GAUGE,
        LocalizedText.sourceTimeoutLabel.format(new String[0]),
        LocalizedText.sourceTimeoutDescription.format(new String[0]),
        false, true
    );

    private static StatisticDescriptor sourceRetries = new StatisticDescriptor(18, 8, StatisticDescriptor.TYPE_GAUGE,
        LocalizedText.sourceRetriesLabel.format(new String[0]),
        LocalizedText.sourceRetriesDescription.format(new String[0]),
        false, true
    );

    /**
     * Its description also gets a trailing space, as sourceSpan and sourceAlarm do.
     */
    private static StatisticDescriptor sourceBackoff = new StatisticDescriptor(19, 8, StatisticDescriptor.TYPE_GAUGE,
        LocalizedText.sourceBackoffLabel.format(new String[0]),
        LocalizedText.sourceBackoffDescription.format(new String[0]) + " ",
        false, false
    );

    /**
     * Takes its description from Messages, while its neighbours take theirs from LocalizedText.
     */
    private static StatisticDescriptor sourceWindow = new StatisticDescriptor(20, 8, StatisticDescriptor.TYPE_GAUGE,
        LocalizedText.sourceWindowLabel.format(new String[0]),
        Messages.sourceWindowDescription.format(new String[0]),
        false, true
    );

    /**
     * The second TYPE_RATE statistic; its description also ends with an appended space.
     */
    public static final StatisticDescriptor sourceAlarm = new StatisticDescriptor(21, 8, StatisticDescriptor.TYPE_RATE,
        LocalizedText.sourceAlarmLabel.format(new String[0]),
        LocalizedText.sourceAlarmDescription.format(new String[0]) + " ",
        false, true
    );

    /**
     * Indices 22 to 24 are counters whose labels reuse ClockParameterSet's sentCounterLabel,
     * statusFlagsLabel and statusSettingLabel keys, in that order.
     */
    public static final StatisticDescriptor sourceReset = new StatisticDescriptor(22, 8, StatisticDescriptor.TYPE_COUNTER,
        LocalizedText.sentCounterLabel.format(new String[0]),
        LocalizedText.sourceResetDescription.format(new String[0]),
        false, false
    );

    public static final StatisticDescriptor sourceEnable = new StatisticDescriptor(23, 8, StatisticDescriptor.TYPE_COUNTER,
        LocalizedText.statusFlagsLabel.format(new String[0]),
        LocalizedText.sourceEnableDescription.format(new String[0]),
        false, false
    );

    public static final StatisticDescriptor sourceHold = new StatisticDescriptor(24, 8, StatisticDescriptor.TYPE_COUNTER,
        LocalizedText.statusSettingLabel.format(new String[0]),
        LocalizedText.sourceHoldDescription.format(new String[0]),
        false, false
    );

    /**
     * Indices 25 to 32 are gauges that pass false, false. Seven of these eight are private, yet
     * the constructor registers all of them.
     */
    private static StatisticDescriptor sourceTag = new StatisticDescriptor(25, 8, StatisticDescriptor.TYPE_GAUGE,
        LocalizedText.sourceTagLabel.format(new String[0]),
        LocalizedText.sourceTagDescription.format(new String[0]),
        false, false
    );

    public static final StatisticDescriptor sourceMarker = new StatisticDescriptor(26, 8, StatisticDescriptor.TYPE_GAUGE,
        LocalizedText.sourceMarkerLabel.format(new String[0]),
        LocalizedText.sourceMarkerDescription.format(new String[0]),
        false, false
    );

    private static StatisticDescriptor sourceBuffer = new StatisticDescriptor(27, 8, StatisticDescriptor.TYPE_GAUGE,
        LocalizedText.sourceBufferLabel.format(new String[0]),
        LocalizedText.sourceBufferDescription.format(new String[0]),
        false, false
    );

    private static StatisticDescriptor sourceLimitHigh = new StatisticDescriptor(28, 8, StatisticDescriptor.TYPE_GAUGE,
        LocalizedText.sourceLimitHighLabel.format(new String[0]),
        LocalizedText.sourceLimitHighDescription.format(new String[0]),
        false, false
    );

    private static StatisticDescriptor sourceLimitLow = new StatisticDescriptor(29, 8, StatisticDescriptor.TYPE_GAUGE,
        LocalizedText.sourceLimitLowLabel.format(new String[0]),
        LocalizedText.sourceLimitLowDescription.format(new String[0]),
        false, false
    );

    private static StatisticDescriptor sourceThreshold = new StatisticDescriptor(30, 8, StatisticDescriptor.TYPE_GAUGE,
        LocalizedText.sourceThresholdLabel.format(new String[0]),
        LocalizedText.sourceThresholdDescription.format(new String[0]),
        false, false
    );

    private static StatisticDescriptor sourceOverride = new StatisticDescriptor(31, 8, StatisticDescriptor.TYPE_GAUGE,
        LocalizedText.sourceOverrideLabel.format(new String[0]),
        LocalizedText.sourceOverrideDescription.format(new String[0]),
        false, false
    );

    /**
     * Last of the 32 named statistics; the channel slots continue directly at index 33.
     */
    private static StatisticDescriptor sourceSlot = new StatisticDescriptor(32, 8, StatisticDescriptor.TYPE_GAUGE,
        LocalizedText.sourceSlotLabel.format(new String[0]),
        LocalizedText.sourceSlotDescription.format(new String[0]),
        false, false
    );

    /**
     * Channel slot statistic for Q0
     */
    public static final StatisticDescriptor channelSlot0 = new StatisticDescriptor(
        33, 8, StatisticDescriptor.TYPE_GAUGE,
        Messages.channelSlotLabel.format(new String[]{"Q0"}), LocalizedText.channelSlotDescription.format(new String[]{"Q0"}),
        false, true
    );

    /**
     * Channel slot statistic for Q1
     */
    public static final StatisticDescriptor channelSlot1 = new StatisticDescriptor(
        34, 8, StatisticDescriptor.TYPE_GAUGE,
        Messages.channelSlotLabel.format(new String[]{"Q1"}), LocalizedText.channelSlotDescription.format(new String[]{"Q1"}),
        false, true
    );

    /**
     * Channel slot statistic for Q2
     */
    public static final StatisticDescriptor channelSlot2 = new StatisticDescriptor(
        35, 8, StatisticDescriptor.TYPE_GAUGE,
        Messages.channelSlotLabel.format(new String[]{"Q2"}), LocalizedText.channelSlotDescription.format(new String[]{"Q2"}),
        false, true
    );

    /**
     * Channel slot statistic for Q3
     */
    public static final StatisticDescriptor channelSlot3 = new StatisticDescriptor(
        36, 8, StatisticDescriptor.TYPE_GAUGE,
        Messages.channelSlotLabel.format(new String[]{"Q3"}), LocalizedText.channelSlotDescription.format(new String[]{"Q3"}),
        false, true
    );

    /**
     * Channel slot statistic for Q4
     */
    public static final StatisticDescriptor channelSlot4 = new StatisticDescriptor(
        37, 8, StatisticDescriptor.TYPE_GAUGE,
        Messages.channelSlotLabel.format(new String[]{"Q4"}), LocalizedText.channelSlotDescription.format(new String[]{"Q4"}),
        false, true
    );

    /**
     * Channel slot statistic for Q5
     */
    public static final StatisticDescriptor channelSlot5 = new StatisticDescriptor(
        38, 8, StatisticDescriptor.TYPE_GAUGE,
        Messages.channelSlotLabel.format(new String[]{"Q5"}), LocalizedText.channelSlotDescription.format(new String[]{"Q5"}),
        false, true
    );

    /**
     * Channel slot statistic for Q6
     */
    public static final StatisticDescriptor channelSlot6 = new StatisticDescriptor(
        39, 8, StatisticDescriptor.TYPE_GAUGE,
        Messages.channelSlotLabel.format(new String[]{"Q6"}), LocalizedText.channelSlotDescription.format(new String[]{"Q6"}),
        false, true
    );

    /**
     * Channel slot statistic for Q7
     */
    public static final StatisticDescriptor channelSlot7 = new StatisticDescriptor(
        40, 8, StatisticDescriptor.TYPE_GAUGE,
        Messages.channelSlotLabel.format(new String[]{"Q7"}), LocalizedText.channelSlotDescription.format(new String[]{"Q7"}),
        false, true
    );

    /**
     * extendedProtocol: 'true' when the protocol version is 520 or later;
     * the extended statistic sets are only collected then.
     */
    private static final boolean extendedProtocol =
        MibDefinitions.protocolVersion.intValue() >= 520;

    /**
     * First extended set, one statistic per queue, starting at index 41.
     */
    private static StatisticDescriptor[] extendedSetA = new StatisticDescriptor[8];

    /**
     * Second extended set, following the first one.
     */
    private static StatisticDescriptor[] extendedSetB = new StatisticDescriptor[8];

    /**
     * Third extended set, following the second one.
     */
    private static StatisticDescriptor[] extendedSetC = new StatisticDescriptor[8];

    /**
     * Number of statistics in a record: 64 with the extended sets, otherwise 40.
     */
    private static final int parameterCount;

    static {
        // This block depends on textual order: extendedProtocol and the three arrays are
        // initialized above it, so they exist when it runs. When the flag is false, each array
        // keeps eight null entries. The constructor adds the arrays only under the same flag, so
        // those nulls never reach parameterList.
        if (extendedProtocol) {
            // Each pass fills slot i of all three arrays, covering queues Q0 to Q7.
            for (int i = 0; i < extendedSetA.length; i++) {
                // Set A uses index 41 + i, giving 41 to 48.
                extendedSetA[i] = new StatisticDescriptor(
                    (41 + i), 8, StatisticDescriptor.TYPE_GAUGE,
                    Messages.extendedSetALabel.format(new String[]{"Q" + i}),
                    LocalizedText.extendedSetADescription.format(new String[]{"Q" + i}),
                    false, true
                );
                // Set B starts after set A: 41 + 8 + i gives 49 for i = 0 and 56 for i = 7.
                extendedSetB[i] = new StatisticDescriptor(
                    (41 + extendedSetA.length + i), 8, StatisticDescriptor.TYPE_GAUGE,
                    Messages.extendedSetBLabel.format(new String[]{"Q" + i}),
                    LocalizedText.extendedSetBDescription.format(new String[]{"Q" + i}),
                    false, false
                );
                // Set C adds set A's length twice, which relies on all three arrays having length
                // 8. The index 41 + 8 + 8 + i then spans 57 to 64.
                extendedSetC[i] = new StatisticDescriptor(
                    (41 + extendedSetA.length + extendedSetA.length + i),
                    8, StatisticDescriptor.TYPE_GAUGE,
                    Messages.extendedSetCLabel.format(new String[]{"Q" + i}),
                    LocalizedText.extendedSetCDescription.format(new String[]{"Q" + i}),
                    false, false
                );
            }
        }

        // Mirrors what the constructor registers: 32 named plus 8 channel slots make 40, and the
        // 24 extended statistics bring the total to 64. Any change to the registered statistics
        // has to be matched here, or getRecordSize and getStatistics disagree.
        parameterCount = extendedProtocol ? 64 : 40;
    }

    /**
     * Constructor
     */
    public ProtocolParameterSet() {
        // Registration follows index order 1 to 32, including the private descriptors, which are
        // reachable only through this list.
        parameterList.add(sourceSelect);
        parameterList.add(sourceStatus);
        parameterList.add(sourceMode);
        parameterList.add(sourceDivider);
        parameterList.add(sourceOffset);
        parameterList.add(sourceGain);
        parameterList.add(sourceRate);
        parameterList.add(sourceBias);
        parameterList.add(sourceLimit);
        parameterList.add(sourceCount);
        parameterList.add(sourceFlag);
        parameterList.add(sourceTrim);
        parameterList.add(sourceSpan);
        parameterList.add(sourceFilter);
        parameterList.add(sourceLatch);
        parameterList.add(sourcePriority);
        parameterList.add(sourceTimeout);
        parameterList.add(sourceRetries);
        parameterList.add(sourceBackoff);
        parameterList.add(sourceWindow);
        parameterList.add(sourceAlarm);
        parameterList.add(sourceReset);
        parameterList.add(sourceEnable);
        parameterList.add(sourceHold);
        parameterList.add(sourceTag);
        parameterList.add(sourceMarker);
        parameterList.add(sourceBuffer);
        parameterList.add(sourceLimitHigh);
        parameterList.add(sourceLimitLow);
        parameterList.add(sourceThreshold);
        parameterList.add(sourceOverride);
        // Last named statistic; the channel slots added next continue the numbering at 33.
        parameterList.add(sourceSlot);

        // Channel slots Q0 to Q7 follow as indices 33 to 40.
        parameterList.addAll(
            channelSlot0, channelSlot1, channelSlot2, channelSlot3,
            channelSlot4, channelSlot5, channelSlot6, channelSlot7
        );

        // Tests the same class-load flag as the static block, so the arrays are added only when
        // they were filled.
        if (extendedProtocol) {
            // Adding A, then B, then C keeps the list in index order 41 to 64.
            parameterList.addAll(extendedSetA);
            parameterList.addAll(extendedSetB);
            parameterList.addAll(extendedSetC);
        }
    }

    /**
     * Returns the statistics of this set.
     */
    public final StatisticDescriptor[] getStatistics() {
        // The list holds 40 descriptors, or 64 when the extended sets are enabled.
        return parameterList.toArray();
    }

    /**
     * Returns the size of the data record, eight bytes per statistic
     */
    public final int getRecordSize() {
        int recordSize = 0;

        recordSize = 0;
        // Shifting left by 3 multiplies by 8, giving 40 × 8 = 320 bytes normally and 64 × 8 = 512
        // bytes with the extended sets.
        recordSize += parameterCount << 3;

        return recordSize;
    }

    /**
     * Returns the category count of this set
     */
    public final int getCategoryCount() {
        // The same constant 2 that ClockParameterSet returns.
        return 2;
    }

    /**
     * Returns the description which should be displayed
     * to the user.
     */
    public final String getDescription() {
        // Shares its description key with ClockParameterSet, so both sets show the same text.
        return LocalizedText.statisticsSetDescription.format(new String[0]);
    }
}
