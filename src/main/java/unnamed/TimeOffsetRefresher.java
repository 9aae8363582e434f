/*
 * Reads the time from the target's spinner and moves it forward by the milliseconds elapsed since
 * the owner's startTime. It builds the new calendar from copies of the target calendar, hands it
 * to updateCalendar, then resets startTime. For example, startTime 1000 and now 3500 add 2500 ms,
 * and the next run counts from 3500.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * A runnable that advances the edited time by the wall-clock time
 * that has passed since its last run.
 */
final class TimeOffsetRefresher implements Runnable {
    private IdleTimerTask owner;

    public final void run() {
        final Date date = (Date) owner.target.timeSpinner.getValue();
        final long nowMillis = System.currentTimeMillis();
        final Calendar next = (Calendar) owner.target.calendar.clone();
        final Calendar previous = (Calendar) owner.target.calendar.clone();

        date.setTime(date.getTime() + (nowMillis - owner.startTime));
        next.setTime(date);

        CalendarPanel.copyField(previous, next, Calendar.HOUR_OF_DAY);
        CalendarPanel.copyField(previous, next, Calendar.MINUTE);
        CalendarPanel.copyField(previous, next, Calendar.SECOND);
        CalendarPanel.copyField(previous, next, Calendar.MILLISECOND);

        // Only while the owner is running, a date change in the advanced time moves the passed-on
        // calendar one day ahead.
        if (owner.running && next.get(Calendar.DATE) != owner.target.calendar.get(Calendar.DATE)) {
            previous.add(Calendar.DATE, 1);
        }

        owner.target.updateCalendar(previous);
        owner.startTime = nowMillis;
    }

    TimeOffsetRefresher(IdleTimerTask target) {
        this.owner = target;
    }

}
