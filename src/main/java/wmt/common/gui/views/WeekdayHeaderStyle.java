/*
 * Week-level TimeScale for a time header: each unit starts at Sunday midnight, lasts one week, is
 * labelled by abbreviated weekday and day of month, and uses a fixed colour. getChild and
 * getParent both return the TimeScale given to the constructor.
 */
package wmt.common.gui.views;

import java.awt.Color;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import unnamed.LabelFormatter;

public final class WeekdayHeaderStyle implements TimeScale
{
    // constants --------------------------------------------------------------

    private static final DateFormat dayFormat =
        new SimpleDateFormat("EEE d");

    // fields -----------------------------------------------------------------

    private TimeScale parent;

    // constructors -----------------------------------------------------------

    public WeekdayHeaderStyle(TimeScale parent)
    {
        this.parent = parent;
    }

    // TimeScale methods ------------------------------------------------------

    public final boolean isDayStart(Calendar calendar)
    {
        // True only when the day is Sunday, the hour is 0 and the minute is 0; seconds and
        // milliseconds are not checked, so Sunday 00:00:45 also counts.
        return (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY
            && calendar.get(Calendar.HOUR_OF_DAY) == 0
            && calendar.get(Calendar.MINUTE) == 0);
    }

    /**
     * 7 days × 24 h × 3,600 s × 1,000 ms = 604,800,000 ms.
     */
    public final long getDuration()
    {
        // one week in milliseconds
        return 604800000L;
    }

    public final TimeScale getChild()
    {
        return parent;
    }

    public final TimeScale getParent()
    {
        return parent;
    }

    public final String formatLabel(Calendar date)
    {
        // Uses the shared "EEE d" format, so a Sunday the 5th is labelled, for example, "Sun 5".
        return LabelFormatter.format(dayFormat, date);
    }

    public final Color getColor()
    {
        return new Color(0xc0c0ff);
    }
}
