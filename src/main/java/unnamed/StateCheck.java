/*
 * Evaluates to true while the owner's protection mode is not enabled. Otherwise it evaluates to
 * whether the current protection mode is among the modes allowed for the protection kind.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import syviza.definition.ProtectionKind;

final class StateCheck implements Evaluator2 {
	private PortTableFactory owner;

	StateCheck(final PortTableFactory outer, final ValueSource2 flagSource, final ValueSource2 protSource) {
		this.owner = outer;
		this.flagSource = flagSource;
		this.valueSource = protSource;
	}

	private ValueSource2 flagSource;

	private ValueSource2 valueSource;

    public final Object evaluate(final ValueSource2[] args) {
        if (!((ProtectionMode) owner.modeSource.getValue()).isEnabled()) {
            return CalendarFormatter.toBoolean(true);
        }
		final ProtectionKind protKind = (ProtectionKind) flagSource.getValue();
		final ProtectionMode state = (ProtectionMode) valueSource.getValue();
		// The alternate and second-alternate kinds check against alternateModes, and every other
		// kind against standardModes. The loop compares with equals, so a null state gives false.
		final ProtectionMode[] rrStates = protKind.equals(ProtectionKind.alternateKind)||protKind.equals(ProtectionKind.secondAlternateKind)
				? ProtectionMode.alternateModes : ProtectionMode.standardModes;

		for (int ix = 0; ix < rrStates.length; ix++) {
			if (rrStates[ix].equals(state)) {
				return CalendarFormatter.toBoolean(true);
			}
		}
		return CalendarFormatter.toBoolean(false);
	}
}
