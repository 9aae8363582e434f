package wmt.common.components;

import portal.publishers.Table;
import syviza.definition.ObjectDef;

/**
 * Builds a HighLowValue from one table row: columns 14 to 16 give the bit error ratio minimum,
 * maximum and mean, and columns 1 and 2 are negated into the two validity flags.
 */
final class ThresholdRangeFactory implements ComponentFactory {
	public final Model create(Table table, int row, ObjectDef[] columns) {
		return new HighLowValue(ScaleRangeFactory.number(table.getValue(row, columns[14])),
				ScaleRangeFactory.number(table.getValue(row, columns[15])),
				ScaleRangeFactory.number(table.getValue(row, columns[16])),
				!ScaleRangeFactory.flag(table.getValue(row, columns[1])),
				!ScaleRangeFactory.flag(table.getValue(row, columns[2])));
	}
}
