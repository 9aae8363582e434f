package unnamed;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * Formats a value as its own text and parses text as itself: the format of fields that show values
 * as they are. A null value gives empty text.
 */
public final class PassThroughFormat extends Format {

    public final StringBuffer format(final Object value, final StringBuffer output, final FieldPosition position) {
        if (value != null) {
            output.append(value);
        }
        return output;
    }

    /**
     * The whole remaining text is the value, and the position moves to its end.
     */
    public final Object parseObject(final String s, final ParsePosition parsePosition) {
        String text = s.substring(parsePosition.getIndex());
        parsePosition.setIndex(s.length());
        return text;
    }
}
