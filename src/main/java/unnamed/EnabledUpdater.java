package unnamed;

import portal.publishers.ValueSource2;

/**
 * Enables or disables an item of a selectable panel list as the item's enabled state changes;
 * an item whose state is not read yet is disabled.
 */
final class EnabledUpdater implements Refreshable3
{
	private final SelectablePanelList owner;
	private final ViewHolder item;

	EnabledUpdater(SelectablePanelList owner, ViewHolder item)
	{
		this.owner = owner;
		this.item = item;
	}

	public final void getSources()
	{
		ValueSource2 source = item.model.enabledSource();
		boolean enabled = source.hasValue() && Boolean.TRUE.equals(source.getValue());
		item.getComponent().setEnabled(enabled);
		item.controller.getRightPanel().setEnabled(enabled);
	}
}
