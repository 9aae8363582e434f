/*
 * Builds a fixed, ordered table of frame statistic descriptors in a StatisticList and exposes it
 * through the StatisticsModel interface. The constructor's extendedSsm flag decides whether
 * statistic 11 and statistics 13 to 18 are added or their positions skipped with advance.
 * Statistics 1 to 10, 12 and 19 are added in number order in both modes. All nineteen descriptors
 * are static, created once from localized name and description texts and shared by every instance.
 * The other methods return constants or localized text that do not change with the flag.
 */
package wmt.common.sensormodels;

import unnamed.LocalizedText;
import unnamed.Messages;

/**
 * A statistics model of frame statistics.
 */
public final class FrameErrorCodes implements StatisticsModel
{
    /**
     * Ordered descriptor list that getStatistics hands out; it is filled once in the constructor
     * and not changed afterwards by this class.
     */
    private final StatisticList errorCodes;

    /**
     * Creates a new instance of FrameErrorCodes.
     *
     * @param extendedSsm if <code>true</code>, the positions of the
     * optional statistics are skipped instead of filled.
     */
    public FrameErrorCodes(final boolean extendedSsm)
    {
        // 152 is 19 × 8: nineteen statistics, each descriptor passing 8 as its second argument,
        // and both constructor branches step through that same total.
        this.errorCodes = new StatisticList(152);

        // The static descriptors are initialized when the class loads, before any constructor can
        // run, so reading them here is valid even though they are declared further down.
        this.errorCodes.add(fcsErrorCode);
        this.errorCodes.add(errorCode2);
        this.errorCodes.add(errorCode3);
        this.errorCodes.add(errorCode4);
        this.errorCodes.add(errorCode5);
        this.errorCodes.add(errorCode6);
        this.errorCodes.add(errorCode7);
        this.errorCodes.add(errorCode8);
        this.errorCodes.add(errorCode9);
        this.errorCodes.add(errorCode10);

        if (extendedSsm)
        {
            // advance(8) stands in for the one descriptor errorCode11 would add, so errorCode12
            // lands at the same position in both modes.
            this.errorCodes.advance(8);
        }
        else
        {
            this.errorCodes.add(errorCode11);
        }

        this.errorCodes.add(errorCode12);

        if (extendedSsm)
        {
            // 48 is 6 × 8, the six descriptors errorCode13 to errorCode18 that the other branch
            // adds; with extendedSsm only 12 of the 19 statistics get descriptors: 1 to 10, 12 and
            // 19.
            this.errorCodes.advance(48);
        }
        else
        {
            this.errorCodes.add(errorCode13);
            this.errorCodes.add(errorCode14);
            this.errorCodes.add(errorCode15);
            this.errorCodes.add(errorCode16);
            this.errorCodes.add(errorCode17);
            this.errorCodes.add(errorCode18);
        }
     
        // Statistic 19 closes the list in both modes, after 80 + 8 + 8 + 48 = 144 positions,
        // taking the last 8 of the 152.
        this.errorCodes.add(errorCode19);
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
        // Reflects the constructor's choices, so the result differs between a model built with
        // extendedSsm true and one built with false.
        return this.errorCodes.toArray();
    }

    /**
     * Returns the total number of records this model represents.
     *
     * @return the total number of records this model represents.
     */
    public final int getRecordSize()
    {
        // Fixed regardless of extendedSsm; 304 is 2 × 152, the list size times the two categories
        // getCategoryCount returns.
        return 304;
    }

    /**
     * Returns the number of categories of this model.
     *
     * @return the number of categories of this model.
     */
    public final int getCategoryCount()
    {
        // Constant, matching the factor of two in getRecordSize.
        return 2;
    }

    /**
     * Returns a human readable description of what the context of this
     * model represents.
     *
     * @return a human readable description of what the context of this
     * model represents.
     */
    public final String getDescription()
    {
        // Takes the localized port text with no arguments, so the description does not depend on
        // extendedSsm or on which statistics were added.
        return LocalizedText.port.join(new String[0]);
    }

    // statistic definitions, numbered in record order

    private static StatisticDescriptor fcsErrorCode = new StatisticDescriptor(1,
        8,
        StatisticDescriptor.TYPE_GAUGE, Messages.invalidFcsName.join(new String[0]),
        LocalizedText.totalDataOctetsReceived.join(new String[0]) + " \tinvalid FCS.", false, true);

    /**
     * Public, like errorCode3, errorCode10 and errorCode19, so other code can refer to these
     * descriptors directly; the rest are private.
     */
    public static final StatisticDescriptor errorCode2 = new StatisticDescriptor(2,
        8,
        StatisticDescriptor.TYPE_GAUGE, Messages.shortValidFcsName.join(new String[0]),
        LocalizedText.totalFramesLengthLess.join(new String[0]) + 
        LocalizedText.thanSixtyFourValidFcs.join(new String[0]), false, true);

    public static final StatisticDescriptor errorCode3 = new StatisticDescriptor(3,
        8,
        StatisticDescriptor.TYPE_GAUGE, Messages.shortInvalidFcsName.join(new String[0]),
        LocalizedText.totalFramesLengthLess.join(new String[0]) + 
        LocalizedText.thanSixtyFourInvalidFcs.join(new String[0]), false, true);

    /**
     * Statistics 4 to 9 and 13 to 18 pass false as their last argument, while 1 to 3, 10 to 12 and
     * 19 pass true.
     */
    private static StatisticDescriptor errorCode4 = new StatisticDescriptor(4,
        8,
        StatisticDescriptor.TYPE_GAUGE, Messages.jabberName.join(new String[0]),
        LocalizedText.totalFramesLengthExactly.join(new String[0]) + 
        LocalizedText.frameSize64.join(new String[0]), false, false);

    private static StatisticDescriptor errorCode5 = new StatisticDescriptor(5,
        8,
        StatisticDescriptor.TYPE_GAUGE, Messages.fragmentName.join(new String[0]),
        LocalizedText.totalFramesLengthBetween.join(new String[0]) + 
        LocalizedText.frameSize65To127.join(new String[0]) + " \terrors.", false, false);

    private static StatisticDescriptor errorCode6 = new StatisticDescriptor(6,
        8,
        StatisticDescriptor.TYPE_GAUGE, Messages.undersizeName.join(new String[0]),
        LocalizedText.totalFramesLengthBetween.join(new String[0]) + 
        LocalizedText.frameSize128To255.join(new String[0]) + " \terrors.", false, false);

    private static StatisticDescriptor errorCode7 = new StatisticDescriptor(7,
        8,
        StatisticDescriptor.TYPE_GAUGE, Messages.oversizeName.join(new String[0]),
        LocalizedText.totalFramesLengthBetween.join(new String[0]) + 
        LocalizedText.frameSize256To511.join(new String[0]) + " \terrors.", false, false);

    private static StatisticDescriptor errorCode8 = new StatisticDescriptor(8,
        8,
        StatisticDescriptor.TYPE_GAUGE, Messages.transactionName.join(new String[0]),
        LocalizedText.totalFramesLengthBetween.join(new String[0]) + 
        LocalizedText.frameSize512To1023.join(new String[0]) + " \terrors.", false, false);

    private static StatisticDescriptor errorCode9 = new StatisticDescriptor(9,
        8,
        StatisticDescriptor.TYPE_GAUGE, Messages.tributaryNoSignalName.join(new String[0]),
        LocalizedText.totalFramesLengthBetween.join(new String[0]) + 
        LocalizedText.frameSize1024ToMaxSize.join(new String[0]) + 
        LocalizedText.withErrorsTab.join(new String[0]), false, false);

    /**
     * Last descriptor added before the first position that depends on extendedSsm.
     */
    public static final StatisticDescriptor errorCode10 = new StatisticDescriptor(10,
        8,
        StatisticDescriptor.TYPE_GAUGE, Messages.bufferSlipWarningName.join(new String[0]), 
        LocalizedText.totalFramesLengthMore.join(new String[0]) + 
        LocalizedText.thanMaxSizeInvalidFcs.join(new String[0]), false, true);

    /**
     * Added only when extendedSsm is false; a literal tab and line break in the middle of its
     * description split it into two lines.
     */
    private static StatisticDescriptor errorCode11 = new StatisticDescriptor(11,
        8,
        StatisticDescriptor.TYPE_GAUGE, Messages.tribsNumberName.join(new String[0]),
        Messages.countPrefix.join(new String[0]) + 
        LocalizedText.framesReceivedNotForwarded.join(new String[0]) + 
        LocalizedText.destinationPortDiscarded.join(new String[0]) + 
        LocalizedText.lackOfBufferSpaceNotIncluded.join(new String[0]) + " \t\n" + 
        LocalizedText.ieee8021qEnabledTotalValid.join(new String[0]) + 
        LocalizedText.framesReceivedTaggedOrUntagged.join(new String[0]) + 
        LocalizedText.discardedUnknownVid.join(new String[0]) + 
        LocalizedText.vidNotInVtu.join(new String[0]), false, true);

    /**
     * Always added, between the two optional groups, in both modes.
     */
    private static StatisticDescriptor errorCode12 = new StatisticDescriptor(12,
        8,
        StatisticDescriptor.TYPE_GAUGE, LocalizedText.outFcsErrored.join(new String[0]),
        LocalizedText.totalFramesInvalidFcs.join(new String[0]) + 
        LocalizedText.frameCheckSequence.join(new String[0]), false, true);

    /**
     * Statistics 13 to 18 form the block that advance(48) skips when extendedSsm is true.
     */
    private static StatisticDescriptor errorCode13 = new StatisticDescriptor(13,
        8,
        StatisticDescriptor.TYPE_GAUGE, LocalizedText.out64Octets.join(new String[0]),
        LocalizedText.totalFramesTransmittedWith.join(new String[0]) + 
        LocalizedText.lengthExactly64.join(new String[0]) + 
        LocalizedText.withErrorsTab.join(new String[0]), false, false);

    private static StatisticDescriptor errorCode14 = new StatisticDescriptor(14,
        8,
        StatisticDescriptor.TYPE_GAUGE, LocalizedText.out127Octets.join(new String[0]),
        LocalizedText.totalFramesTransmittedWith.join(new String[0]) + 
        LocalizedText.lengthBetween65And127.join(new String[0]) + 
        LocalizedText.includingWithErrors.join(new String[0]), false, false);

    private static StatisticDescriptor errorCode15 = new StatisticDescriptor(15,
        8,
        StatisticDescriptor.TYPE_GAUGE, LocalizedText.out255Octets.join(new String[0]),
        LocalizedText.totalFramesTransmittedWith.join(new String[0]) + 
        LocalizedText.lengthBetween128And255.join(new String[0]) + 
        LocalizedText.includingWithErrors.join(new String[0]), false, false);

    private static StatisticDescriptor errorCode16 = new StatisticDescriptor(16,
        8,
        StatisticDescriptor.TYPE_GAUGE, LocalizedText.out511Octets.join(new String[0]),
        LocalizedText.totalFramesTransmittedWith.join(new String[0]) + 
        LocalizedText.lengthBetween256And511.join(new String[0]) + 
        LocalizedText.includingWithErrors.join(new String[0]), false, false);

    private static StatisticDescriptor errorCode17 = new StatisticDescriptor(17,
        8,
        StatisticDescriptor.TYPE_GAUGE, LocalizedText.out1023Octets.join(new String[0]),
        LocalizedText.totalFramesTransmittedWith.join(new String[0]) + 
        LocalizedText.lengthBetween512And1023.join(new String[0]) + 
        LocalizedText.includingWithErrors.join(new String[0]), false, false);

    private static StatisticDescriptor errorCode18 = new StatisticDescriptor(18,
        8,
        StatisticDescriptor.TYPE_GAUGE, LocalizedText.outMaxOctets.join(new String[0]),
        LocalizedText.totalFramesTransmittedLengthBetween.join(new String[0]) + 
        LocalizedText.frameSize1024To1522.join(new String[0]) + 
        LocalizedText.withErrorsTab.join(new String[0]), false, false);

    /**
     * Always the final entry; being public, it can be reached without going through getStatistics.
     */
    public static final StatisticDescriptor errorCode19 = new StatisticDescriptor(19,
        8,
        StatisticDescriptor.TYPE_GAUGE, Messages.softwareFailureName.join(new String[0]),
        LocalizedText.totalCollisionsTransmission.join(new String[0]), false, true);
}
