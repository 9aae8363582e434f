package unnamed;

import java.awt.Component;

import javax.swing.JTable;

import wmt.common.framework.ValidationResult;

/**
 * A table cell renderer that also shows the result of validating the cell's value.
 */
public interface ValidatingCellRenderer {

    Component getValidatedRendererComponent(JTable table, Object value, boolean selected,
            boolean focus, int row, int column, ValidationResult result);
}
