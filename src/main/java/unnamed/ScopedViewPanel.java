package unnamed;

import javax.swing.JPanel;

import wmt.common.gui.views.DetailPanel;

/**
 * The system reset of a unit on a special (IDU) connection, where the screen shows no combined
 * diagnostic view: the terminal's modules are listed and the one selected is reset through the
 * reset model. The panel is a data handler, so the reset model is fetched with the screen.
 */
public final class ScopedViewPanel implements PanelProvider
{
	private final DetailPanel panel;

	public ScopedViewPanel(Scope scope)
	{
		panel = new DetailPanel(scope);
	}

	public final JPanel getPanel()
	{
		return panel;
	}
}
