/*
 * A layout manager that puts each child on row y = 0, horizontally lined up with a partner
 * component named in its ComponentEntry constraint. paintConnectors draws a vertical line from
 * each visible child down to its partner. Constraints must come through addLayoutComponent with a
 * ComponentEntry, because the name-based add asserts false. Minimum and preferred sizes have zero
 * width and the tallest child's minimum height.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.LayoutManager2;
import java.awt.Point;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

final class ConnectorLayout implements LayoutManager2 {
	/**
	 * Maps each child JComponent to its ComponentEntry. The entry is dropped when the child is
	 * removed.
	 */
	private Map componentConstraints = new HashMap();

	ConnectorLayout() {
	}

	public final void removeLayoutComponent(final Component component2) {
		componentConstraints.remove(component2);
	}

	public final void layoutContainer(final Container parent) {
		final Component[] componentArray = parent.getComponents();
		for(int i = 0, n = componentArray.length; i < n; i++) {
			final Component component = componentArray[i];
			// Every child must have been added with a ComponentEntry, because the entry's partner
			// is used at once.
			final ComponentEntry entry = (ComponentEntry) componentConstraints.get(component);
			final Point location = ValidatedRowPredicate.relativeLocation(parent,entry.component);
			// x is the partner's position relative to the parent plus the entry's index. For
			// example, a partner at x = 40 and index 10 give 50.
			int location2 = location.x + entry.index;

			// The scan covers every entry, not just this child's, and repeats for each child.
			boolean some = false;
			for(Iterator iterator = componentConstraints.values().iterator(); iterator.hasNext();) {
				if(((ComponentEntry)iterator.next()).enabled) {
					some = true;
				}
			}
			// when any entry is enabled, the others are shifted to the left
			if(some && !entry.enabled) {
				// For example, a disabled child 20 px wide moves 30 px left when any entry is
				// enabled.
				location2 -= component.getPreferredSize().width * 3 / 2;
			}

			component.setLocation(location2, 0);
			// Each child takes its preferred size, whatever the container's size.
			component.setSize(component.getPreferredSize());
		}
	}

	public final void addLayoutComponent(final String name, final Component comp) {
		assert false;
	}

	public final Dimension minimumLayoutSize(final Container parent) {
		// Width stays 0, and height becomes the largest minimum height among the children.
		final Dimension size = new Dimension(0, 0);
		final Component[] componentArray = parent.getComponents();
		for(int i = 0, n = componentArray.length; i < n; i++) {
			final Component component = componentArray[i];
			final Dimension minimumSize = component.getMinimumSize();
			size.height = Math.max(size.height, minimumSize.height);
		}
		return size;
	}

	public final Dimension preferredLayoutSize(final Container parent) {
		return minimumLayoutSize(parent);
	}

	public final float getLayoutAlignmentX(final Container target) {
		return 0;
	}

	public final float getLayoutAlignmentY(final Container target) {
		return 0;
	}

	public final void invalidateLayout(final Container target) {
	}

	public final Dimension maximumLayoutSize(final Container target) {
		return null;
	}

	public final void addLayoutComponent(final Component comp, final Object constraints) {
		// The casts mean a child must be a JComponent and its constraint a ComponentEntry.
		componentConstraints.put((JComponent) comp, (ComponentEntry) constraints);
	}

	/**
	 * Draws with a half-transparent dark blue 2-pixel stroke. Points are moved into the panel's
	 * space by subtracting the panel's absolute location.
	 */
	public final void paintConnectors(final JPanel parent, final Graphics2D g) {
		g.setColor(new Color(0, 0, 64, 128));
		g.setStroke(new BasicStroke(2.0f));
		final Point origin = ValidatedRowPredicate.absoluteLocation(parent);
		for(final Iterator iterator = componentConstraints.keySet().iterator(); iterator.hasNext();) {
			final JComponent comp1 = (JComponent)iterator.next();
			if(comp1.isVisible()) {
				final ComponentEntry entry = (ComponentEntry) componentConstraints.get(comp1);
				final JComponent comp2 = entry.component;
				final Point loc1 = ValidatedRowPredicate.subtract(ValidatedRowPredicate.absoluteLocation(comp1), origin);
				final Dimension size1 = comp1.getSize();
				// The border must be a LineBorder or null. Its thickness lifts the start point so
				// the line begins inside the border.
				final LineBorder border = (LineBorder) comp1.getBorder();
				final int borderThickness = border == null ? 0 : border.getThickness();
				final Point loc2 = ValidatedRowPredicate.subtract(ValidatedRowPredicate.absoluteLocation(comp2), origin);
				final Dimension size2 = comp2.getSize();
				// the connector is drawn vertically below the centre of the first component
				final Point p1 = new Point(loc1.x + size1.width / 2, loc1.y + size1.height + 1 - borderThickness);
				// For example, a child at y = 0, 20 high, with a 1-pixel border starts at y = 20.
				// A partner at y = 50, 30 high, ends the line at y = 60.
				final Point p2 = new Point(p1.x, loc2.y + size2.height / 3);
				g.drawLine(p1.x, p1.y, p2.x, p2.y);
			}
		}
	}
}
