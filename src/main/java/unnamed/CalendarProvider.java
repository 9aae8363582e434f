package unnamed;

import java.util.Calendar;

/**
 * Produces a <code>Calendar</code> from an <code>ItemSource</code>.
 */
public interface CalendarProvider {

    /**
     * Convert the source into a <code>Calendar</code>.
     */
    Calendar toCalendar(ItemSource modifier, int second);
}
