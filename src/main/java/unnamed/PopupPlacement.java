/*
 * Computes where a popup should sit beside a component inside a panel, in the panel's coordinates.
 * Every method recomputes the component's position through ValidatedRowPredicate.relativeLocation,
 * so results follow the current layout. The source supplies the component and two offsets: one
 * added to its top and one taken off its bottom. getTopPoint and getBottomPoint climb to the
 * component's ancestor that is a direct child of the panel and use that ancestor's top or bottom
 * edge, at the component's horizontal centre.
 */
package unnamed;

import java.awt.Component;
import java.awt.Point;

import javax.swing.JPanel;

public final class PopupPlacement implements PlacementSource
{
	private final ViewContainer source;
	private final JPanel panel;

	public PopupPlacement(JPanel aParent, ViewContainer aSource)
	{
		panel = aParent;
		source = aSource;
	}

	public int getMiddle()
	{
		// Integer midpoint that rounds down: a top of 10 and a bottom of 25 give 17.
		return (getTop() + getBottom()) / 2;
	}

	public boolean isOnLeftHalf()
	{
		Point aPoint = ValidatedRowPredicate.relativeLocation(panel, source.getComponent());
		// Compares the component's left edge, not its centre, with half the panel width.
		return aPoint.x < panel.getWidth() / 2;
	}

	public boolean isFixed()
	{
		return false;
	}

	public int getTop()
	{
		return ValidatedRowPredicate.relativeLocation(panel, source.getComponent()).y + source.getColumnIndex();
	}

	public int getBottom()
	{
		return ValidatedRowPredicate.relativeLocation(panel, source.getComponent()).y
				+ source.getComponent().getSize().height - source.getRowIndex();
	}

	public Point getTopPoint()
	{
		int x = ValidatedRowPredicate.relativeLocation(panel, source.getComponent()).x
				+ source.getComponent().getWidth() / 2;
		Component testComponent = source.getComponent();
		// If no ancestor is a direct child of the panel, the loop ends at null and the point falls
		// back to y = 0.
		while(testComponent != null && testComponent.getParent() != panel)
			testComponent = testComponent.getParent();
		if(testComponent == null)
			return new Point(x, 0);
		return new Point(x, testComponent.getY());
	}

	public boolean isNearerTop()
	{
		Point aTop = getTopPoint();
		Point aBottom = getBottomPoint();
		int myY = ValidatedRowPredicate.relativeLocation(panel, source.getComponent()).y;
		// Equal distances count as nearer the top.
		return Math.abs(aTop.y - myY) <= Math.abs(aBottom.y - myY);
	}

	public Point getBottomPoint()
	{
		int x = ValidatedRowPredicate.relativeLocation(panel, source.getComponent()).x
				+ source.getComponent().getWidth() / 2;
		Component testComponent = source.getComponent();
		while(testComponent != null && testComponent.getParent() != panel)
			testComponent = testComponent.getParent();
		if(testComponent == null)
			return new Point(x, 0);
		return new Point(x, testComponent.getY() + testComponent.getHeight());
	}

	/** Whether the component is nearer the top of its row, as isNearerTop. */
	public boolean isTop()
	{
		return isNearerTop();
	}

	/** The top of the component, as getTop. */
	public int getTopEdge()
	{
		return getTop();
	}

	/** The bottom of the component, as getBottom. */
	public int getBottomEdge()
	{
		return getBottom();
	}
}
