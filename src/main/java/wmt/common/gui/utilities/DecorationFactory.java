package wmt.common.gui.utilities;

import javax.swing.JComponent;
import javax.swing.border.Border;

import portal.diagnostics.ethernet.PanelHolder;

/**
 * Decorates the panel of a panel holder for its place on screen: the port panels get the portal's
 * panel border. create hands back the holder's primary panel, or its secondary one, so decorated.
 */
public final class DecorationFactory
{
	/** The decoration of a port's settings panel. */
	public static final DecorationFactory PORT_PANEL = new DecorationFactory(PortalLookAndFeel.getPanelBorder());

	private final Border border;

	public DecorationFactory(Border border)
	{
		this.border = border;
	}

	public JComponent create(PanelHolder holder, boolean secondary)
	{
		JComponent panel = secondary ? holder.getSecondaryPanel() : holder.getPrimaryPanel();
		if(panel != null) { panel.setBorder(border); }
		return panel;
	}
}
