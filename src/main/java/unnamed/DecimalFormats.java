/*
 * Holds one shared set of three number formats: grouped whole numbers, grouped numbers with two
 * decimals, and scientific with two decimals. All three print infinity as "***" and NaN as "---".
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public final class DecimalFormats
{
    /**
     * Built eagerly when the class loads. Every caller gets the same mutable DecimalFormat
     * objects, so a setting changed on one affects all users.
     */
    private static DecimalFormats instance = new DecimalFormats();
    private final DecimalFormat wholeFormat;
    private final DecimalFormat decimalFormat;
    private final DecimalFormat scientificFormat;

    private DecimalFormats()
    {
        // The symbols come from the default locale at the time the class loads.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setInfinity("***");
        symbols.setNaN("---");
        wholeFormat = new DecimalFormat("#,##0", symbols);
        decimalFormat = new DecimalFormat("#,##0.00", symbols);
        // For 12345 this pattern gives 1.23E4.
        scientificFormat = new DecimalFormat("0.00E0", symbols);
    }

    public static DecimalFormats getInstance()
    {
        return instance;
    }

    public final DecimalFormat getWholeFormat() {
        return wholeFormat;
    }

    public final DecimalFormat getDecimalFormat() {
        return decimalFormat;
    }

    public final DecimalFormat getScientificFormat() {
        return scientificFormat;
    }
}
