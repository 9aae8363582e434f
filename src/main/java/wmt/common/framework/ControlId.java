/*
 * Identifies one control by a TextToken name plus an integer index, so several instances of the
 * same kind of control can be told apart within a context. Equality and hashing use both fields,
 * which makes instances usable as map or set keys. The class also holds shared TextToken constants
 * for the timer, loop, line and ring controls, which callers pass in as names.
 */
package wmt.common.framework;

import unnamed.LocalizedText;
import unnamed.Messages;

public final class ControlId {
	static {
		new TextToken(Messages.radioLoopbackSelectable.format(new String[0]));
		new TextToken(Messages.radioLoopbackRadioFacing.format(new String[0]));
		new TextToken(Messages.radioLoopbackLineFacing.format(new String[0]));
		new TextToken(LocalizedText.radioAis.format(new String[0]));
		new TextToken(LocalizedText.radioDisableTx.format(new String[0]));
	}

	public final static TextToken TIMER_CONTROL = new TextToken(LocalizedText.timerControl.format(new String[0]));
	public final static TextToken LOOP_CONTROL = new TextToken(LocalizedText.loopControl.format(new String[0]));
	public final static TextToken LINE_CONTROL = new TextToken(LocalizedText.lineControl.format(new String[0]));
	public final static TextToken RING_CONTROL_SECONDARY = new TextToken("RingControlSecondary");
	public final static TextToken RING_CONTROL_PRIMARY = new TextToken("RingControlPrimary");

	static {
		new TextToken("TribLoopbackSelectable");
		new TextToken("TribLoopbackRadioFacing");
		new TextToken("TribLoopbackLineFacing");
		new TextToken("TribAis");
	}

	/**
	 * equals and hashCode both dereference this, so it must not be null.
	 */
	private final TextToken name;
	private final int index;

	/**
	 * Convenience method for controls that have only one instance per context
	 */
	public ControlId(final TextToken name) {
		// Single-instance controls all get index 0, so two such ids with the same name are equal.
		this(name, 0);
	}

	/**
	 * Constructor
	 *
	 * @param index the unique index for the control set
	 */
	public ControlId(final TextToken name, final int index) {
		this.name = name;
		this.index = index;
	}

	public String toString() {
		return "ControlId:"+name+" "+index;
	}

	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		final ControlId other = (ControlId)o;
		// The cheap int comparison runs before the name comparison; both must match for equality.
		if (index != other.index) {
			return false;
		}
		if (!name.equals(other.name)) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		int result;
		// For example, a name hashing to 10 with index 2 gives 10 * 29 + 2 = 292.
		result = name.hashCode() * 29 + index;
		return result;
	}
}
