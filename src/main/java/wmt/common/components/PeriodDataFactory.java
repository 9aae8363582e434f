/*
 * Turns one table row into a PeriodData. Descriptors 3 to 8 supply the integer statistics, 9 the
 * mean as a double, and 10 the count, so the descriptor array needs at least 11 entries.
 * Descriptors 1 and 2 hold Boolean flags that are negated, so the period is valid only when both
 * are false.
 */
package wmt.common.components;

import portal.publishers.Table;

import unnamed.IntHolder;
import syviza.definition.ObjectDef;

final class PeriodDataFactory implements ComponentFactory {
	public final Model create(Table paramTable, int paramInt,
			ObjectDef[] paramArrayOfESO) {
		return new PeriodData(
				((IntHolder) paramTable.getValue(paramInt, paramArrayOfESO[3]))
						.intValue(), ((IntHolder) paramTable.getValue(paramInt,
						paramArrayOfESO[4])).intValue(),
				((IntHolder) paramTable.getValue(paramInt, paramArrayOfESO[5]))
						.intValue(), ((IntHolder) paramTable.getValue(paramInt,
						paramArrayOfESO[6])).intValue(),
				((IntHolder) paramTable.getValue(paramInt, paramArrayOfESO[7]))
						.intValue(), ((IntHolder) paramTable.getValue(paramInt,
						paramArrayOfESO[8])).intValue(),
				((IntHolder) paramTable.getValue(paramInt, paramArrayOfESO[9]))
						.doubleValue(), ((IntHolder) paramTable.getValue(
						paramInt, paramArrayOfESO[10])).intValue(), !((Boolean) paramTable
						.getValue(paramInt, paramArrayOfESO[1])).booleanValue(), !((Boolean) paramTable
						.getValue(paramInt, paramArrayOfESO[2])).booleanValue());
	}
}
