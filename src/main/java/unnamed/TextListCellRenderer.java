/*
 * Shows each Slot in a list by its title, and a null entry as an empty row; other non-null values
 * fail the Slot cast.
 */
package unnamed;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

final class TextListCellRenderer extends DefaultListCellRenderer {

	TextListCellRenderer(PortPanelBuilder builder) {
	}

	public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		if (value == null) {
			return super.getListCellRendererComponent(list, "", index, isSelected, cellHasFocus);
		}
		return super.getListCellRendererComponent(list, ((Slot)value).getTitle(), index, isSelected, cellHasFocus);
	}
}
