/*
 * Edits a port's use mode and keeps related columns in step. evaluate reads the mode column.
 * assign writes the mode, resets speed and duplex to their defaults when the mode is NORMAL, and
 * for a slot with a partner publishes to resultSink whether the mode is NORMAL.
 */
package portal.config.ethernet.ce;

import unnamed.CalendarFormatter;
import unnamed.LinkSpeed;
import unnamed.Slot;

import portal.publishers.CellEvaluator;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;

import syviza.definition.EthernetPortUse;
import syviza.definition.EthernetPortDuplex;
import syviza.definition.MibDefinitions;

final class PortAdminRule implements CellEvaluator {
	private ValueSource2 resultSink;

	PortAdminRule(EthernetConfigPanel2 master,
			ValueSource2 resultSink) {
		this.resultSink = resultSink;
	}

	@Override
	public boolean assign(ValueTable rowValues, Object modelValue) {
		PortAdminRule rule;
		ValueTable rowValues1;
		EthernetPortUse newState;
		boolean isModified;
		newState = (EthernetPortUse) modelValue;
		rule = this;
		isModified = rowValues.setValue(
				CePortColumns.PORT_KEYS.mode(), newState);
		rowValues1 = rowValues;
		if (EthernetPortUse.NORMAL
				.equals(newState)) {
			// The setter comes before || isModified so that it always runs. In the other order the
			// write would be skipped once isModified was already true.
			isModified = rowValues1.setValue(
					MibDefinitions.portSpeed,
					LinkSpeed.DEFAULT) || isModified;
			isModified = rowValues1.setValue(
					MibDefinitions.portDuplex,
					EthernetPortDuplex.DEFAULT) || isModified;
		}
		// This check runs on every assignment, even when no column changed, so resultSink is set
		// again each time.
		if (((Slot) rowValues1.getValue(CePortColumns.SLOT))
				.hasPartner()) {
			Boolean isAdminUp;
			isAdminUp = CalendarFormatter
					.toBoolean(EthernetPortUse.NORMAL
							.equals(newState));
			rule.resultSink.setValue(isAdminUp);
		}
		return isModified;
	}

	@Override
	public Object evaluate(ValueTable row) {
		return (EthernetPortUse) row.getValue(CePortColumns.PORT_KEYS.mode());
	}
}
