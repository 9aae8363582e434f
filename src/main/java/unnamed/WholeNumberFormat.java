package unnamed;

import java.text.DecimalFormat;

/**
 * Formats numbers rounded to whole units with grouping separators, and parses whole numbers only.
 */
final class WholeNumberFormat extends DecimalFormat {

    WholeNumberFormat() {
        super("#,##0");
        setParseIntegerOnly(true);
    }
}
