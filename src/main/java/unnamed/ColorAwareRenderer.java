package unnamed;

import java.awt.Component;

import javax.swing.JTable;

import wmt.common.framework.StatusValue;

/**
 * A cell renderer whose colours follow a rule over the cell's position and the status of its
 * value.
 */
public interface ColorAwareRenderer {

	/** Sets the rule that tells, for a column and row, whether the value is drawn as valid. */
	void setColorRule(IntPairTest colorRule);

	/** Prepares the renderer for the cell, coloured by the rule and the value's status. */
	Component configureRenderer(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column, StatusValue status);
}
