package unnamed;

import wmt.common.framework.ContextId;
import wmt.common.framework.RuleType;

/**
 * A slot as a list or the protection map holds it: the slot itself (none for a protection map
 * entry), for an alias the context it links to, and the kind of rule its protection gives it.
 */
public final class SlotEntry {
	private final Slot slot;
	private final ContextId target;

	private final RuleType ruleType;

	public SlotEntry(Slot slot, ContextId target) {
		this(slot, target, RuleType.DEFAULT);
	}

	public SlotEntry(Slot slot, ContextId target, RuleType ruleType) {
		this.slot = slot;
		this.target = target;
		this.ruleType = ruleType;
	}

	public final Slot getSlot() {
		return slot;
	}

	/** The linked context, or null when the slot links nowhere. */
	public final ContextId getTarget() {
		return target;
	}

	public final boolean hasTarget() {
		return target != null;
	}

	/** DEFAULT for an unprotected context; a protected one is grouped, or mirrored in a ring. */
	public final RuleType getRuleType() {
		return ruleType;
	}
}
