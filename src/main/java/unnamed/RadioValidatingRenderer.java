/*
 * Draws one shared radio button inside a panel for every cell of a table column, selected when the
 * cell value equals the target value. Colors and border come from a DefaultTableCellRenderer, so
 * selection and focus look like ordinary cells. Values the ValueColumn rejects are grayed and
 * carry the invalid-value message as their tooltip. getStatusRendererComponent first does that
 * normal rendering and then overlays an external ValidationStatus. Because the same components
 * serve every cell, each call resets the state the previous cell left.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import wmt.common.framework.MessageList;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Renderer-validator for a column of radio button components in a JTable.
 * From the client perspective, this class is parameterized by:
 *
 * <ul>
 * <li> a target value for which the radio button is selected;
 * <li> a validator to indicate whether we are valid for the current
 * value;
 * <li> a validation message to identify for the user why a specified
 * value is invalid.
 * </ul>
 */
public final class RadioValidatingRenderer implements TableCellRenderer, StatusTableCellRenderer {

    // supplies the colors and border for the cell
    private final DefaultTableCellRenderer delegate =
            new DefaultTableCellRenderer();

    // JPanel we use to carry this component
    private final JPanel panel = new JPanel(new BorderLayout());

    // radio button component itself
    private final JRadioButton radioButton = new JRadioButton();

    // target value for which this button is selected
    private final Object value0;

    // validator to test whether we're dealing with a valid value
    private final ValueColumn validator;

    // message to display when encountering an invalid value
    private final String message;

    /**
     * Constructor.
     *
     * @param validator Validator to flag a particular input value as
     * valid or invalid.
     * @param value The targeted value for which this button is selected.
     * @param message Message to show for invalid input.
     */
    public RadioValidatingRenderer(
            final ValueColumn validator,
            final Object value, final String message) {
        this.validator = validator;
        this.value0 = value;
        this.message = message;

        panel.add(radioButton, BorderLayout.CENTER);

        // center the radio button within the cell in horizontal
        // direction
        radioButton.setHorizontalAlignment(SwingConstants.CENTER);
    }

    public final Component getTableCellRendererComponent(final JTable tbl,
      final Object obj, final boolean isSelected, final boolean hasFocus,
      final int row, final int col) {
        // let the default renderer decide on selection colors and border
        final JComponent c = (JComponent) delegate.getTableCellRendererComponent(
                tbl, obj, isSelected, hasFocus, row, col);

        // Tooltips are cleared first because the panel and button are reused; otherwise the
        // message from a previous invalid cell would stick.
        radioButton.setToolTipText(null);
        panel.setToolTipText(null);
        // The validator gets the row and column too, so validity can depend on the cell's
        // position.
        if (!validator.isEditableAt(obj, row, col)) {
            // draw the text color grayed out along with a gray
            // background
            c.setForeground(PortalLookAndFeel.disabledForeground);
            c.setBackground(Color.LIGHT_GRAY);
            radioButton.setToolTipText(message);
            panel.setToolTipText(message);
        }

        // radio button and panel take on the settings of the default
        // renderer's component
        radioButton.setForeground(c.getForeground());
        // The colors are copied from the delegate's component after the invalid styling. The panel
        // and button therefore show the gray colors for a rejected value and the usual selection
        // colors otherwise.
        radioButton.setBackground(c.getBackground());
        panel.setForeground(c.getForeground());
        panel.setBackground(c.getBackground());
        // Borrowing the delegate's border keeps the focus border on the cell.
        panel.setBorder(c.getBorder());
                
        // make the radio button selected if we refer to the same object
        radioButton.setSelected(obj != null 
                && obj.equals(value0));

        // The panel, not the radio button, is the rendered component, so its background fills the
        // whole cell.
        return panel;
    }
    
    public final Component getStatusRendererComponent(JTable table, Object value, boolean isSelected, 
            boolean hasFocus, int row, int column, MessageList status) {
	// Re-render to allow state refresh
	getTableCellRendererComponent(table, value, isSelected, 
			hasFocus, row, column);
	// Apply validation state to UI
	if (status.isValid()) {
            // A valid status keeps the colors from the normal pass and clears the panel tooltip.
            panel.setToolTipText(null);
	} else {
	    // An invalid status puts the status message on the panel tooltip and colors the button
	    // text with the Error color, overriding the validator's gray.
	    panel.setToolTipText(status.getMessage());
            radioButton.setForeground(
                    PortalLookAndFeel.getColor("Error"));            
	}
	return panel;
    }
 }
