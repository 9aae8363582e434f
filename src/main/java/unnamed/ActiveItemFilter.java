package unnamed;

import wmt.common.framework.ContextId;

/**
 * Accepts context ids that are slots or ring/protection ports.
 */
public final class ActiveItemFilter implements ObjectFilter {
	public final boolean applies(Object value) {
		ContextId contextId;

		// Only slots or ring/protection ids pass; a non-ContextId value throws ClassCastException.
		if (!(contextId = (ContextId)value).isSlot()
			&& !contextId.isRingOrProtection()) {
			return false;
		}

		return true;
	}
}
