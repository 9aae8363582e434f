package unnamed;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * A time format that reads a time typed in any of several formats, the first that fits the whole
 * text winning, and writes it in one fixed format, all in one time zone.
 */
public final class TimeFormatSet extends DateFormat {
    private final DateFormat[] inputFormats;
    private final SimpleDateFormat outputFormat;

    public TimeFormatSet(DateFormat[] inputFormats, SimpleDateFormat outputFormat, TimeZone zone) {
        this.inputFormats = inputFormats;
        this.outputFormat = outputFormat;
        this.calendar = outputFormat.getCalendar();
        this.numberFormat = outputFormat.getNumberFormat();
        setTimeZone(zone);
    }

    public final void setTimeZone(TimeZone zone) {
        super.setTimeZone(zone);
        outputFormat.setTimeZone(zone);
        for (int i = 0; i < inputFormats.length; i++) {
            inputFormats[i].setTimeZone(zone);
        }
    }

    public final StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition position) {
        return outputFormat.format(date, toAppendTo, position);
    }

    public final Date parse(String text, ParsePosition position) {
        int start = position.getIndex();
        for (int i = 0; i < inputFormats.length; i++) {
            ParsePosition attempt = new ParsePosition(start);
            Date date = inputFormats[i].parse(text, attempt);
            // a format that leaves text over does not fit
            if (date != null && text.substring(attempt.getIndex()).trim().length() == 0) {
                position.setIndex(text.length());
                return date;
            }
        }
        position.setErrorIndex(start);
        return null;
    }
}
