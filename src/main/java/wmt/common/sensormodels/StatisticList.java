/*
 * Assigns consecutive byte offsets to descriptors as they are added. A running offset starts at
 * the constructor value and grows by each descriptor's size or by explicit gaps.
 */
package wmt.common.sensormodels;

import java.util.ArrayList;
import java.util.List;

public final class StatisticList {
	private List statistics = new ArrayList();
	private int offset;

	public StatisticList(int offset) {
		this.offset = offset;
	}

	public final void add(StatisticDescriptor statistic) {
		// The index is taken before advancing: from offset 16, one add gives index 16 and leaves
		// the offset at 24.
		statistic.setIndex(this.offset);
		this.statistics.add(statistic);
		advance(statistic.getSize());
	}

	public final void addAll(StatisticDescriptor... statistics) {
		for (StatisticDescriptor statistic : statistics) {
			statistic.setIndex(this.offset);
			advance(statistic.getSize());
		}

		// indices follow the given order, and the list receives them in the same order
		for (int i = 0; i < statistics.length; i++) {
			this.statistics.add(statistics[i]);
		}
	}

	public final void advance(int count) {
		// Leaves a gap, so later adds start after it.
		this.offset += count;
	}

	public final StatisticDescriptor[] toArray() {
		return ((StatisticDescriptor[]) this.statistics.toArray(new StatisticDescriptor[this.statistics.size()]));
	}
}
