package wmt.common.sensormodels;

import unnamed.LocalizedText;
import unnamed.Messages;

/**
 * A statistics model of reading statistics.
 */
public final class ReadingErrorCodes implements StatisticsModel
{
    private final StatisticList errorCodes;

    /**
     * Creates a new instance of ReadingErrorCodes.
     *
     * @param includesInterpacketGap selects which descriptors are used
     * for the statistics 2 to 4.
     * @param isTitan if <code>true</code> together with
     * includesInterpacketGap, the position of statistic 3 is skipped.
     */
    public ReadingErrorCodes(final boolean includesInterpacketGap, final boolean isTitan)
    {
        // The list is created with a capacity of 72.
        this.errorCodes = new StatisticList(72);

        this.errorCodes.add(errorCode1);

        if (includesInterpacketGap)
        {
            // Positions 2 to 4 use one of two descriptor sets, chosen by includesInterpacketGap.
            this.errorCodes.add(errorCode2WithFlag);

            if (isTitan)
            {
                // Skips the 8 positions of statistic 3 so that statistic 4 keeps its offset.
                this.errorCodes.advance(8);
            }
            else
            {
                this.errorCodes.add(errorCode3WithFlag);
            }

            // Comes after statistic 3 or the skipped gap, so statistic 4 holds the same position
            // in both cases.
            this.errorCodes.add(errorCode4);
        }
        else
        {
            this.errorCodes.add(errorCode2NoFlag);
            this.errorCodes.add(errorCode3NoFlag);
            this.errorCodes.add(errorCode4Alt);
        }

        this.errorCodes.add(errorCode5);
        this.errorCodes.add(errorCode6);
        this.errorCodes.add(errorCode7);
        this.errorCodes.add(errorCode8);
        this.errorCodes.add(errorCode9);
        this.errorCodes.add(errorCode10);
    }

    // implementation of StatisticsModel

    /**
     * Returns the complete list of {@link StatisticDescriptor StatisticDescriptor}
     * that this model represents in the order in which they are contained
     * in this model array.
     *
     * @return the complete list of {@link StatisticDescriptor StatisticDescriptor}
     * @see #getDescription
     */
    public final StatisticDescriptor[] getStatistics()
    {
        return this.errorCodes.toArray();
    }

    /**
     * Returns the total number of records this model represents.
     *
     * @return the total number of records this model represents.
     */
    public final int getRecordSize()
    {
        // not expected to be called for this model
        assert false;
        return 0;
    }

    /**
     * Returns the number of categories of this model.
     *
     * @return the number of categories of this model.
     */
    public final int getCategoryCount()
    {
        return 2;
    }

    /**
     * Returns a human readable description of what the context of this
     * model represents.
     *
     * @return a human readable description of what the context of this
     * model represents.
     */
    public final String getDescription() {
        return LocalizedText.port.join(new String[0]);
    }

    // statistic definitions, numbered in record order

    public static final StatisticDescriptor errorCode1 = new StatisticDescriptor(1,
        8,
        StatisticDescriptor.TYPE_RATE,
        Messages.losName.join(new String[0]),
        LocalizedText.validPauseFramesReceived.join(new String[0]), false, true);

    public static final StatisticDescriptor errorCode2WithFlag = new StatisticDescriptor(2,
        8,
        StatisticDescriptor.TYPE_RATE,
        Messages.syncName.join(new String[0]),
        Messages.optionSlotName.join(new String[0]) + 
        LocalizedText.interfaceIntegralOctets.join(new String[0]) +
        LocalizedText.inLengthNotPassFcs.join(new String[0]) +
        LocalizedText.fcsCheck.join(new String[0]), false, true);

    public static final StatisticDescriptor errorCode2NoFlag = new StatisticDescriptor(2,
        8,
        StatisticDescriptor.TYPE_RATE,
        Messages.syncName.join(new String[0]),
        Messages.optionSlotName.join(new String[0]) +
        LocalizedText.interfaceIntegralOctets.join(new String[0]) +
        LocalizedText.inLengthNotPassFcs.join(new String[0]) +
        LocalizedText.fcsCheck.join(new String[0]), false, true);

    public static final StatisticDescriptor errorCode3WithFlag = new StatisticDescriptor(3,
        8,
        StatisticDescriptor.TYPE_RATE,
        Messages.readingStat3Name.join(new String[0]),
        Messages.optionSlotName.join(new String[0]) +
        LocalizedText.interfaceNotIntegralOctets.join(new String[0]) +
        LocalizedText.octetsLengthNotPass.join(new String[0]) +
        LocalizedText.frameCheckSequenceCheck.join(new String[0]), false, true);

    public static final StatisticDescriptor errorCode3NoFlag = new StatisticDescriptor(3,
        8,
        StatisticDescriptor.TYPE_RATE,
        Messages.readingStat3Name.join(new String[0]),
        Messages.optionSlotName.join(new String[0]) +
        LocalizedText.interfaceNotIntegralOctets.join(new String[0]) +
        LocalizedText.octetsLengthNotPass.join(new String[0]) +
        LocalizedText.frameCheckSequenceCheck.join(new String[0]), false, true);

    public static final StatisticDescriptor errorCode4 = new StatisticDescriptor(4,
        8,
        StatisticDescriptor.TYPE_RATE,
        Messages.tributaryName.join(new String[0]),
        Messages.optionSlotName.join(new String[0]) + 
        LocalizedText.interfaceExceedMaxPermitted.join(new String[0]) +
        LocalizedText.frameSizePeriod.join(new String[0]), false, true);

    public static final StatisticDescriptor errorCode4Alt = new StatisticDescriptor(4,
        8,
        StatisticDescriptor.TYPE_RATE,
        Messages.tributaryName.join(new String[0]),
        Messages.optionSlotName.join(new String[0]) + 
        LocalizedText.interfaceExceedMaxPermitted.join(new String[0]) +
        LocalizedText.frameSizePeriod.join(new String[0]), false, true);

    public static final StatisticDescriptor errorCode5 = new StatisticDescriptor(5,
        8,
        StatisticDescriptor.TYPE_RATE,
        LocalizedText.outPauseFrames.join(new String[0]),
        LocalizedText.pauseFramesTransmitted.join(new String[0]), false, true);

    private static StatisticDescriptor errorCode6 = new StatisticDescriptor(6,
        8,
        StatisticDescriptor.TYPE_RATE,
        Messages.lateCollisionName.join(new String[0]),
        LocalizedText.collisionTimes.join(new String[0]) + 
        LocalizedText.detectedOnInterfaceLater.join(new String[0]) +
        LocalizedText.oneSlotTimeTransmission.join(new String[0]), false, true);

    private static StatisticDescriptor errorCode7 = new StatisticDescriptor(7,
        8,
        StatisticDescriptor.TYPE_RATE,
        Messages.waitToRestoreName.join(new String[0]),
        Messages.transceiverName.join(new String[0]) + 
        LocalizedText.particularInterfaceExcessive.join(new String[0]) + " \tcollisions.", false, true);

    private static StatisticDescriptor errorCode8 = new StatisticDescriptor(8,
        8,
        StatisticDescriptor.TYPE_RATE,
        Messages.synchronizationName.join(new String[0]),
        Messages.optionSlotOduName.join(new String[0]) + 
        LocalizedText.particularInterfaceTransmission.join(new String[0]) +
        LocalizedText.isInhibitedMoreCollisions.join(new String[0]), false, true);

    private static StatisticDescriptor errorCode9 = new StatisticDescriptor(9,
        8,
        StatisticDescriptor.TYPE_RATE,
        LocalizedText.singleCollisionFrames.join(new String[0]),
        Messages.optionSlotOduName.join(new String[0]) +
        LocalizedText.particularInterfaceTransmission.join(new String[0]) +
        LocalizedText.isInhibitedOneCollision.join(new String[0]), false, true);

    private static StatisticDescriptor errorCode10 = new StatisticDescriptor(10,
        8,
        StatisticDescriptor.TYPE_RATE,
        Messages.rwprName.join(new String[0]),
        Messages.opticalProtectionName.join(new String[0]) + 
        LocalizedText.transmissionAttemptInterface.join(new String[0]) +
        LocalizedText.isDelayedMediumBusy.join(new String[0]), false, true);
}
