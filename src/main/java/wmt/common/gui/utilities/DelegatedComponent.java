package wmt.common.gui.utilities;

import java.awt.Graphics;

/**
 * A component whose enabled state and painting go through a DisabledPainter; the painter calls
 * the Internal methods to reach the component's own behaviour.
 */
public interface DelegatedComponent
{
	/** Sets the component's real enabled state. */
	void setEnabledInternal(boolean enabled);

	/** Paints the component as its class would. */
	void paintInternal(Graphics g);
}
