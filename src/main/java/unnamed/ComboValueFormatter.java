package unnamed;

import java.text.ParseException;

import javax.swing.JFormattedTextField;

/**
 * Formatter for a numeric combo editor: a value shows as its text, no value as an empty field,
 * and typed digits read back as an Integer.
 */
public class ComboValueFormatter extends JFormattedTextField.AbstractFormatter {

    public Object stringToValue(String text) throws ParseException {
        if (text == null || text.trim().length() == 0) {
            return null;
        }
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            throw new ParseException(text, 0);
        }
    }

    public String valueToString(Object value) throws ParseException {
        if (value == null) {
            return "";
        }
        return value.toString();
    }
}
