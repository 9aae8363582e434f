package wmt.common.gui.utilities;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * Renders the lines of a report list in the portal's text font, a label by its text; an empty line
 * keeps the height of a line of text.
 */
public class ReportCellRenderer extends DefaultListCellRenderer
{
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected,
			boolean focused)
	{
		// A line given as a label (a report model's entries) shows the label's text.
		JLabel label = (JLabel)super.getListCellRendererComponent(list, value instanceof JLabel ? ((JLabel)value).getText() : value,
				index, selected, focused);
		label.setFont(PortalLookAndFeel.getTextFont());
		if(label.getText() == null || label.getText().length() == 0) { label.setText(" "); }
		return label;
	}
}
