package wmt.common.gui.utilities;

import java.awt.Graphics;

/**
 * A component whose enabled state and painting go through a DisabledPainter; the painter calls
 * the Direct methods to reach the component's own behaviour.
 */
public interface DelegatedPaintable
{
	/** Sets the component's real enabled state. */
	void setEnabledDirect(boolean enabled);

	/** Paints the component as its class would. */
	void paintDirect(Graphics g);
}
