package unnamed;

import java.awt.Component;
import java.awt.Point;

/**
 * Where an item layout places its items: the span of a component on screen, at a stacking level,
 * and whether the items in it may be moved sideways.
 */
public final class LayoutBounds {

	private final Component component;
	private final int level;
	private final boolean movable;

	public LayoutBounds(final Component component, final int level, final boolean movable) {
		this.component = component;
		this.level = level;
		this.movable = movable;
	}

	/** The component's top left corner. */
	public final Point getLocation() {
		return component.getLocation();
	}

	public final int getTop() {
		return component.getY();
	}

	public final int getBottom() {
		return component.getY() + component.getHeight();
	}

	/** The stacking level; layouts compare by it. */
	public final int getLevel() {
		return level;
	}

	public final boolean isMovable() {
		return movable;
	}

	public final boolean isVisible() {
		return component.isVisible();
	}
}
