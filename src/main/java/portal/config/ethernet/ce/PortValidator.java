/*
 * Checks a table row against the TPID settings, for any row after the first where the property
 * table's containsRow check on j with both TPID keys passes. The name and value are read from row
 * i - 1. A not-in-VLAN-membership message carrying the value and the name is added when
 * TpidSettingsPanel.containsTpid rejects them. Row 0 always yields an empty result.
 */
package portal.config.ethernet.ce;

import portal.publishers.Table;

import unnamed.IntHolder;
import unnamed.LocalizedText;
import unnamed.RowValidator;

import wmt.common.framework.ModuleType;
import wmt.common.framework.TypedName;
import wmt.common.framework.ValidationResult;

import syviza.definition.ParameterKeys;

final class PortValidator implements RowValidator {
	
	public final ValidationResult validate(Table table, int i, int j) {
		ValidationResult result = new ValidationResult();
		if (i > 0 && (outer.propertyTable).containsRow(j, ParameterKeys.tpidName, ParameterKeys.tpidValue)) {
			String s = (String) table.getValue(i - 1, ParameterKeys.tpidName);
			int k = ((IntHolder) table.getValue(i - 1, ParameterKeys.tpidValue)).intValue();
			if (!TpidSettingsPanel.containsTpid(s, k)) {
				result.add(new TypedName(ModuleType.UNKNOWN, 
						LocalizedText.notInVlanMembership.join(new String[] {
									Integer.toString(k), s
								})));
			}
		}
		return result;
	}


	PortValidator(TpidSettingsPanel panel) {
		outer = panel;
	}
	
	private TpidSettingsPanel outer;

}
