package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Selects an item of a selectable panel list when its timeline panel is pressed.
 */
final class WidgetClickHandler extends MouseAdapter
{
	private final SelectablePanelList owner;
	private final ViewHolder item;

	WidgetClickHandler(SelectablePanelList owner, ViewHolder item)
	{
		this.owner = owner;
		this.item = item;
	}

	public final void mousePressed(MouseEvent event)
	{
		owner.selectItem(item);
	}
}
