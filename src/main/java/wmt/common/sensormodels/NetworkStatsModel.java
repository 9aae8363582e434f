/*
 * Describes a 512-byte network port statistics record. A static block builds one shared TOTAL-type
 * descriptor per counter, and each constructor call places them into a StatisticList starting at
 * offset 16, inserting gaps with advance, so each descriptor's index is fixed by that sequence.
 * getStatistics returns the placed descriptors in add order.
 */
package wmt.common.sensormodels;

import portal.publishers.NamedColumn;

import unnamed.LocalizedText;
import unnamed.Messages;

public final class NetworkStatsModel implements StatisticsModel {

	/**
	 * Starts at 16, so the first counter sits at byte 16; the gaps added in the constructor bring
	 * the end to exactly 512, the value getRecordSize returns.
	 */
	private final StatisticList statistics = new StatisticList(16);
	/**
	 * Public descriptors can be read by other code, but their index is only set once a
	 * NetworkStatsModel has been constructed; before that getIndex returns Integer.MIN_VALUE, or
	 * throws AssertionError when assertions are enabled.
	 */
	public static final StatisticDescriptor frameCount;
	public static final StatisticDescriptor byteCount;
	public static final StatisticDescriptor errorCount;
	public static final StatisticDescriptor dropCount;
	public static final StatisticDescriptor crcErrorCount;
	public static final StatisticDescriptor runtCount;
	public static final StatisticDescriptor giantCount;
	public static final StatisticDescriptor collisionCount;
	public static final StatisticDescriptor lateCollisionCount;
	/**
	 * Private, unlike its neighbours, so it is reachable only through getStatistics.
	 */
	private static StatisticDescriptor outLateCollision;
	public static final StatisticDescriptor pauseCount;
	public static final StatisticDescriptor alignmentCount;
	private static StatisticDescriptor outHalfDuplexCollision;
	private static StatisticDescriptor outHalfDuplexBusy;
	public static final StatisticDescriptor multicastCount;
	public static final StatisticDescriptor broadcastCount;
	public static final StatisticDescriptor unicastCount;
	public static final StatisticDescriptor timestampStatistic;

	/**
	 * Returns a new array on each call, in the order the constructor added descriptors.
	 */
	public final StatisticDescriptor[] getStatistics() {
		return this.statistics.toArray();
	}

	public final int getRecordSize() {
		return 512;
	}

	/**
	 * Fixed at 2, not derived from the descriptors.
	 */
	public final int getCategoryCount() {
		return 2;
	}

	public final String getDescription() {
		return LocalizedText.portStatsDescription.join(new String[0]);
	}

	static {
		new NamedColumn("NCM_MLPPP_BUNDLE_STATS_PACKED_DATA", false);
		// The final static fields have no initializers, so they must all be assigned in this
		// static block, before any instance exists; every instance shares the same objects.
		frameCount = new StatisticDescriptor(1, 8, StatisticDescriptor.TYPE_TOTAL, Messages.inBytesLabel.join(new String[0]),
				LocalizedText.inFramesReceived.join(new String[0]), false, false);
		byteCount = new StatisticDescriptor(2, 8, StatisticDescriptor.TYPE_TOTAL, Messages.byteCountLabel.join(new String[0]),
				LocalizedText.rxErrorEventsSeen.join(new String[0]), false, false);
		errorCount = new StatisticDescriptor(3, 8, StatisticDescriptor.TYPE_TOTAL, Messages.outBytesLabel.join(new String[0]),
				LocalizedText.crcErrorEvents.join(new String[0]), false, false);
		dropCount = new StatisticDescriptor(4, 8, StatisticDescriptor.TYPE_TOTAL, Messages.outFramesLabel.join(new String[0]),
				LocalizedText.undersizeFramesReceived.join(new String[0]), false, false);
		crcErrorCount = new StatisticDescriptor(5, 8, StatisticDescriptor.TYPE_TOTAL, Messages.crcErrorCountLabel.join(new String[0]),
				LocalizedText.bufferUnderrunInstances.join(new String[0]), false, false);
		runtCount = new StatisticDescriptor(6, 8, StatisticDescriptor.TYPE_TOTAL, Messages.runtCountLabel.join(new String[0]),
				LocalizedText.unicastFramesReceived.join(new String[0]), false, false);
		giantCount = new StatisticDescriptor(7, 8, StatisticDescriptor.TYPE_TOTAL, Messages.giantCountLabel.join(new String[0]),
				LocalizedText.multicastFramesReceived.join(new String[0]), false, false);
		collisionCount = new StatisticDescriptor(8, 8, StatisticDescriptor.TYPE_TOTAL, Messages.collisionCountLabel.join(new String[0]),
				LocalizedText.broadcastFramesReceived.join(new String[0]), false, false);
		lateCollisionCount = new StatisticDescriptor(9, 8, StatisticDescriptor.TYPE_TOTAL, Messages.lateCollisionCountLabel.join(new String[0]),
				new StringBuffer().append(LocalizedText.oversizeFramesReceived.join(new String[0])).append(" ").toString(), false, false);
		outLateCollision = new StatisticDescriptor(10, 8, StatisticDescriptor.TYPE_TOTAL, LocalizedText.outLateCollision.join(new String[0]),
				LocalizedText.lateCollisionSeen.join(new String[0]), false, false);
		pauseCount = new StatisticDescriptor(11, 8, StatisticDescriptor.TYPE_TOTAL, LocalizedText.collisionsLabel.join(new String[0]),
				LocalizedText.collisionEventsSeen.join(new String[0]), false, false);
		alignmentCount = new StatisticDescriptor(12, 8, StatisticDescriptor.TYPE_TOTAL, LocalizedText.alignmentCountLabel.join(new String[0]),
				LocalizedText.framesDroppedExcessiveCollision.join(new String[0]), false, false);
		outHalfDuplexCollision = new StatisticDescriptor(13, 8, StatisticDescriptor.TYPE_TOTAL, LocalizedText.outHalfDuplexCollisionLabel.join(new String[0]),
				LocalizedText.outHalfDuplexCollisionDescription.join(new String[0]), false, false);
		outHalfDuplexBusy = new StatisticDescriptor(14, 8, StatisticDescriptor.TYPE_TOTAL, LocalizedText.outHalfDuplexBusyLabel.join(new String[0]),
				new StringBuffer().append(LocalizedText.outHalfDuplexBusyDescription.join(new String[0])).append(" ").toString(), false, false);
		multicastCount = new StatisticDescriptor(15, 8, StatisticDescriptor.TYPE_TOTAL, LocalizedText.multicastCountLabel.join(new String[0]),
				LocalizedText.multicastCountDescription.join(new String[0]), false, false);
		broadcastCount = new StatisticDescriptor(16, 8, StatisticDescriptor.TYPE_TOTAL, LocalizedText.broadcastCountLabel.join(new String[0]),
				LocalizedText.broadcastCountDescription.join(new String[0]), false, false);
		unicastCount = new StatisticDescriptor(17, 8, StatisticDescriptor.TYPE_TOTAL, LocalizedText.unicastCountLabel.join(new String[0]),
				LocalizedText.unicastCountDescription.join(new String[0]), false, false);
		timestampStatistic = new StatisticDescriptor(18, 8, StatisticDescriptor.TYPE_TOTAL, LocalizedText.timestampLabel.join(new String[0]),
				LocalizedText.timestampDescription.join(new String[0]), false, false);
		new StatisticDescriptor(19, 8, StatisticDescriptor.TYPE_TOTAL, "Timestamp",
				"Timestamp", false, false);
	}

	/**
	 * Each construction calls setIndex again on the shared static descriptors; the sequence never
	 * changes, so they receive the same indexes every time.
	 */
	public NetworkStatsModel() {
		// Traced offsets: frameCount 16, byteCount 24, errorCount 32, dropCount 40, crcErrorCount
		// 48, leaving the running offset at 56.
		this.statistics.add(NetworkStatsModel.frameCount);
		this.statistics.add(NetworkStatsModel.byteCount);
		this.statistics.add(NetworkStatsModel.errorCount);
		this.statistics.add(NetworkStatsModel.dropCount);
		this.statistics.add(NetworkStatsModel.crcErrorCount);
		// Skips 8 bytes, so runtCount starts at 64 rather than 56; removing or resizing any gap
		// shifts every later index.
		this.statistics.advance(8);
		// runtCount 64, giantCount 72, collisionCount 80, lateCollisionCount 88, ending at 96.
		this.statistics.add(NetworkStatsModel.runtCount);
		this.statistics.add(NetworkStatsModel.giantCount);
		this.statistics.add(NetworkStatsModel.collisionCount);
		this.statistics.add(NetworkStatsModel.lateCollisionCount);
		// A 16-byte gap moves the offset from 96 to 112 for outLateCollision.
		this.statistics.advance(16);
		// outLateCollision 112, pauseCount 120, alignmentCount 128, outHalfDuplexCollision 136,
		// outHalfDuplexBusy 144, ending at 152.
		this.statistics.add(NetworkStatsModel.outLateCollision);
		this.statistics.add(NetworkStatsModel.pauseCount);
		this.statistics.add(NetworkStatsModel.alignmentCount);
		this.statistics.add(NetworkStatsModel.outHalfDuplexCollision);
		this.statistics.add(NetworkStatsModel.outHalfDuplexBusy);
		// A 16-byte gap moves the offset from 152 to 168 for multicastCount.
		this.statistics.advance(16);
		// multicastCount 168, broadcastCount 176, unicastCount 184, timestampStatistic 192, ending
		// at 200, which is also what the default getTimeOffset returns.
		this.statistics.add(NetworkStatsModel.multicastCount);
		this.statistics.add(NetworkStatsModel.broadcastCount);
		this.statistics.add(NetworkStatsModel.unicastCount);
		this.statistics.add(NetworkStatsModel.timestampStatistic);
		// A final 312-byte pad: 200 + 312 = 512, matching getRecordSize; advance only moves the
		// offset, so the pad adds no entry to getStatistics.
		this.statistics.advance(312);
	}
}
