package unnamed;

import syviza.definition.MibDefinitions;
import wmt.common.framework.AddressedTarget;
import wmt.common.framework.Locatable;

/**
 * Reads the XP4 MTU option from the terminal into the toggle, and writes the toggle's value back.
 */
public final class ToggleOptionTask extends AbstractSessionTask {

	private final Toggleable option;

	public ToggleOptionTask(String name, AddressedTarget target, Locatable locatable, Toggleable option) {
		super(name, target, locatable);
		ContextValidator.requireNonNull(option);
		this.option = option;
	}

	protected final void onPrepare(Transaction transaction) {
		transaction.addEntry(new IntegerValue(getOkResult(), MibDefinitions.ipConfigXp4MtuEnable, 0));
	}

	protected final void onSend(Transaction transaction) {
		IntegerValue value = new IntegerValue(getFailResult(), MibDefinitions.ipConfigXp4MtuEnable, 0);
		value.setInt(option.isValue() ? 1 : 0);
		transaction.addEntry(value);
	}

	protected final void onReply(Transaction transaction) {
		finish();
	}

	protected final void onStatus(Object[] values) {
		option.setValue(((IntegerValue) values[0]).getValue() != 0);
		finish();
	}
}
