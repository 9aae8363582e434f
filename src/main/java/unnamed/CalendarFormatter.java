package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import wmt.common.gui.views.Interval;

/**
 * Writes the start and the end of a range of timeline items as dates and times: the start is the
 * start of the range's first item, the end is the start of its last item plus that item's
 * duration. Also boxes boolean flags into the shared Boolean constants.
 */
public final class CalendarFormatter {

    private static final String PATTERN = "dd-MMM-yyyy HH:mm";

    private final CalendarProvider calendars;
    private final ItemSource items;
    private final SecondsDurationProvider durations;

    public CalendarFormatter(CalendarProvider calendars, ItemSource items, SecondsDurationProvider durations) {
        this.calendars = calendars;
        this.items = items;
        this.durations = durations;
    }

    /**
     * Empty for an empty range or one that starts past the last item.
     */
    public final String formatStart(Interval interval) {
        if (!interval.isNonEmpty() || interval.getStart() >= items.getItemCount()) {
            return "";
        }
        return format(calendars.toCalendar(items, interval.getStart()));
    }

    /**
     * The end is exclusive, so the last item of the range is the one before it; empty when that
     * item does not exist.
     */
    public final String formatEnd(Interval interval) {
        int last = interval.getEnd() - 1;
        if (!interval.isNonEmpty() || last < 0 || last >= items.getItemCount()) {
            return "";
        }
        Calendar end = (Calendar) calendars.toCalendar(items, last).clone();
        end.add(Calendar.SECOND, (int) durations.valueAt(items, last));
        return format(end);
    }

    private static String format(Calendar calendar) {
        return LabelFormatter.format(new SimpleDateFormat(PATTERN), calendar);
    }

    public static Boolean toBoolean(boolean value) {
        return value ? Boolean.TRUE : Boolean.FALSE;
    }

    public static Boolean valueOf(boolean value) {
        return toBoolean(value);
    }
}
