/*
 * Text field for MAC addresses that allows at most 17 characters, limited to digits, the
 * separators MacAddress accepts and hex letters in either case, with a tooltip naming the limit;
 * getAddress parses the current text into a MacAddress.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

import portal.diagnostics.ethernet.MacAddress;

public final class HexField extends DigitsTextField {
    public HexField() {
        super(new MacAddressValidator());
        super.setMaxLength(17);
        Set set;
        (set = new HashSet(DIGITS)).addAll(MacAddress._validSeperators);
        set.addAll(toCharSet(new char[]{'a', 'b', 'c', 'd', 'e', 'f', 'A', 'B', 'C', 'D', 'E', 'F'}));
        super.filterChars(set);
        this.setToolTipText(TextFormat.toTooltip(new StringBuffer().append(Messages.macAddressTooltip.join(new String[0])).append(Messages.maxLengthPrefix.join(new String[0])).append(" ").append(17).append(".\n").append(Messages.macAddressFormat.join(new String[0])).toString()));
    }

    static MacAddress parseAddress(String s) {
        return new MacAddress(s);
    }

    public final MacAddress getAddress() {
        return parseAddress(this.getText());
    }
}
