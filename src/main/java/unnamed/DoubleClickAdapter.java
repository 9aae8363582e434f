/*
 * Calls the target's activate on a mouse press whose click count is above one, so double and later
 * clicks trigger it.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class DoubleClickAdapter extends MouseAdapter
{
	private ClickTarget target;

	DoubleClickAdapter(ClickTarget target)
	{
		this.target = target;
	}

	public final void mousePressed(MouseEvent e)
	{
		if (e.getClickCount() > 1)
		{
			target.activate();
		}
	}
}
