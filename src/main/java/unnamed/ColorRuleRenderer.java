package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;

import wmt.common.framework.StatusValue;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class ColorRuleRenderer extends CellRenderer2 implements ColorAwareRenderer {
	private final IpAddressField renderer;
	private IntPairTest colorRule = null;

	private boolean bordered = false;
	
	public ColorRuleRenderer(ValueMatcher aNameToRow, boolean bNoGradient) {
		this(aNameToRow);
		// The flag switches on the plain style at the end of rendering.
		this.bordered = bNoGradient;
	}

	public ColorRuleRenderer(ValueMatcher aNameToRow) {
		// acquire the renderer to use
		renderer = new IpAddressField(aNameToRow);
	}

	public final void setColorRule(IntPairTest aColorRule) {
		colorRule = aColorRule;
	}

	public final Component getTableCellRendererComponent(JTable table,
			Object value, boolean isSelected, boolean hasFocus, int row,
			int column) {
		// A fresh StatusValue is passed here, so the error styling below applies only when callers
		// pass their own status.
		return configureRenderer(table, value, isSelected, hasFocus, row, column, new StatusValue());
	}

	public final Component configureRenderer(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column, StatusValue status) {
		// if the value is a item type, format it
		if (value instanceof ItemType) {
			// format the value
			renderer.setAddress((ItemType)value);

			// Without a rule every address is drawn in black.
			boolean okay = (colorRule == null) ? true : colorRule.test(column, row);
			renderer.setForeground(okay ? Color.BLACK : Color.RED);
		} else {
			renderer.setForeground(Color.BLACK);
			// show the empty address
			renderer.setAddress(new ItemType("0.0.0.0"));
		}

		// determine foreground color and tool tip
		if (table.isCellEditable(row, column)) {
			renderer.setToolTipText(Messages.editableHint.join());
		} else {
			// Read-only cells are grey, overriding the red from a failed rule.
			renderer.setForeground(Color.GRAY);
			renderer.setToolTipText("(Not editable)");
		}

		// paint the background of the cell
		if (isSelected) {
			renderer.setBackground(table.getSelectionBackground());
		} else
			renderer.setBackground(backgroundFor(row, table));

		// if the status is not okay
		if (!status.isOk()) {
			// paint the cell with the error color
			renderer.setForeground(PortalLookAndFeel.ERROR_COLOR);
			// set the invalid tool tip
			renderer.setToolTipText(Messages.invalidHint.join());
		}

		// if the cell has the focus
		if (hasFocus) {
			renderer.setBorder(BorderFactory.createLineBorder(PortalLookAndFeel
					.getColor("PrimaryTwo"), 1));
			// set the background of the cell when it is focused and editable
			if (table.isCellEditable(row, column)) 
				renderer.setBackground(backgroundFor(row, table));

		} else
			renderer.setBorder(null);

		renderer.getAccessibleContext().setAccessibleDescription("IpAddress" + value);
		
		if (bordered)
			PortalLookAndFeel.applyPlainStyle(renderer);
		
		return renderer;
	}
}
