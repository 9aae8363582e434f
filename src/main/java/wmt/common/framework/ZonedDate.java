/*
 * A Date paired with the TimeZone it should be read in. Both are required, and a null in either
 * throws NullPointerException. compareTo orders only by instant, while equals also requires the
 * same zone, so two values can compare as 0 and still be unequal.
 */
package wmt.common.framework;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public final class ZonedDate
        implements Cloneable, Comparable {

    /**
     * Shares the other object's Date and TimeZone objects instead of copying them; clone() is the
     * way to get independent copies.
     */
    public ZonedDate(ZonedDate clone) {
        this(clone.date, clone.timeZone);
    }

    public ZonedDate(Calendar calendar) {
        this(calendar.getTime(), calendar.getTimeZone());
    }

    /**
     * Keeps the same instant but reads it in another zone.
     */
    public ZonedDate(ZonedDate zonedDate, TimeZone timeZone) {
        this(zonedDate.date, timeZone);
    }

    public ZonedDate(Date date, TimeZone timeZone) {
        if (date == null || timeZone == null) {
            throw new NullPointerException();
        } else {
            this.date = date;
            this.timeZone = timeZone;
            return;
        }
    }

    /**
     * Returns the stored Date itself, so changing it also changes this object, its hashCode, and
     * any object that shares the Date.
     */
    public final Date getDate() {
        return date;
    }

    public final ZonedDate withDate(Date date) {
        return new ZonedDate(date, timeZone);
    }

    public final TimeZone getTimeZone() {
        return timeZone;
    }

    /**
     * Builds a new calendar in the stored zone on each call, so changes to the calendar do not
     * affect this object.
     */
    public final Calendar toCalendar() {
        Calendar calendar = new GregorianCalendar(timeZone);
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Minutes are always added and calendarField is ignored. For
     * example, 90 minutes moves 10:00 to 11:30 in the stored zone.
     */
    public final ZonedDate plusMinutes(int calendarField, int minutes) {
        Calendar calendar = toCalendar();
        calendar.add(Calendar.MINUTE, minutes);
        return new ZonedDate(calendar.getTime(), timeZone);
    }

    /**
     * Dates are compared by their full instant, as hashCode uses the full Date. Equal values
     * therefore hash alike.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZonedDate)) {
            return false;
        } else {
            ZonedDate that = (ZonedDate) obj;
            if (!date.equals(that.date)) {
                return false;
            }
            return timeZone.equals(that.timeZone);
        }
    }

    public final int hashCode() {
        // Uses both fields, as equals does, so values that are equal always hash alike.
        return date.hashCode() * 29 + timeZone.hashCode();
    }

    /**
     * Copies the Date and the TimeZone, unlike the copy constructor. The class implements
     * Cloneable, so the null return is not reached.
     */
    public final Object clone() {
        ZonedDate clone;
        try {
            clone = (ZonedDate) super.clone();
            clone.date = (Date) date.clone();
            clone.timeZone = (TimeZone) timeZone.clone();
        } catch (CloneNotSupportedException unexpected) {
            return null;
        }
        return clone;
    }

    /**
     * The zone part is TimeZone's display name in the default locale.
     */
    public final String toString() {
        return (new StringBuffer()).append(date).append(" ").append(timeZone.getDisplayName()).toString();
    }

    /**
     * Ignores the zones: the same instant in two different zones compares as 0.
     */
    public final int compareDate(ZonedDate zonedDate) {
        return date.compareTo(zonedDate.date);
    }

    /**
     * Passing anything that is not a ZonedDate throws ClassCastException, and passing null throws
     * NullPointerException.
     */
    public final int compareTo(Object obj) {
        return compareDate((ZonedDate) obj);
    }

    private Date date;
    private TimeZone timeZone;
}
