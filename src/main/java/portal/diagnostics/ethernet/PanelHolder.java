package portal.diagnostics.ethernet;

import javax.swing.JComponent;

/**
 * Holds the panels shown for one port: the primary panel drawn in the grid and a secondary panel
 * that connectors are drawn to, and is told when its port is selected.
 */
public interface PanelHolder
{
	public JComponent getPrimaryPanel();

	public JComponent getSecondaryPanel();

	public void setSelected(boolean selected);
}
