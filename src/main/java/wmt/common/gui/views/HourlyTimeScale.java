/*
 * A time-axis scale whose ticks fall every `interval` hours. Its labels use the short locale time
 * format, and it links to a coarser DAY_SCALE child and a caller-supplied finer parent.
 */
package wmt.common.gui.views;

import java.awt.Color;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import unnamed.LabelFormatter;

public final class HourlyTimeScale implements TimeScale {
   /**
    * One formatter shared by all instances, created with the short time style.
    */
   private static final DateFormat timeFormat = SimpleDateFormat.getTimeInstance(DateFormat.SHORT);
   private final int interval;
   private final TimeScale finer;

   public HourlyTimeScale(int interval, TimeScale finer) {
      this.interval = interval;
      this.finer = finer;
   }

   /**
    * Reads HOUR_OF_DAY and MINUTE. For example, with interval 6 this is true at 00:00, 06:00,
    * 12:00 and 18:00 only.
    */
   public final boolean isDayStart(Calendar calendar) {
      return calendar.get(Calendar.HOUR_OF_DAY) % this.interval == 0 && calendar.get(Calendar.MINUTE) == 0;
   }

   public final long getDuration() {
      // Multiplies by a long literal, so large intervals do not overflow int; interval 6 gives
      // 21,600,000 ms.
      return this.interval * 3600000L;
   }

   public final TimeScale getChild() {
      return TimeScale.DAY_SCALE;
   }

   public final TimeScale getParent() {
      return this.finer;
   }

   public final String formatLabel(Calendar calendar) {
      return LabelFormatter.format(timeFormat, calendar);
   }

   public final Color getColor() {
      return new Color(14737632);
   }
}
