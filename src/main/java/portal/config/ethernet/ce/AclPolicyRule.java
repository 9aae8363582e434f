/*
 * Maps a row's port duplex and port speed columns to and from one SpeedSetting value: evaluate
 * builds it from the two columns, and assign writes both parts back.
 */
package portal.config.ethernet.ce;

import unnamed.LinkSpeed;
import unnamed.SpeedSetting;

import portal.publishers.CellEvaluator;
import portal.publishers.ValueTable;

import syviza.definition.EthernetPortDuplex;
import syviza.definition.MibDefinitions;

final class AclPolicyRule implements CellEvaluator {
	AclPolicyRule(EthernetConfigPanel2 master) {
	}

	@Override
	public boolean assign(ValueTable rowValues, Object modelValue) {
		ValueTable rowValues1;
		SpeedSetting newValues;
		newValues = (SpeedSetting) modelValue;
		boolean isModified;
		rowValues1 = rowValues;
		// Both setters run even when the first reports a change, because |= does not
		// short-circuit. The result is true if either column changed.
		isModified = rowValues.setValue(
				MibDefinitions.portDuplex, newValues
						.getDuplex());
		isModified |= rowValues1.setValue(
				MibDefinitions.portSpeed, newValues
						.getSpeed());
		return isModified;
	}

	@Override
	public Object evaluate(ValueTable row) {
		return SpeedSetting.of(
				(EthernetPortDuplex) row
						.getValue(MibDefinitions.portDuplex),
				(LinkSpeed) row.getValue(MibDefinitions.portSpeed));
	}
}
