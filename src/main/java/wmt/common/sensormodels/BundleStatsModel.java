/*
 * Describes a bundle statistics record: three 8-byte SUMMARY counters placed from offset 0, plus
 * parallel column and name arrays covering four counters including the timestamp. Each constructor
 * call adds the shared static descriptors to its own StatisticList, which sets their indexes, and
 * getStatistics returns them in that add order.
 */
package wmt.common.sensormodels;

import portal.publishers.Column;
import portal.publishers.NamedColumn;

import unnamed.LocalizedText;

public final class BundleStatsModel implements StatisticsModel {
	private static Column inFramesCounter = new NamedColumn("BUNDLE_IN_FRAMES", false);
	private static Column inFrameErrorsCounter = new NamedColumn("BUNDLE_IN_FRAME_ERRORS", false);
	private static Column outFramesCounter = new NamedColumn("BUNDLE_OUT_FRAMES", false);
	/**
	 * Fourth counter column, paired with the elapsed-seconds entry of counterNames; no
	 * StatisticDescriptor is built for it.
	 */
	private static Column timestampCounter = new NamedColumn("TIEMSTAMP", false);

	public BundleStatsModel() {
		// Add order sets the offsets, not the numbers 1, 3, 2 passed to the descriptors: in frames
		// at 0, out frames at 8, in frame errors at 16, so the default getTimeOffset gives 24.
		statistics.add(BundleStatsModel.inFramesStatistic);
		this.statistics.add(BundleStatsModel.outFramesStatistic);
		this.statistics.add(BundleStatsModel.inFrameErrorsStatistic);
	}
	
	public static Column[] counters = { BundleStatsModel.inFramesCounter, BundleStatsModel.inFrameErrorsCounter, BundleStatsModel.outFramesCounter,
			BundleStatsModel.timestampCounter };
	public static String[] counterNames = { LocalizedText.inFrames.join(new String[0]), LocalizedText.inFrameErrors.join(new String[0]),
			LocalizedText.outFrames.join(new String[0]), LocalizedText.elapsedSeconds.join(new String[0]) };
	/**
	 * Initialized before the constructor body runs even though it is declared after it, as Java
	 * runs instance field initializers first.
	 */
	private final StatisticList statistics = new StatisticList(0);
	private static StatisticDescriptor inFramesStatistic = new StatisticDescriptor(1, 8, StatisticDescriptor.TYPE_SUMMARY,
			"In Frames", "In Frames", false, false);
	private static StatisticDescriptor inFrameErrorsStatistic = new StatisticDescriptor(2, 8, StatisticDescriptor.TYPE_SUMMARY,
			"In Frame Errors", "In Frame Errors", false, false);
	private static StatisticDescriptor outFramesStatistic = new StatisticDescriptor(3, 8, StatisticDescriptor.TYPE_SUMMARY,
			"Out Frames", "Out Frames", false, false);

	public final StatisticDescriptor[] getStatistics() {
		return this.statistics.toArray();
	}

	public final int getRecordSize() {
		return 56;
	}

	public final int getCategoryCount() {
		return 3;
	}

	public final String getDescription() {
		return LocalizedText.trib.join(new String[0]);
	}
}
