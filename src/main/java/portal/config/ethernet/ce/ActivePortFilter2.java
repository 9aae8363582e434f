/*
 * Filters pairs of a port row and an accepted VLAN frame type. A pair without a row passes. A pair
 * is rejected when the row's mode is DPP and frames are only tagged, or when the row is protected
 * and the frame type is anything but ALL.
 */
package portal.config.ethernet.ce;

import portal.publishers.RowMap;

import unnamed.ObjectFilter;
import unnamed.Pair;

import syviza.definition.AcceptedVlanFrameType;
import syviza.definition.EthernetPortUse;
import syviza.definition.ParameterKeys;

final class ActivePortFilter2 implements ObjectFilter {
	
	
	public final boolean applies(Object object) {
		Pair pair = (Pair) object;
		if (pair.first == null) {
			return true;
		} else {
			if ((EthernetPortUse.DPP.equals(((RowMap)pair.first).get(ParameterKeys.modeKey)) && 
					pair.second == AcceptedVlanFrameType.ONLY_TAGGED) || ((Boolean)((RowMap)pair.first).get(ParameterKeys.protectedFlag)).booleanValue() && pair.second != AcceptedVlanFrameType.ALL)
				return false;
			return true;
		}
	}

	
	ActivePortFilter2(TpidSettingsPanel panel) {
	}


}
