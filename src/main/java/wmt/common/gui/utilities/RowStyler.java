package wmt.common.gui.utilities;

import java.awt.FontMetrics;

import javax.swing.JTable;

/**
 * Gives each table registered with it the portal's row style: the row font, and a row height that
 * fits that font with a small margin.
 */
public class RowStyler extends TableRegistry
{
	/** The room above and below the text of a row. */
	static final int ROW_MARGIN = 4;

	protected void registered(JTable table, String name)
	{
		PortalLookAndFeel.applyRowStyle(table);
		FontMetrics metrics = table.getFontMetrics(table.getFont());
		table.setRowHeight(metrics.getHeight() + ROW_MARGIN);
	}
}
