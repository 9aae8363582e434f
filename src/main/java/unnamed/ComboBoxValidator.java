/*
 * Checks an Integer value typed into a numeric combo box editor and stores the editor's validated
 * int into the result location.
 */
package unnamed;

import javax.swing.ComboBoxEditor;
import wmt.common.framework.ValidationResult;

public final class ComboBoxValidator
implements EditorFilter {
    @Override
    public final boolean accept(ComboBoxEditor comboBoxEditor, Object object, EditLocation result) {
        try {
            // Values that are not Integers pass through untouched, and the answer is just whether
            // the result is already valid.
            if (!(object instanceof Integer)) {
                return result.isValid();
            }
            // A NumberFormatException or IllegalArgumentException from here goes silently to the
            // reset below. Any other exception, including a failed NumericComboEditor cast, prints
            // a trace first.
            result.setValue(ValueHolder3.boxInt(((NumericComboEditor)comboBoxEditor).getValidatedInt()));
            return result.isValid();
        }
        catch (NumberFormatException numberFormatException) {
        }
        catch (IllegalArgumentException illegalArgumentException) {
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        // invalid input: reset the result
        result.reset();
        return false;
    }
}
