package unnamed;

/**
 * The characters a decimal number field accepts by default: the ten digits, the decimal point and
 * the minus sign.
 */
public final class DigitFilter {

    public static final Character[] defaults = {
        CharValues.valueOf('0'), CharValues.valueOf('1'), CharValues.valueOf('2'),
        CharValues.valueOf('3'), CharValues.valueOf('4'), CharValues.valueOf('5'),
        CharValues.valueOf('6'), CharValues.valueOf('7'), CharValues.valueOf('8'),
        CharValues.valueOf('9'), CharValues.valueOf('.'), CharValues.valueOf('-')
    };

    private DigitFilter() {
    }
}
