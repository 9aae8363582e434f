package wmt.common.gui.views;

import java.awt.Color;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import unnamed.LabelFormatter;

/**
 * A step of a chart's time axis: which instants start a period, how long a period lasts, how its
 * label reads and in which colour its grid line is drawn, with the coarser and finer scales
 * beside it.
 */
public interface TimeScale
{
    /** Ticks every 15 seconds, with no labels. */
    TimeScale SINGLE_STEP_SCALE = new FifteenSecondTicker();

    /** Periods of one day, starting at midnight. */
    TimeScale DAY_SCALE = new DayScale();

    /** Ticks every six hours, finer steps of 15 seconds. */
    TimeScale PLAIN_SCALE = new HourlyTimeScale(6, SINGLE_STEP_SCALE);

    boolean isDayStart(Calendar calendar);

    long getDuration();

    TimeScale getChild();

    TimeScale getParent();

    String formatLabel(Calendar calendar);

    Color getColor();

    /**
     * Periods of one day starting at midnight, labelled with the short date; weeks are the
     * coarser scale and six hours the finer.
     */
    final class DayScale implements TimeScale
    {
        private static final DateFormat dateFormat = SimpleDateFormat.getDateInstance(DateFormat.SHORT);

        public boolean isDayStart(Calendar calendar)
        {
            return calendar.get(Calendar.HOUR_OF_DAY) == 0 && calendar.get(Calendar.MINUTE) == 0;
        }

        public long getDuration()
        {
            return 86400000L;
        }

        public TimeScale getChild()
        {
            return new WeekdayHeaderStyle(this);
        }

        public TimeScale getParent()
        {
            return PLAIN_SCALE;
        }

        public String formatLabel(Calendar calendar)
        {
            return LabelFormatter.format(dateFormat, calendar);
        }

        public Color getColor()
        {
            return new Color(0xc0c0c0);
        }
    }
}
