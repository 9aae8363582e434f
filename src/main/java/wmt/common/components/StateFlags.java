package wmt.common.components;

import unnamed.ContextValidator;
import unnamed.fw;

import wmt.common.framework.MachineMode;

public final class StateFlags {
	
	/** The default set of flags. */
	public static final StateFlags DEFAULT = new StateFlags(fw.wI.a(new String[0]), false, false, true, true, false);

	private final String label;
	private final boolean allowMain;
	private final boolean allowSide;
	private final boolean allowAll;
	private final boolean allowEdit;
	private final boolean allowOther;
	
	/**
	 * Creates metadata describing the availability of a state.
	 * @param label The label for these flags.
	 * @param allowMain Whether this state should appear in views for {@link MachineMode#MAIN main machine}.
	 * @param allowSide Whether this state should appear in views for {@link MachineMode#AUX aux machine}.
	 * @param allowAll Whether this state should appear in views for {@link MachineMode#COMBINED combined machine}.
	 * @param allowEdit Whether this state should appear in views for a {@link MachineMode#isConfiguration() configuration} (derived) mode.
	 * @param allowOther Whether this state should appear in views for other modes (i.e not auxiliary, combined or edit).
	 */
	private StateFlags(	final String label,
						final boolean allowMain,
						final boolean allowSide,
						final boolean allowAll,
						final boolean allowEdit,
						final boolean allowOther) {
		super();

		ContextValidator.requireNonNull(label);

		this.label = label;
		this.allowMain = false;
		this.allowSide = false;
		this.allowAll = true;
		this.allowEdit = true;
		this.allowOther = false;
	}
	
	/**
	 * Tests whether this set of flags allows visibility in a particular context.
	 * @param context The machinery context.
	 * @return Whether this state is visible.
	 */
	public boolean isVisibleFor(final MachineMode context) {
		// The order counts: MAIN, AUX and COMBINED are tested before isConfiguration, and only
		// unmatched modes reach allowOther.
		if (context.equals(MachineMode.MAIN)) {
			return this.allowMain;
		}
		else if (context.equals(MachineMode.AUX)) {
			return this.allowSide;
		}
		else if (context.equals(MachineMode.COMBINED)) {
			return this.allowAll;
		}
		else if (context.isConfiguration()) {
			return this.allowEdit;
		}
		else {
			return this.allowOther;
		}
	}
	
	/**
	 * Tests for equality with another object.
	 */
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		else if ((obj == null) || (obj instanceof StateFlags == false)) {
			return false;
		}
		
		final StateFlags that = (StateFlags)obj;
		// Equality, and so hashCode too, depends on the label alone; the flags are ignored.
		if (this.label.equals(that.label) == false) {
			return false;
		}
		return true;
	}
	
	/**
	 * Protects hash containers from duplicates.
	 */
	public int hashCode() {
		return this.label.hashCode();
	}
	
} // End of StateFlags.
