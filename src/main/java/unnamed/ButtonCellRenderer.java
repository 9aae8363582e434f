package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;

public final class ButtonCellRenderer extends CellRenderer2 {
	private final JButton button;
	private final JPanel panel = new JPanel();

	public ButtonCellRenderer(String label) {
		if (null == label)
			throw new NullPointerException();
		button = new JButton(label);
		panel.add(button);
	}

	public final Component getTableCellRendererComponent(JTable table,
														 Object value,
														 boolean isSelected,
														 boolean hasFocus,
														 int row, int column) {
		// The background chosen here is replaced below by the fixed red only for cells that are
		// neither selected nor focused.
		if (isSelected || hasFocus)
			panel.setBackground(table.getSelectionBackground());
		else
			panel.setBackground(table.getBackground());
		// the button is shown only for a true value
		if ((value instanceof Boolean) && (Boolean) value)
			button.setVisible(true);
		else
			button.setVisible(false);
		if (!(isSelected || hasFocus))
			panel.setBackground(Color.red);
		panel.setForeground(Color.red);
		return panel;
	}
}
