package wmt.common.gui.utilities;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * Renders the lines of a report list (labels naming the reports) in the portal's text font; an
 * empty line keeps the height of a line of text.
 */
public class ReportCellRenderer extends DefaultListCellRenderer
{
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected,
			boolean focused)
	{
		// A report's line is a label naming it; the label's text is what is shown.
		Object text = value instanceof JLabel ? ((JLabel)value).getText() : value;
		JLabel label = (JLabel)super.getListCellRendererComponent(list, text, index, selected, focused);
		label.setFont(PortalLookAndFeel.getTextFont());
		if(label.getText() == null || label.getText().length() == 0) { label.setText(" "); }
		return label;
	}
}
