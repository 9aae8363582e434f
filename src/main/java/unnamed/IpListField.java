package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Text field for a list of VLAN ids, such as "1, 5-7": numbers and ranges split by commas. It
 * allows only digits, commas, dashes and spaces, and turns red while the text is not such a list.
 */
public final class IpListField extends DigitsTextField {

    public IpListField() {
        super(new RangeListValidator());
        Set set = new HashSet(DIGITS);
        set.addAll(toCharSet(new char[] {',', '-', ' '}));
        super.filterChars(set);
    }

    /** The ids the text lists, in ascending order; none while the text is not a list. */
    public final Object[] getAddresses() {
        try {
            return ValueSet.values(ValueSet.createRanges(getText(), 0)).toArray();
        } catch (NumberFormatException e) {
            return new Object[0];
        }
    }

    /**
     * Accepts text that reads as comma-separated numbers and ranges. It provides no message.
     */
    static final class RangeListValidator implements StringValidator {

        public final boolean isValid(String s) {
            try {
                ValueSet.createRanges(s, 0);
                return true;
            } catch (NumberFormatException e) {
                return false;
            }
        }

        public final String getMessage() {
            return null;
        }
    }
}
