/*
 * Accepts or rejects pairs of a port row and a column key. For the egress tag column a row passes
 * unless its egress tag is untagged or pop-outer-tag. For the TPID value column a row fails only
 * when it accepts only tagged frames and its mode is CASCADE. Any other column passes.
 */
package portal.config.ethernet.ce;

import unnamed.ObjectFilter;
import unnamed.Pair;

import syviza.definition.AcceptedVlanFrameType;
import syviza.definition.EgressTagState;
import syviza.definition.ParameterKeys;
import syviza.definition.EthernetPortUse;

final class ChannelFilter implements ObjectFilter {
	
	
	public final boolean applies(Object param) {
		boolean flag = false;
		Pair pair = (Pair) param;
        if (PortRowMapper.egressTag.equals(pair.second)) {
            if (EgressTagState.untagged.equals(((portal.publishers.ValueTable)pair.first).getValue(ParameterKeys.egressTagProperty)) ||
            	EgressTagState.popOuterTag.equals(((portal.publishers.ValueTable)pair.first).getValue(ParameterKeys.egressTagProperty)))
            	return flag;
            flag = true;
        } else if (ParameterKeys.tpidValue.equals(pair.second)) {
        	if (AcceptedVlanFrameType.ONLY_TAGGED.equals(((portal.publishers.ValueTable)pair.first).getValue(ParameterKeys.acceptedFrameType)) &&
        		EthernetPortUse.CASCADE.equals(((portal.publishers.ValueTable)pair.first).getValue(ParameterKeys.portModeProperty)))
        		return false;
            return true;
        } else {
            return true;
        }		
		
		// Reached only from the egress tag branch, with flag already set to true.
		return flag;
	}

	ChannelFilter(TpidSettingsPanel panel) {
	}

}
