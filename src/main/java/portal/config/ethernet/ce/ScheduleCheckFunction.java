/*
 * Yields a PendingResult while the schedule table has fewer rows than its rowCount value, and a
 * PolicerRuleFilter over the schedule once it has at least that many.
 */
package portal.config.ethernet.ce;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.PendingResult;

final class ScheduleCheckFunction implements Evaluator2 {
   private CeSimplePolicer.PolicerScheduleTableAndName schedule;

   ScheduleCheckFunction(PolicerSettingsPanel panel, CeSimplePolicer.PolicerScheduleTableAndName schedule) {
      this.schedule = schedule;
   }

   public final Object evaluate(ValueSource2[] operands) {
      return this.schedule.getRowCount() < this.schedule.rowCount() ? new PendingResult() : new PolicerRuleFilter(this.schedule);
   }
}
