/*
 * Gives a point at the vertical middle of the owner panel's bounds: on the left edge for a
 * channel, otherwise on the right edge. It is active only while settings.isDppSlot is true.
 */
package unnamed;

import java.awt.Point;
import java.awt.Rectangle;

// Anchors at the vertical middle of the panel's left or right edge.
final class SideAnchor implements PositionProvider
{
	private DeviceSettingsPanel owner;
	
	SideAnchor(final DeviceSettingsPanel jn)
	{
		owner = jn;
	}
	
	public boolean isActive()
	{
		return owner.settings.isDppSlot();
	}
	
	public Point getPoint()
	{
		final Rectangle nx = owner.panel.getBounds();
		final int x = owner.settings.isChannel() ? nx.x : nx.x + nx.width;
		// Example: bounds x 10, y 20, width 100 and height 41 give (10, 40) for a channel and
		// (110, 40) otherwise, since the half height rounds down to 20.
		final int y = nx.y + (nx.height / 2);
	
		return new Point(x, y);
	}
}
