package portal.diagnostics.ethernet;

import java.awt.Point;
import java.awt.Rectangle;

import unnamed.PositionProvider;

/**
 * This class provides the chart connector anchor point.
 */
final class EthernetAnchorPoint implements PositionProvider {
	private EthernetStatusPanel owner;
	
	/**
	 * Constructor.
	 * @param owner -- the owner
	 */
	EthernetAnchorPoint(EthernetStatusPanel owner) {
		super();
		this.owner = owner;
	}
	
	/**
	 * Test if the anchor point will be used.
	 * @return TRUE if the anchor point exists
	 */
	public final boolean isActive() {
		return owner.tableModel.isActive();
	}
	
	/**
	 * Get the position to link to.
	 * The anchor is on the right edge unless the table is placed left or right, then on the left edge.
	 * @return the position
	 */
	public final Point getPoint() {
		final EthernetStatusPanel owner = this.owner;
		final Rectangle bounds = owner.mainPanel.getBounds();
		final int x;
		// When the table is placed neither left nor right, the anchor is on the panel's right
		// edge, otherwise on its left edge.
		if(!owner.tableModel.isLeftPlaced() && !owner.tableModel.isRightPlaced()) {
			x = bounds.x + bounds.width;
		} else {
			x = bounds.x;
		}
		// The anchor is vertically centered: bounds at y 10 with height 40 give y 30.
		return new Point(x, bounds.y + (bounds.height / 2));
	}
}
