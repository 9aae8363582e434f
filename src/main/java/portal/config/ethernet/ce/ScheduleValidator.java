/*
 * Checks the schedule table in order. No rows gives a ConditionSpec of false with the NO_ROWS
 * message. A row count equal to rowCount, with a non-empty defaultReference set in the first row,
 * gives false with ROWS_FULL. Anything else gives true with no message.
 */
package portal.config.ethernet.ce;

import java.util.SortedSet;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.ConditionSpec;
import unnamed.Messages;

final class ScheduleValidator implements Evaluator2 {
   private CeSimplePolicer.PolicerScheduleTableAndName schedule;

   ScheduleValidator(PolicerSettingsPanel panel, CeSimplePolicer.PolicerScheduleTableAndName schedule) {
      this.schedule = schedule;
   }

   public final Object evaluate(ValueSource2[] operands) {
      return (Object)(this.schedule.getRowCount() == 0 ? new ConditionSpec(false, Messages.NO_ROWS.join(new String[0])) : (this.schedule.getRowCount() == this.schedule.rowCount() && ((SortedSet)this.schedule.getValue(0, PolicerFactory.defaultReference)).size() > 0 ? new ConditionSpec(false, Messages.ROWS_FULL.join(new String[0])) : new ConditionSpec(true, (String)null)));
   }
}
