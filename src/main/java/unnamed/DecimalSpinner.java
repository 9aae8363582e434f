package unnamed;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;

/**
 * A spinner of BigDecimal values with the given number of decimal places, for editing a decimal
 * table cell in place.
 */
public final class DecimalSpinner extends JSpinner {

    public DecimalSpinner(int digits) {
        super(new BigDecimalSpinnerModel(digits));
    }

    /**
     * The text field of the spinner's editor.
     */
    public final JFormattedTextField getTextField() {
        return ((JSpinner.DefaultEditor) getEditor()).getTextField();
    }

    /**
     * The component that takes the user's input, the editor's text field.
     */
    public final JComponent getInputComponent() {
        return getTextField();
    }

    /**
     * Shows the tip over the text the user edits as well as over the spinner.
     */
    public final void setEditorToolTip(String tip) {
        setToolTipText(tip);
        getTextField().setToolTipText(tip);
    }
}
