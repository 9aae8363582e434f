/*
 * Defines a fixed set of nine counter statistics, indexed 1 to 9. They are built once when the
 * class loads and are shared by every instance. The static block resolves each label and assembles
 * each description from localized fragments. The constructor registers those same descriptor
 * objects in each instance's own list, and getStatistics hands that list out as an array.
 * getCategoryCount and getDescription return constants, and getRecordSize is not part of normal
 * use.
 */
package wmt.common.sensormodels;

import unnamed.LocalizedText;
import unnamed.Messages;

public final class ClockParameterSet implements StatisticsModel {

    /**
     * Holds this instance's registered descriptors; the constructor fills it and nothing in this
     * class removes entries.
     */
    private final StatisticList parameterList = new StatisticList(0);

    /**
     * Each descriptor is assigned exactly once, in the static block, which lets these fields be
     * final without initializers.
     */
    public static final StatisticDescriptor modeSelect;

    public static final StatisticDescriptor modeStatus;

    public static final StatisticDescriptor addressSetting;

    public static final StatisticDescriptor protocolSetting;

    public static final StatisticDescriptor portSetting;

    public static final StatisticDescriptor sentCounter;

    public static final StatisticDescriptor statusSetting;

    public static final StatisticDescriptor statusFlags;

    public static final StatisticDescriptor resetSetting;

    static {
        // Every descriptor passes 8 as its second argument and TYPE_COUNTER as its type, and only
        // the leading index changes, running 1 through 9. The format calls get empty argument
        // arrays, so each label and description is a plain String computed once at class
        // initialization.
        modeSelect = new StatisticDescriptor(1, 8, StatisticDescriptor.TYPE_COUNTER,
            Messages.modeSelectLabel.format(new String[0]),
            LocalizedText.modeDescriptionStart.format(new String[0]) + LocalizedText.modeSelectDescriptionMiddle.format(new String[0]) + LocalizedText.modeSelectDescriptionEnd.format(new String[0]),
            true, false
        );
        // Shares its opening description fragment with modeSelect and addressSetting, then ends
        // with its own fragments.
        modeStatus = new StatisticDescriptor(2, 8, StatisticDescriptor.TYPE_COUNTER,
            Messages.modeStatusLabel.format(new String[0]),
            LocalizedText.modeDescriptionStart.format(new String[0]) + LocalizedText.modeStatusDescriptionMiddle.format(new String[0]) + LocalizedText.modeStatusDescriptionEnd.format(new String[0]),
            false, false
        );
        // A fixed suffix is appended after the localized fragments, so that part of the
        // description is the same in every locale.
        addressSetting = new StatisticDescriptor(3, 8, StatisticDescriptor.TYPE_COUNTER,
            Messages.addressSettingLabel.format(new String[0]),
            LocalizedText.modeDescriptionStart.format(new String[0]) + LocalizedText.modeStatusDescriptionMiddle.format(new String[0]) + LocalizedText.addressSettingDescriptionMiddle.format(new String[0]) + LocalizedText.addressSettingDescriptionEnd.format(new String[0]) + " \taddresses.",
            false, false
        );
        protocolSetting = new StatisticDescriptor(4, 8, StatisticDescriptor.TYPE_COUNTER,
            Messages.protocolSettingLabel.format(new String[0]),
            LocalizedText.protocolSettingDescriptionStart.format(new String[0]) + LocalizedText.protocolSettingDescriptionEnd.format(new String[0]),
            false, false
        );
        // The only descriptor in this set whose final boolean argument is true; it also ends with
        // a fixed suffix.
        portSetting = new StatisticDescriptor(5, 8, StatisticDescriptor.TYPE_COUNTER,
            Messages.portSettingLabel.format(new String[0]),
            LocalizedText.portSettingDescriptionStart.format(new String[0]) + LocalizedText.portSettingDescriptionMiddle.format(new String[0]) + LocalizedText.portSettingDescriptionEnd.format(new String[0]) + " \tprotocol.",
            false, true
        );
        // Takes its label from LocalizedText rather than Messages, as statusSetting and
        // statusFlags do. With modeSelect, it is one of the two descriptors whose first boolean is
        // true.
        sentCounter = new StatisticDescriptor(6, 8, StatisticDescriptor.TYPE_COUNTER,
            LocalizedText.sentCounterLabel.format(new String[0]),
            LocalizedText.counterDescriptionStart.format(new String[0]) + LocalizedText.sentCounterDescriptionSecond.format(new String[0]) + LocalizedText.sentCounterDescriptionThird.format(new String[0]) + LocalizedText.sentCounterDescriptionFourth.format(new String[0]) + " \tsent.",
            true, false
        );
        statusSetting = new StatisticDescriptor(7, 8, StatisticDescriptor.TYPE_COUNTER,
            LocalizedText.statusSettingLabel.format(new String[0]),
            LocalizedText.counterDescriptionStart.format(new String[0]) + LocalizedText.statusDescriptionSecond.format(new String[0]) + LocalizedText.statusSettingDescriptionThird.format(new String[0]) + LocalizedText.statusSettingDescriptionFourth.format(new String[0]),
            false, false
        );
        // Builds the longest description: the shared counter opening, a fragment also used by
        // statusSetting, then four fragments of its own.
        statusFlags = new StatisticDescriptor(8, 8, StatisticDescriptor.TYPE_COUNTER,
            LocalizedText.statusFlagsLabel.format(new String[0]),
            LocalizedText.counterDescriptionStart.format(new String[0]) + LocalizedText.statusDescriptionSecond.format(new String[0]) + LocalizedText.statusFlagsDescriptionThird.format(new String[0]) + LocalizedText.statusFlagsDescriptionFourth.format(new String[0]) + LocalizedText.statusFlagsDescriptionFifth.format(new String[0]) + LocalizedText.statusFlagsDescriptionSixth.format(new String[0]),
            false, false
        );
        // Closes the numbering at 9. A new statistic needs the next free index and must also be
        // registered in the constructor, or getStatistics will not return it.
        resetSetting = new StatisticDescriptor(9, 8, StatisticDescriptor.TYPE_COUNTER,
            Messages.resetSettingLabel.format(new String[0]),
            LocalizedText.resetSettingDescriptionStart.format(new String[0]) + LocalizedText.resetSettingDescriptionEnd.format(new String[0]),
            false, false
        );
    }

    /**
     * Constructor
     */
    public ClockParameterSet() {
        // Registers the shared static descriptors, so every instance holds the same objects.
        parameterList.add(modeSelect);
        parameterList.add(modeStatus);
        parameterList.add(addressSetting);
        parameterList.add(protocolSetting);
        parameterList.add(portSetting);
        parameterList.add(sentCounter);
        parameterList.add(statusSetting);
        parameterList.add(statusFlags);
        parameterList.add(resetSetting);
    }

    /**
     * Returns the statistics of this set
     */
    public final StatisticDescriptor[] getStatistics() {
        return parameterList.toArray();
    }

    /**
     * Not expected to be called; fails when assertions are enabled.
     */
    public final int getRecordSize() {
        // Without assertions enabled, callers get 0 here, not a real record length.
        assert false;
        return 0;
    }

    /**
     * Returns the category count of this set
     */
    public final int getCategoryCount() {
        // Fixed at 2, the same value ProtocolParameterSet reports.
        return 2;
    }

    /**
     * Returns the description which should be displayed
     * to the user.
     */
    public final String getDescription() {
        // Uses the same description key as ProtocolParameterSet, so both sets show the user
        // identical text.
        return LocalizedText.statisticsSetDescription.format(new String[0]);
    }
}
