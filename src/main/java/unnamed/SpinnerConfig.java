package unnamed;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.JTextField;

/**
 * How the text field of a range spinner takes input: free-form text of any length, or only the
 * characters of a range list ("1-4,7") within a length limit.
 */
public final class SpinnerConfig
{
    /** The characters a range list is written with. */
    public static final Character[] INPUT_FILTER = new Character[] {
        Character.valueOf('0'), Character.valueOf('1'), Character.valueOf('2'), Character.valueOf('3'),
        Character.valueOf('4'), Character.valueOf('5'), Character.valueOf('6'), Character.valueOf('7'),
        Character.valueOf('8'), Character.valueOf('9'), Character.valueOf('-'), Character.valueOf(',')
    };

    private final boolean freeForm;

    public SpinnerConfig(boolean freeForm)
    {
        this.freeForm = freeForm;
    }

    public final boolean isFreeForm()
    {
        return freeForm;
    }

    /**
     * Sets up the spinner's text field: right-aligned, named after the spinner, and keeping typed
     * text that is valid when the focus leaves it, reverting it otherwise.
     */
    public static void configureTextField(JSpinner spinner, JFormattedTextField textField)
    {
        textField.setHorizontalAlignment(JTextField.RIGHT);
        textField.setName(spinner.getName());
        textField.setFocusLostBehavior(JFormattedTextField.COMMIT_OR_REVERT);
    }
}
