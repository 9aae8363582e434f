/*
 * Evaluates to the largest value in the enabled column across all port table rows; the maximum
 * starts at 0, so an empty table or only negative values give 0.
 */
package portal.config.ethernet.ce;

import portal.publishers.Evaluator2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

import unnamed.ValueHolder3;

final class MaxPortIndex implements Evaluator2 {
	
	public final Object evaluate(ValueSource2[] ads) {
		int k = 0;

		for (int i = 0; i < this.portTable.getRowCount(); i++) {
			k = Math.max(k, ((Integer) this.portTable.getValue(i,
                    PortRangeConfig.ENABLED_COLUMN)).intValue());
		}

		return ValueHolder3.boxInt(k);
	}
	
	MaxPortIndex(Table ps) {
		portTable = ps;
	}
 
	
	private Table portTable;
}
