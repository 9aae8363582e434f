/*
 * Renders a PortInfo as a list or table cell. A missing or unconnected port shows one message
 * label; a connected port shows a reused panel with the module icon, a bold name, a dash and a
 * detail line. Each call first lets DefaultListCellRenderer style itself for the selection state,
 * then copies its colors, border and font onto the returned components.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import wmt.common.framework.ContextId;
import wmt.common.framework.InterfaceType;
import wmt.common.framework.NameProvider;

public final class PortCellRenderer extends DefaultListCellRenderer implements TableCellRenderer {

	private JPanel contentPanel = new JPanel(new BorderLayout(6, 6));
	private JPanel wrapperPanel = new JPanel(new BorderLayout());
	private JLabel iconLabel = new JLabel();
	private JLabel nameLabel = new JLabel();
	private JLabel detailLabel = new JLabel();
	private JLabel dashLabel = new JLabel("-");
	/**
	 * FlowLayout ignores the BorderLayout constraints given when adding, so name, dash and detail
	 * sit left to right in the order they are added.
	 */
	private JPanel rowPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
	private JLabel messageLabel = new JLabel();

	public PortCellRenderer() {
		contentPanel.add(iconLabel, BorderLayout.WEST);
		rowPanel.add(nameLabel, BorderLayout.WEST);
		rowPanel.add(dashLabel);
		rowPanel.add(detailLabel, BorderLayout.EAST);
		contentPanel.add(rowPanel, BorderLayout.CENTER);
		// Replaced by the copied list colors each time a connected port is rendered.
		contentPanel.setBackground(Color.green);
		contentPanel.setOpaque(true);
		wrapperPanel.add(contentPanel);
		detailLabel.setHorizontalAlignment(SwingConstants.LEFT);
	}

	@Override
	public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean cellHasFocus, int row, int column) {
		// Table cells use a new JList at index 0, so colors come from that list's defaults rather
		// than from the table.
		return getListCellRendererComponent(new JList(), value, 0, isSelected, cellHasFocus);
	}

	public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		PortInfo info = (PortInfo) value;
		// The placeholder text is never shown; the call only sets the selection-dependent colors,
		// border and font that are copied below.
		JComponent component = (JComponent) super.getListCellRendererComponent(list, "ss", index, isSelected, cellHasFocus);
		// A null value or an invalid context ID gives a message, checked in order: not
		// connectable, then multicast, otherwise unconnected, which also covers null.
		if ((info == null) || (info.getConnectable().getContextId() == ContextId.invalid)) {
			if ((info != null) && info.isNotConnectable()) {
				messageLabel.setText(Messages.notConnectableLabel.format(new String[0]));
			} else if ((info != null) && info.isMulticast()) {
				messageLabel.setText(Messages.multicastLabel.format(new String[0]));
			} else {
				messageLabel.setText(Messages.unconnectedLabel.format(new String[0]));
			}
			copyColors(component, messageLabel);
			return messageLabel;
		}
		iconLabel.setIcon(info.getModuleType().getIcon());
		if (info.isPassThrough()) {
			nameLabel.setText(Messages.passThroughLabel.format(new String[0]));
			detailLabel.setText("");
			dashLabel.setVisible(false);
		} else {
			dashLabel.setVisible(true);
			String customName = info.getCustomName();
			nameLabel.setText(StringUtils2.hasText(customName) ? customName : NameProvider.defaultName);
			// The detail text is the ID, then a dash and the name when the name is not empty, then
			// the wayside suffix for wayside-type modules on a wayside circuit. Example: ID 3
			// named Main gives 3 - Main.
			StringBuffer sb = new StringBuffer();
			sb.append(info.getId());
			if (!"".equals(info.getName())) {
				sb.append(" - ");
				sb.append(info.getName());
			}
			if ((info.getModuleType().isWaysideModule() || info.getModuleType().isWaysideCapable()) && (info.getConnectable().getCircuitType() == InterfaceType.wayside)) {
				sb.append(LocalizedText.waysideSuffix.format(new String[0]));
			}
			detailLabel.setText(sb.toString());
		}
		copyColors(component, contentPanel, nameLabel, iconLabel, detailLabel, dashLabel, rowPanel);
		contentPanel.setBorder(component.getBorder());
		nameLabel.setFont(component.getFont().deriveFont(Font.BOLD));
		detailLabel.setFont(component.getFont());
		return wrapperPanel;
	}

	private static void copyColors(Component sourceComponent, JComponent... childComponents) {
		for (JComponent component : childComponents) {
			component.setOpaque(true);
			component.setBackground(sourceComponent.getBackground());
			component.setForeground(sourceComponent.getForeground());
		}
	}
}
