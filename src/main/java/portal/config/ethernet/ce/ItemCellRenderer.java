/*
 * Renders Swing list items, prefixing IntHolder values with 'Q' and leaving all other values to
 * the default rendering.
 */
package portal.config.ethernet.ce;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import unnamed.IntHolder;

final class ItemCellRenderer extends DefaultListCellRenderer
	{
	ItemCellRenderer(CePortConfigPanel panel1)
		{
		}

	public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
			boolean cellHasFocus)
		{
		// An IntHolder whose string form is 3 is shown as Q3.
		if (value instanceof IntHolder)
			{
			return super
					.getListCellRendererComponent(list, new StringBuffer().append('Q').append(value).toString(), index,
							isSelected, cellHasFocus);
			}
		else
			{
			return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
			}
		}
	}
