package wmt.common.components;

import portal.publishers.Table;
import syviza.definition.ObjectDef;

/**
 * Builds a PeriodRslData from one table row: columns 11 to 13 give the level minimum, maximum and
 * mean, shown on the fixed range -100 to -20, and column 1 is negated into the validity flag.
 */
final class ScaleRangeFactory implements ComponentFactory {
	public final Model create(Table table, int row, ObjectDef[] columns) {
		return new PeriodRslData(number(table.getValue(row, columns[11])),
				number(table.getValue(row, columns[12])),
				number(table.getValue(row, columns[13])), -100.0D, -20.0D,
				!flag(table.getValue(row, columns[1])));
	}

	static double number(Object value) {
		return value instanceof Number ? ((Number) value).doubleValue() : 0.0D;
	}

	static boolean flag(Object value) {
		if (value instanceof Boolean)
			return ((Boolean) value).booleanValue();
		return value instanceof Number && ((Number) value).intValue() != 0;
	}
}
