/*
 * Describes a 368-byte port statistics record of 27 GAUGE-type counters, each 8 bytes, placed back
 * to back from offset 152 with no gaps. The descriptors are static and shared; each constructor
 * call adds them in a fixed sequence to its own StatisticList, which assigns their indexes, and
 * getStatistics returns them in that sequence. The last constructor argument of each descriptor
 * decides what isHidden reports.
 */
package wmt.common.sensormodels;

import unnamed.LocalizedText;
import unnamed.Messages;

public final class PortStatsModel implements StatisticsModel {
	/**
	 * Starts at 152: 152 + 27 × 8 = 368, which equals getRecordSize and is what the default
	 * getTimeOffset returns.
	 */
	private final StatisticList statistics = new StatisticList(152);
	/**
	 * Ten descriptors pass true as the last argument and report isHidden: badFramesRx,
	 * categorizerDrops, crcAlignmentErrors, outFrames, outBytes, inBytes, transmittedWithError,
	 * droppedExcessiveCollision, description and summary; the priority counters and frame-size
	 * buckets pass false.
	 */
	private static StatisticDescriptor badFramesRx = new StatisticDescriptor(1, 8, StatisticDescriptor.TYPE_GAUGE, Messages.badFramesRxLabel.join(new String[0]), LocalizedText.totalBadFramesRx.join(new String[0]), false, true);
	/**
	 * Of the first seven descriptors, this is the only one that is not hidden.
	 */
	private static StatisticDescriptor macControlFramesRx = new StatisticDescriptor(2, 8, StatisticDescriptor.TYPE_GAUGE, Messages.macControlFramesRxLabel.join(new String[0]), LocalizedText.totalMacControlFramesRx.join(new String[0]), false, false);
	/**
	 * The description is built from eight localized pieces joined with no separator, followed by a
	 * space and a tab.
	 */
	private static StatisticDescriptor categorizerDrops = new StatisticDescriptor(3, 8, StatisticDescriptor.TYPE_GAUGE, Messages.categorizerDropsLabel.join(new String[0]), new StringBuffer().append(LocalizedText.totalDroppedCategorizerRules.join(new String[0])).append(LocalizedText.categorizerDropsLine1.join(new String[0])).append(LocalizedText.categorizerDropsLine2.join(new String[0])).append(LocalizedText.categorizerDropsLine3.join(new String[0])).append(LocalizedText.categorizerDropsLine4.join(new String[0])).append(LocalizedText.categorizerDropsLine5.join(new String[0])).append(LocalizedText.categorizerDropsLine6.join(new String[0])).append(LocalizedText.categorizerDropsLine7.join(new String[0])).append(" \t").toString(), false, true);
	private static StatisticDescriptor crcAlignmentErrors = new StatisticDescriptor(4, 8, StatisticDescriptor.TYPE_GAUGE, Messages.crcAlignmentErrorsLabel.join(new String[0]), LocalizedText.totalCrcAlignmentErrors.join(new String[0]), false, true);
	/**
	 * Public so other code can refer to this counter directly; its index is only set once a
	 * PortStatsModel has been constructed, and reading it earlier gives Integer.MIN_VALUE, or an
	 * AssertionError with assertions enabled.
	 */
	public static final StatisticDescriptor outFrames = new StatisticDescriptor(5, 8, StatisticDescriptor.TYPE_GAUGE, Messages.outFramesLabel.join(new String[0]), LocalizedText.totalOutFrames.join(new String[0]), false, true);
	public static final StatisticDescriptor outBytes = new StatisticDescriptor(6, 8, StatisticDescriptor.TYPE_GAUGE, Messages.outBytesLabel.join(new String[0]), LocalizedText.totalShortFramesInvalidCrc.join(new String[0]), false, true);
	public static final StatisticDescriptor inBytes = new StatisticDescriptor(7, 8, StatisticDescriptor.TYPE_GAUGE, Messages.inBytesLabel.join(new String[0]), LocalizedText.totalLongFramesInvalidCrc.join(new String[0]), false, true);
	private static StatisticDescriptor receivedHighPriority = new StatisticDescriptor(8, 8, StatisticDescriptor.TYPE_GAUGE, Messages.receivedHighPriorityLabel.join(new String[0]), LocalizedText.totalReceivedHighPriority.join(new String[0]), false, false);
	private static StatisticDescriptor receivedLowPriority = new StatisticDescriptor(9, 8, StatisticDescriptor.TYPE_GAUGE, Messages.receivedLowPriorityLabel.join(new String[0]), LocalizedText.totalReceivedLowPriority.join(new String[0]), false, false);
	/**
	 * The receive frame-size buckets, from here to framesRx1024Max, occupy six consecutive slots
	 * at offsets 224 to 264.
	 */
	private static StatisticDescriptor framesRx64 = new StatisticDescriptor(10, 8, StatisticDescriptor.TYPE_GAUGE, Messages.framesRx64Label.join(new String[0]), LocalizedText.totalFrames64Rx.join(new String[0]), false, false);
	private static StatisticDescriptor framesRx65To127 = new StatisticDescriptor(11, 8, StatisticDescriptor.TYPE_GAUGE, Messages.framesRx65To127Label.join(new String[0]), LocalizedText.totalFrames65To127Rx.join(new String[0]), false, false);
	private static StatisticDescriptor framesRx128To255 = new StatisticDescriptor(12, 8, StatisticDescriptor.TYPE_GAUGE, Messages.framesRx128To255Label.join(new String[0]), LocalizedText.totalFrames128To255Rx.join(new String[0]), false, false);
	private static StatisticDescriptor framesRx256To511 = new StatisticDescriptor(13, 8, StatisticDescriptor.TYPE_GAUGE, Messages.framesRx256To511Label.join(new String[0]), LocalizedText.totalFrames256To511Rx.join(new String[0]), false, false);
	private static StatisticDescriptor framesRx512To1023 = new StatisticDescriptor(14, 8, StatisticDescriptor.TYPE_GAUGE, Messages.framesRx512To1023Label.join(new String[0]), LocalizedText.totalFrames512To1023Rx.join(new String[0]), false, false);
	private static StatisticDescriptor framesRx1024Max = new StatisticDescriptor(15, 8, StatisticDescriptor.TYPE_GAUGE, Messages.framesRx1024MaxLabel.join(new String[0]), LocalizedText.totalFrames1024MaxRx.join(new String[0]), false, false);
	/**
	 * Starts the transmit-side block, at offset 272 once placed.
	 */
	private static StatisticDescriptor transmittedWithError = new StatisticDescriptor(16, 8, StatisticDescriptor.TYPE_GAUGE, LocalizedText.transmittedWithErrorLabel.join(new String[0]), LocalizedText.totalTransmittedWithError.join(new String[0]), false, true);
	private static StatisticDescriptor droppedExcessiveCollision = new StatisticDescriptor(17, 8, StatisticDescriptor.TYPE_GAUGE, LocalizedText.droppedExcessiveCollisionLabel.join(new String[0]), new StringBuffer().append(LocalizedText.totalDroppedExcessiveCollision.join(new String[0])).append(LocalizedText.excessiveCollisionNote.join(new String[0])).toString(), false, true);
	/**
	 * Public like outFrames, outBytes and inBytes; its index is 288 once placed.
	 */
	public static final StatisticDescriptor description = new StatisticDescriptor(18, 8, StatisticDescriptor.TYPE_GAUGE, LocalizedText.collisionsLabel.join(new String[0]), new StringBuffer().append(LocalizedText.totalCollisionsExperienced.join(new String[0])).append(LocalizedText.collisionsNote.join(new String[0])).toString(), false, true);
	/**
	 * Public; its index is 296 once placed.
	 */
	public static final StatisticDescriptor summary = new StatisticDescriptor(19, 8, StatisticDescriptor.TYPE_GAUGE, LocalizedText.droppedLackTransmitBufferLabel.join(new String[0]), LocalizedText.totalDroppedLackTransmitBuffer.join(new String[0]), false, true);
	private static StatisticDescriptor transmittedHighPriority = new StatisticDescriptor(20, 8, StatisticDescriptor.TYPE_GAUGE, LocalizedText.transmittedHighPriorityLabel.join(new String[0]), LocalizedText.totalTransmittedHighPriority.join(new String[0]), false, false);
	private static StatisticDescriptor transmittedLowPriority = new StatisticDescriptor(21, 8, StatisticDescriptor.TYPE_GAUGE, LocalizedText.transmittedLowPriorityLabel.join(new String[0]), LocalizedText.totalTransmittedLowPriority.join(new String[0]), false, false);
	/**
	 * The transmit frame-size buckets occupy offsets 320 to 360; framesTx1024Max ends at 368, the
	 * record size.
	 */
	private static StatisticDescriptor framesTx64 = new StatisticDescriptor(22, 8, StatisticDescriptor.TYPE_GAUGE, LocalizedText.framesTx64Label.join(new String[0]), LocalizedText.totalFrames64Tx.join(new String[0]), false, false);
	private static StatisticDescriptor framesTx65To127 = new StatisticDescriptor(23, 8, StatisticDescriptor.TYPE_GAUGE, LocalizedText.framesTx65To127Label.join(new String[0]), LocalizedText.totalFrames65To127Tx.join(new String[0]), false, false);
	private static StatisticDescriptor framesTx128To255 = new StatisticDescriptor(24, 8, StatisticDescriptor.TYPE_GAUGE, LocalizedText.framesTx128To255Label.join(new String[0]), LocalizedText.totalFrames128To255Tx.join(new String[0]), false, false);
	private static StatisticDescriptor framesTx256To511 = new StatisticDescriptor(25, 8, StatisticDescriptor.TYPE_GAUGE, LocalizedText.framesTx256To511Label.join(new String[0]), LocalizedText.totalFrames256To511Tx.join(new String[0]), false, false);
	private static StatisticDescriptor framesTx512To1023 = new StatisticDescriptor(26, 8, StatisticDescriptor.TYPE_GAUGE, LocalizedText.framesTx512To1023Label.join(new String[0]), LocalizedText.totalFrames512To1023Tx.join(new String[0]), false, false);
	private static StatisticDescriptor framesTx1024Max = new StatisticDescriptor(27, 8, StatisticDescriptor.TYPE_GAUGE, LocalizedText.framesTx1024MaxLabel.join(new String[0]), LocalizedText.totalFrames1024MaxTx.join(new String[0]), false, false);

	/**
	 * Each construction calls setIndex again on the same static descriptors; the sequence never
	 * changes, so repeated construction gives identical indexes.
	 */
	public PortStatsModel() {
		// Traced offsets: badFramesRx 152, macControlFramesRx 160, categorizerDrops 168,
		// crcAlignmentErrors 176, outFrames 184, outBytes 192, inBytes 200.
		this.statistics.add(PortStatsModel.badFramesRx);
		this.statistics.add(PortStatsModel.macControlFramesRx);
		this.statistics.add(PortStatsModel.categorizerDrops);
		this.statistics.add(PortStatsModel.crcAlignmentErrors);
		this.statistics.add(PortStatsModel.outFrames);
		this.statistics.add(PortStatsModel.outBytes);
		this.statistics.add(PortStatsModel.inBytes);
		// receivedHighPriority 208 and receivedLowPriority 216, then the receive buckets at 224
		// through 264.
		this.statistics.add(PortStatsModel.receivedHighPriority);
		this.statistics.add(PortStatsModel.receivedLowPriority);
		this.statistics.add(PortStatsModel.framesRx64);
		this.statistics.add(PortStatsModel.framesRx65To127);
		this.statistics.add(PortStatsModel.framesRx128To255);
		this.statistics.add(PortStatsModel.framesRx256To511);
		this.statistics.add(PortStatsModel.framesRx512To1023);
		this.statistics.add(PortStatsModel.framesRx1024Max);
		// transmittedWithError 272, droppedExcessiveCollision 280, description 288, summary 296,
		// transmittedHighPriority 304, transmittedLowPriority 312.
		this.statistics.add(PortStatsModel.transmittedWithError);
		this.statistics.add(PortStatsModel.droppedExcessiveCollision);
		this.statistics.add(PortStatsModel.description);
		this.statistics.add(PortStatsModel.summary);
		this.statistics.add(PortStatsModel.transmittedHighPriority);
		this.statistics.add(PortStatsModel.transmittedLowPriority);
		// Transmit buckets at 320, 328, 336, 344, 352 and 360; reordering any add shifts every
		// index after it.
		this.statistics.add(PortStatsModel.framesTx64);
		this.statistics.add(PortStatsModel.framesTx65To127);
		this.statistics.add(PortStatsModel.framesTx128To255);
		this.statistics.add(PortStatsModel.framesTx256To511);
		this.statistics.add(PortStatsModel.framesTx512To1023);
		this.statistics.add(PortStatsModel.framesTx1024Max);
	}

	/**
	 * A new array on each call, in add order; it holds only the 27 counters, with no timestamp
	 * entry.
	 */
	public final StatisticDescriptor[] getStatistics() {
		return this.statistics.toArray();
	}

	public final int getRecordSize() {
		// Equals the StatisticList start of 152 plus 27 counters of 8 bytes each.
		return 368;
	}

	public final int getCategoryCount() {
		// Fixed at 2, not derived from the descriptors.
		return 2;
	}

	public final String getDescription() {
		// Uses the same localized description text as NetworkStatsModel.
		return LocalizedText.portStatsDescription.join(new String[0]);
	}
}
