package portal.ui.widgets;

import portal.publishers.ValueSource2;

import unnamed.Refreshable3;

import wmt.common.gui.views.ManagedPanel;

/**
 * Binds a value to the editing state of a panel: the panel is enabled while the value can be read,
 * and, for a Boolean value, while it is true. The binding follows the panel's visibility.
 */
public final class FieldBinder
{
	/** binds the panel to the value, dropping any earlier binding. */
	public final void bind(ManagedPanel panel, ValueSource2 value)
	{
		binder.unbind();
		binder = new ShowingBinder();
		binder.bind(value, panel, new FieldEnableUpdater(panel, value));
	}

	private ShowingBinder binder = new ShowingBinder();
}

/**
 * Enables the panel while the value is readable and not false.
 */
final class FieldEnableUpdater implements Refreshable3
{
	FieldEnableUpdater(ManagedPanel panel, ValueSource2 value)
	{
		this.panel = panel;
		this.value = value;
	}

	public final void getSources()
	{
		boolean enabled = value.isEditable() && !Boolean.FALSE.equals(value.getValue());
		panel.setEnabled(enabled);
	}

	private final ManagedPanel panel;
	private final ValueSource2 value;
}
