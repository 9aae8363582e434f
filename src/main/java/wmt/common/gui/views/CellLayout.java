package wmt.common.gui.views;

import javax.swing.JPanel;

/**
 * Places the cells chosen for one slot of a grid into the panel that shows them.
 */
public interface CellLayout
{
	void attachPanel(JPanel panel);
}
