package wmt.common.components;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows each type group of the partner type dialog with its icon and name; a group that is not
 * visible is shown disabled.
 */
final class ListIconRenderer extends DefaultListCellRenderer {
	ListIconRenderer(PartnerTypeDialog dialog) {
		// The dialog is not needed: everything shown comes from the group itself.
		super();
	}

	public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		if (value instanceof EntryGroup) {
			EntryGroup group = (EntryGroup) value;
			setIcon(group.getIcon());
			setEnabled(list.isEnabled() && group.isVisible());
		}
		return this;
	}
}
