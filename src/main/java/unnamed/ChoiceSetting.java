/*
 * Groups two managed settings into one BindingSet that getValue hands out: an integer enable flag
 * and a TributaryDirection enumeration. Both use the same communicator, and the set is built on
 * the given state listener.
 */
package unnamed;

import syviza.definition.MibDefinitions;

public final class ChoiceSetting implements ValueSupplier3 {
	private final BindingSet choices;
	private final ManagedIntegerField flag;
	private final ManagedEnumeration selection;

	public ChoiceSetting(final StateListener2 stateListener, final DottedValue communicator) {
		choices = new BindingSet(stateListener);
		flag = new ManagedIntegerField(LocalizedText.tributaryPmEnabled.join(), MibDefinitions.tributaryPmEnabledDefinition, communicator);
		selection = new ManagedEnumeration(TributaryDirection.TABLE, LocalizedText.tributaryPmDirection.join(), MibDefinitions.tributaryPmDirectionDefinition, communicator, TributaryDirection.DEFAULT);

		choices.add(flag);
		choices.add(selection);
	}

	public final BindingSet getValue() {
		return choices;
	}

	public final boolean isActive() {
		// Any non-zero stored value counts as active, so the -1 written by setActive reads back as
		// true.
		return flag.get() != 0;
	}

	public final void setActive(final boolean flag) {
		// Enabling writes -1, not 1, and disabling writes 0.
		this.flag.set(flag ? -1 : 0);
	}

	public final void setSelection(final TributaryDirection selection) {
		this.selection.setValue(selection);
	}

	public final TributaryDirection getSelection() {
		return (TributaryDirection) selection.getValue();
	}
}
