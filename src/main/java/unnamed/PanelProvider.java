package unnamed;

import javax.swing.JPanel;

/**
 * Anything that shows itself in one panel, such as a screen's view or a tab page.
 */
public interface PanelProvider
{
	JPanel getPanel();
}
