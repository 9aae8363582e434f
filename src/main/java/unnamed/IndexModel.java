package unnamed;

import wmt.common.framework.Locatable;
import wmt.common.framework.DataSource;

/**
 * Polls one integer index from the terminal, such as the latest event log entry, and tells its
 * listeners when the index read changes.
 */
public final class IndexModel extends ModelTableController {

	private final ManagedIntegerField field;
	private int lastValue = -1;

	public IndexModel(final DataSource dispatcher, final PublisherSource context, final Locatable locatable,
			final ManagedIntegerField field, final boolean enabled) {
		super(dispatcher, context, locatable, null);
		this.field = field;
		final BindingSet bindings = new BindingSet(field);
		setModel(bindings);
		setEnabled(enabled);
	}

	/** The index as last read; 0 until the first read. */
	public final int getIndex() {
		return field.get();
	}

	/** Whether the index read differs from the one seen at the last call; remembers the new one. */
	public final boolean hasIndexChanged() {
		final int value = field.get();
		if (value == lastValue)
			return false;
		lastValue = value;
		return true;
	}
}
