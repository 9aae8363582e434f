package wmt.common.gui.utilities;

import java.awt.Graphics;

/**
 * A component whose enabled state and painting go through a DisabledPainter; the painter calls
 * back here to reach the component's own behaviour.
 */
public interface DisabledPaintable
{
	/** Sets the component's real enabled state. */
	void applyEnabled(boolean enabled);

	/** Paints the component as its class would. */
	void paintSuper(Graphics g);
}
