/*
 * Turns the item at an index, which must be a TimelinePeriod, into a Calendar for its start date
 * and time.
 */
package unnamed;

import java.util.Calendar;

import wmt.common.components.TimelinePeriod;

public final class StartDateReader implements CalendarProvider {
   public final Calendar toCalendar(ItemSource items, int index) {
      TimelinePeriod period = (TimelinePeriod)items.getValueAt(index);
      return period.getStartDateTime().toCalendar();
   }
}
