package unnamed;

import javax.swing.AbstractSpinnerModel;
import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.JTextField;

/**
 * Spinner model whose value is always a ValueRange. Stepping is left to the current range. Its flag
 * says how a RangeSpinnerEditor's text field takes input: free-form text of any length, or only the
 * characters of a range list ("1-4,7") within a length limit.
 */
final class RangeSpinnerModel extends AbstractSpinnerModel {
    /** The characters a range list is written with. */
    public static final Character[] INPUT_FILTER = new Character[] {
        Character.valueOf('0'), Character.valueOf('1'), Character.valueOf('2'), Character.valueOf('3'),
        Character.valueOf('4'), Character.valueOf('5'), Character.valueOf('6'), Character.valueOf('7'),
        Character.valueOf('8'), Character.valueOf('9'), Character.valueOf('-'), Character.valueOf(',')
    };

    final boolean enabled;
    private ValueRange currentRange;

    public RangeSpinnerModel(boolean flag) {
        currentRange = new ValueRange(new ValueSet(1, 2), new ValueSet(0, 100), 100, null, 100, new PriorityBands());
        enabled = flag;
    }

    public final java.lang.Object getNextValue() {
        return currentRange.getNextValue();
    }

    public final java.lang.Object getPreviousValue() {
        return currentRange.getPreviousValue();
    }

    public final java.lang.Object getValue() {
        return currentRange;
    }

    /**
     * A String is parsed against the current range. Any other type gives null, which is stored
     * when it differs from the current range. Listeners are notified only on a change.
     */
    public final void setValue(java.lang.Object obj) {
        ValueRange range = null;
        if (obj instanceof ValueRange) {
            range = (ValueRange)obj;
        } else if (obj instanceof java.lang.String) {
            range = currentRange.parseRange((java.lang.String)obj);
        }
        if (!currentRange.equals(range)) {
            currentRange = range;
            fireStateChanged();
        }
    }

    public final boolean isFreeForm() {
        return enabled;
    }

    /**
     * Sets up the spinner's text field: right-aligned, named after the spinner, and keeping typed
     * text that is valid when the focus leaves it, reverting it otherwise.
     */
    public static void configureTextField(JSpinner spinner, JFormattedTextField textField) {
        textField.setHorizontalAlignment(JTextField.RIGHT);
        textField.setName(spinner.getName());
        textField.setFocusLostBehavior(JFormattedTextField.COMMIT_OR_REVERT);
    }
}
