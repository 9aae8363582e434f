/*
 * Table cell renderer that shows an IconLabel value as its icon and tooltip, with no text. Any
 * other value gets empty text and no tooltip. Each call also sets an accessibility description
 * that names Describable values.
 */
package unnamed;

import java.awt.Component;

import javax.accessibility.AccessibleContext;
import javax.swing.JLabel;
import javax.swing.JTable;

import wmt.common.framework.Describable;
import wmt.common.framework.IconLabel;

public final class IconTableCellRenderer
	extends CellRenderer2
{
	public IconTableCellRenderer()
	{
	}

	public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row,
	    int column)
	{
		JLabel component;
		component = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if (value instanceof IconLabel)
		{
			IconLabel iconLabel = (IconLabel)value;
			component.setIcon(iconLabel.getIcon());
			component.setToolTipText(iconLabel.getToolTipText());
			component.setText(null);
		}
		else
		{
			component.setText("");
			component.setToolTipText(null);
		}
		// The description goes on the renderer's own accessible context and is replaced on every
		// call.
		AccessibleContext accessibleContext = getAccessibleContext();
		String description;
		if (value instanceof Describable)
		{
			Describable obj = (Describable)value;
			// For a Describable whose toString is "A" and whose description is "B", the result is
			// "RenderableValueA, B", with no space after the prefix.
			description = (new StringBuffer()).append("RenderableValue").append(obj.toString()).append(", ").append(obj.getDescription()).toString();
		}
		else
		{
			description = "NonRenderableValue";
		}
		accessibleContext.setAccessibleDescription(description);
		return component;
	}
}
