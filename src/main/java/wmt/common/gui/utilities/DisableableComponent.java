package wmt.common.gui.utilities;

import java.awt.Graphics;

/**
 * A component whose enabled state and painting go through a DisabledPainter; the painter calls
 * back here to set the real state and to paint the component with its focus border.
 */
public interface DisableableComponent
{
	/** Sets the component's real enabled state. */
	void applyEnabled(boolean enabled);

	/** Paints the component as its class would, with its focus border. */
	void paintFocusBorder(Graphics g);
}
