package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import wmt.common.framework.ProtectionType;

/**
 * Builds the NameMap of a unit's channels: while the unit is protected, the main and alternate
 * channel sets take the names that the protection type gives its primary and secondary sides
 * (for example "Main" and "Alternate"); otherwise every channel keeps its own display name.
 */
final class ProtectionFunction implements Evaluator2 {
	private final SlotProtectionManager protectionManager;

	/** The environment, scope and module lookup are operands of the publisher, not read here. */
	ProtectionFunction(ContextId environment, Scope scope, Factories factories, SlotProtectionManager protectionManager) {
		this.protectionManager = protectionManager;
	}

	public final Object evaluate(ValueSource2[] sources) {
		Map names = new HashMap();
		ProtectionType plan = protectionManager.getProtectionInfo2(ContextId.prot0).getPlan();
		if (plan.isProtected() && plan.getPrimaryName() != null && plan.getSecondaryName() != null) {
			names.put(ChannelType2.ETH_TDM_AUX_WAYSIDE, plan.getPrimaryName());
			names.put(ChannelType2.ETH_TDM_AUX_WAYSIDE_ALT, plan.getSecondaryName());
		}
		return new NameMap(names);
	}
}
