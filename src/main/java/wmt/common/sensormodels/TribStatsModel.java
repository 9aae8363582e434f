/*
 * Describes a tributary statistics record with four 8-byte HISTOGRAM counters placed from offset
 * 0, and 8 categories. The public counters and counterNames arrays are parallel, and the static
 * block turns each name into a descriptor whose name and description are both that text. Each
 * constructor call then places the shared descriptors in its own StatisticList.
 */
package wmt.common.sensormodels;

import portal.publishers.Column;
import portal.publishers.NamedColumn;

import unnamed.LocalizedText;

public final class TribStatsModel implements StatisticsModel {

	static {
		new NamedColumn("TRIB_NAME", false);
	}
	static private Column inFrames = new NamedColumn("TRIB_IN_FRAMES", false);
	static private Column inFrameErrors = new NamedColumn("TRIB_IN_FRAME_ERRORS", false);
	static private Column inHdlcFrameErrors = new NamedColumn("TRIB_IN_HDLC_FRAME_ERRORS", false);
	static private Column outFrames = new NamedColumn("TRIB_OUT_FRAMES", false);
	static {
		new NamedColumn("TIMESTAMP", false);
	}
	/**
	 * Each instance has its own list; the descriptors it fills are shared static objects.
	 */
	private final StatisticList statistics = new StatisticList(0);
	/**
	 * Entry i of counters matches entry i of counterNames; no timestamp column is included.
	 */
	static public Column[] counters = { TribStatsModel.inFrames, TribStatsModel.inFrameErrors, TribStatsModel.inHdlcFrameErrors, TribStatsModel.outFrames };
	/**
	 * Must be initialized before the static block below, which reads it; static initializers run
	 * in textual order, so moving that block above this line would read null.
	 */
	static public String[] counterNames = { LocalizedText.inFrames.join(new String[0]), LocalizedText.inFrameErrors.join(new String[0]),
			LocalizedText.inE1CrcErrors.join(new String[0]), LocalizedText.outFrames.join(new String[0]) };
	private static StatisticDescriptor inFramesStatistic;
	private static StatisticDescriptor inFrameErrorsStatistic;
	private static StatisticDescriptor inHdlcFrameErrorsStatistic;
	private static StatisticDescriptor outFramesStatistic;

	public final StatisticDescriptor[] getStatistics() {
		return this.statistics.toArray();
	}

	public final int getRecordSize() {
		return 56;
	}

	public final int getCategoryCount() {
		return 8;
	}

	public final String getDescription() {
		return LocalizedText.trib.join(new String[0]);
	}

	static {
		TribStatsModel.inFramesStatistic = new StatisticDescriptor(1, 8, StatisticDescriptor.TYPE_HISTOGRAM, TribStatsModel.counterNames[0],
				TribStatsModel.counterNames[0], false, false);
		TribStatsModel.inFrameErrorsStatistic = new StatisticDescriptor(2, 8, StatisticDescriptor.TYPE_HISTOGRAM, TribStatsModel.counterNames[1],
				TribStatsModel.counterNames[1], false, false);
		TribStatsModel.inHdlcFrameErrorsStatistic = new StatisticDescriptor(3, 8, StatisticDescriptor.TYPE_HISTOGRAM, TribStatsModel.counterNames[2],
				TribStatsModel.counterNames[2], false, false);
		TribStatsModel.outFramesStatistic = new StatisticDescriptor(4, 8, StatisticDescriptor.TYPE_HISTOGRAM, TribStatsModel.counterNames[3],
				TribStatsModel.counterNames[3], false, false);
	}

	public TribStatsModel() {
		// Offsets 0, 8, 16 and 24; the default getTimeOffset gives 32, inside the 56-byte record.
		this.statistics.add(TribStatsModel.inFramesStatistic);
		this.statistics.add(TribStatsModel.inFrameErrorsStatistic);
		this.statistics.add(TribStatsModel.inHdlcFrameErrorsStatistic);
		this.statistics.add(TribStatsModel.outFramesStatistic);
	}
	
}
