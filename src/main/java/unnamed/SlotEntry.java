package unnamed;

import wmt.common.framework.ContextId;

/**
 * A slot as a list or the protection map holds it: the slot itself and, for an alias, the
 * context it links to.
 */
public final class SlotEntry {
	private final Slot slot;
	private final ContextId target;

	public SlotEntry(Slot slot, ContextId target) {
		this.slot = slot;
		this.target = target;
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
}
