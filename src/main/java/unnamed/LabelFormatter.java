package unnamed;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Formats the texts of labels: dates in a zone, durations in seconds, and numbers. As a Format it
 * writes numbers with its pattern, values nearer zero than its threshold as zero; the shared
 * instance writes numbers of seconds as durations.
 */
public final class LabelFormatter extends Format
{
    private static final LabelFormatter INSTANCE = new LabelFormatter(null, 0.0D);

    private final String pattern;
    private final double threshold;

    public LabelFormatter(String pattern, double threshold)
    {
        this.pattern = pattern;
        this.threshold = threshold;
    }

    /** The format that writes numbers of seconds as durations. */
    public static LabelFormatter getInstance()
    {
        return INSTANCE;
    }

    public final StringBuffer format(Object value, StringBuffer buffer, FieldPosition position)
    {
        double number = ((Number)value).doubleValue();
        if (pattern == null)
        {
            return buffer.append(format(((Number)value).longValue(), false));
        }
        if (Math.abs(number) < threshold)
        {
            number = 0.0D;
        }
        return buffer.append(new DecimalFormat(pattern).format(number));
    }

    public final Object parseObject(String source, ParsePosition position)
    {
        return null;
    }

    /**
     * The date in the pattern, in the given zone or, when localZone is set, in this computer's.
     */
    public static String format(Date date, String pattern, TimeZone zone, boolean localZone)
    {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(localZone || zone == null ? TimeZone.getDefault() : zone);
        return format.format(date);
    }

    public static String formatDate(Date date, String pattern, TimeZone zone, boolean localZone)
    {
        return format(date, pattern, zone, localZone);
    }

    /**
     * The calendar's time in the format, in the calendar's zone.
     */
    public static String format(DateFormat format, Calendar calendar)
    {
        DateFormat copy = (DateFormat)format.clone();
        copy.setTimeZone(calendar.getTimeZone());
        return copy.format(calendar.getTime());
    }

    public static String format(int seconds, boolean withUnits)
    {
        return format((long)seconds, withUnits);
    }

    public static String formatDuration(int seconds, boolean withUnits)
    {
        return format((long)seconds, withUnits);
    }

    /**
     * A duration in seconds: "2d 03:04:05" (days only when there are any), or with units set
     * "2 days 3 hours 4 minutes 5 seconds".
     */
    public static String format(long seconds, boolean withUnits)
    {
        boolean negative = seconds < 0;
        long rest = Math.abs(seconds);
        long days = rest / 86400L;
        long hours = rest / 3600L % 24L;
        long minutes = rest / 60L % 60L;
        long secs = rest % 60L;
        StringBuffer text = new StringBuffer(negative ? "-" : "");
        if (withUnits)
        {
            if (days > 0)
                text.append(days).append(days == 1 ? " day " : " days ");
            if (days > 0 || hours > 0)
                text.append(hours).append(hours == 1 ? " hour " : " hours ");
            if (days > 0 || hours > 0 || minutes > 0)
                text.append(minutes).append(minutes == 1 ? " minute " : " minutes ");
            return text.append(secs).append(secs == 1 ? " second" : " seconds").toString();
        }
        if (days > 0)
            text.append(days).append("d ");
        return text.append(twoDigits(hours)).append(':').append(twoDigits(minutes)).append(':')
            .append(twoDigits(secs)).toString();
    }

    private static String twoDigits(long value)
    {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
