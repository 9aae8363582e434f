package unnamed;

/**
 * Shows or hides an item of a selectable panel list as the item's visible state changes; an item
 * whose state is not read yet stays shown.
 */
final class VisibilityUpdater6 implements Refreshable3
{
	private final SelectablePanelList owner;
	private final ViewHolder item;

	VisibilityUpdater6(SelectablePanelList owner, ViewHolder item)
	{
		this.owner = owner;
		this.item = item;
	}

	public final void getSources()
	{
		item.getComponent().setVisible(SelectablePanelList.isItemVisible(item));
		owner.getView().validate();
	}
}
