/*
 * Supplies a TimeZone and whether daylight saving time is in effect.
 */
package wmt.common.sensormodels;

import java.util.TimeZone;

public abstract interface TimeZoneAware {

    TimeZone getTimeZone2();

    boolean isDaylightTime();
}
