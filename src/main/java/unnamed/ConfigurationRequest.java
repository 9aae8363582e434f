/*
 * Session task that reads a MAC address and a configuration index from a target, sends the index
 * held in an IndexHolder, and stores the index read back into that holder. onPrepare adds the two
 * read entries, onSend adds the index entry, and onStatus checks the returned values and then
 * finishes the task.
 */
package unnamed;

import wmt.common.framework.AddressedTarget;
import wmt.common.framework.Locatable;
import syviza.definition.MibDefinitions;

public final class ConfigurationRequest extends AbstractSessionTask {

	private IndexHolder index = null;

	/**
	 * @param label
	 * @param target
	 * @param protocol
	 * @param index
	 */
	public ConfigurationRequest(
		String label,
		AddressedTarget target,
		Locatable protocol,
		IndexHolder index) {

		super(label, target, protocol);

		// A null holder is refused at construction, since onSend and onStatus both use it.
		if (index == null) {
			throw new NullPointerException();
		} else {
			this.index = index;
		}

	}

	protected final void onPrepare(Transaction transactionAttempts) {

		transactionAttempts.addEntry(
			new OctetStringValue(
				getOkResult(),
				MibDefinitions.MAC_ADDRESS,
				0));

		transactionAttempts.addEntry(
			new IntegerValue(
				getOkResult(),
				MibDefinitions.CONFIG_INDEX,
				0));

	}

	protected final void onSend(Transaction transactionAttempts) {

		IntegerValue indexValue =
			new IntegerValue(
				getFailResult(),
				MibDefinitions.CONFIG_INDEX,
				0);

		indexValue.setInt(this.index.getValue());

		transactionAttempts.addEntry(indexValue);

	}

	/**
	 * values[0] is taken as the MAC and values[1] as the index, in the order onPrepare adds them.
	 */
	protected final void onStatus(Object[] values) {

		// the MAC address is only checked for validity
		OctetStringValue macValue = (OctetStringValue) values[0];
		try {
			new MacAddress(macValue.getBytes2());
		} catch (IllegalArgumentException e) {
			new MacAddress(RowIndexed.DEFAULT_BYTES);
			addFormattedError(
				Messages.INVALID_MAC_ADDRESS.format(new String[] {
			}),
				"Invalid/Unknown",
				"false");
		}

		IntegerValue indexValue = (IntegerValue) values[1];
		// An index value rejected by toUnsigned is replaced by the offset of page 0 and reported
		// with the rejected value quoted.
		try {
			this.index.setValue(
				AddressPage.toUnsigned(
					indexValue.getValue()));
		} catch (IllegalArgumentException e1) {
			this.index.setValue(
				AddressPage.page0.getOffset());
			addFormattedError(
				Messages.INVALID_INDEX.format(new String[] {
			}),
				new StringBuffer()
					.append("Invalid/Unknown'")
					.append(indexValue.getValue())
					.append("'")
					.toString(),
				String.valueOf(AddressPage.page0.getOffset()));
		}

		finish();

	}

}
